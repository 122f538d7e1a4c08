/*
 * Error callback for the coupon goods request: it stops the pull-to-refresh spinner if a layout
 * was passed and is still refreshing, then shows the error message as a short toast.
 */
package com.dornevia.elrivik.viewmodel.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.dornevia.mvvm.network.AppException

/**
 * 获取主播主页的优惠商品列表请求失败回调
 */
class AnchorHomeChildCouponsGoodsListDataError(
    private val model: AnchorHomeChildViewModel,
    private val layout: SwipeRefreshLayout?
) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        if (layout != null && layout.isRefreshing) {
            layout.isRefreshing = false
        }
        ToastUtils.showShort(it.errorMsg)
    }
}
