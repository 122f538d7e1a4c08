package com.dornevia.elrivik.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dornevia.mvvm.base.fragment.BaseVmDbFragment
import com.dornevia.mvvm.base.viewmodel.BaseViewModel

/**
 * The SDK's fragments; subclasses that keep a view cache override findView and clearViewCache.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    open fun findView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}
}
