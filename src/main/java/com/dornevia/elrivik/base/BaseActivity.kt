package com.dornevia.elrivik.base

import androidx.databinding.ViewDataBinding
import com.dornevia.mvvm.base.activity.BaseVmDbActivity
import com.dornevia.mvvm.base.viewmodel.BaseViewModel

/**
 * The SDK's activities: a data-bound content view and its view model.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>()
