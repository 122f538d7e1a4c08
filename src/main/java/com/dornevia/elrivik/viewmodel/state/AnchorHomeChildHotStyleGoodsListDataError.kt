/*
 * Error callback for the hot-style goods request that only toasts the error message; it holds no
 * state, so one shared instance is used.
 */
package com.dornevia.elrivik.viewmodel.state

import com.blankj.utilcode.util.ToastUtils
import com.dornevia.mvvm.network.AppException

/**
 * 获取主播主页的热门好货列表请求错误回调
 */
class AnchorHomeChildHotStyleGoodsListDataError :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }

    companion object {
        val instance = AnchorHomeChildHotStyleGoodsListDataError()
    }

}
