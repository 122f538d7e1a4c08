/*
 * Base activity that sets a data-binding layout as its content, gets its ViewModel from the
 * activity's ViewModelProvider, then calls the subclass hooks.
 */
package com.dornevia.mvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dornevia.mvvm.base.getVmClazz
import com.dornevia.mvvm.base.viewmodel.BaseViewModel

/**
 * Binds layoutId() as the content view, creates the VM named by the first type argument, then runs
 * initView and createObserver.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData used in binding expressions update the views.
        mDatabind.lifecycleOwner = this
        // getVmClazz needs the runtime class to extend a parameterized class whose first type
        // argument is the VM class. A subclass of a non-generic activity fails the cast.
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        // Runs after both lateinit fields are set, so initView can read them.
        initView(savedInstanceState)
        createObserver()
    }
}
