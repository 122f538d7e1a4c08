/*
 * Base fragment that inflates a data-binding layout, gets a fragment-scoped ViewModel once the
 * view exists, and calls lazyLoadData on the first resume after each view creation. Because the
 * ViewModel comes from ViewModelProvider(this), a recreated view gets back the same instance.
 */
package com.dornevia.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornevia.mvvm.base.getVmClazz
import com.dornevia.mvvm.base.viewmodel.BaseViewModel

/**
 * Inflates layoutId() through DataBindingUtil, creates the VM named by the first type argument,
 * runs initView and createObserver once the view exists, and lazyLoadData when first resumed.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun lazyLoadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false; the fragment manager adds the returned root itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a view rebuilt after detach or a back-stack return loads again on its next
        // resume.
        isFirst = true
        // Ties binding observation to the view rather than the fragment, so it stops when the view
        // is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
