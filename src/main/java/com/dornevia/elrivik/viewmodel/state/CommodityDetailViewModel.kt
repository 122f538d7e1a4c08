/*
 * Loads a commodity's detail and its related recommendations into two LiveData fields for
 * observers. It also claims a subsidy and toggles a live subscription, reporting those outcomes
 * through caller-supplied callbacks instead of LiveData. Each method passes a network call from
 * getHttpRequestManager to request, along with a result handler and a failure handler.
 */
package com.dornevia.elrivik.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.data.model.bean.SubsidyResponse
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import java.util.ArrayList

class CommodityDetailViewModel : BaseViewModel() {
    val commodityDetailLiveData = MutableLiveData<CommodityDetailResponse>()
    val commodityRelateLiveData =
        MutableLiveData<ApiPagerResponse<ArrayList<CommodityDetailResponse>>>()

    /**
     * 查询商品详情
     */
    fun queryCommodityDetailData(
        commodityId: String?,
        liveId: Long,
        subsidyId: String?
    ) {
        request({
            getHttpRequestManager().getCommodityDetail(commodityId, liveId, subsidyId)
        }, {
            commodityDetailLiveData.value = it
        }, {
            // On failure the detail is set to null, so observers must treat null as a failed load.
            commodityDetailLiveData.value = null
        })
    }


    /**
     * 相关推荐商品
     */
    fun queryCommodityRelateData(commodityId: String?, liveId: Long) {
        request({
            getHttpRequestManager().getCommodityDetailRelate(commodityId, liveId)
        }, {
            // A failed call posts nothing, so observers keep the last list they received.
            commodityRelateLiveData.value = it
        }, {
            // failures are ignored
        })
    }


    /**
     * 领取补贴
     */
    fun acquireSubsidy(
        commodity: CommodityDetailResponse,
        success: ((response: SubsidyResponse?) -> Unit),
        error: ((response: String?) -> Unit),
    ) {
        request({
            // commodityId must be non-null here, or the call throws before any request is made.
            getHttpRequestManager().acquireSubsidy(commodity.commodityId!!)
        }, {
            success(it)
        }, {
            LogUtils.e("ELRIVIK", it)
            // The logged cause stays out of the callback, so the caller only gets a fixed retry
            // message.
            error("领取失败，请稍后重试")
        })
    }

    /**
     * 关注直播
     */
    fun subscribe(
        commodity: CommodityDetailResponse,
        status: Int,
        success: (() -> Unit),
        error: ((response: String?) -> Unit),
    ) {
        request({
            getHttpRequestManager().subscribeCommodityLive(
                commodity.commodityId!!,
                commodity.liveId,
                if (status == 1) 0 else 1
            )
        }, {
            if (it.status) {
                success()
            } else {
                // A non-empty server message is passed on unchanged. Otherwise status 0 gives the
                // subscribe failure text, and any other value gives the unsubscribe text.
                error(if (TextUtils.isEmpty(it.message)) if (status == 0) "订阅失败，请稍后重试" else "取消订阅失败，请稍后重试" else it.message!!)
            }
        }, {
            LogUtils.e("ELRIVIK", it)
            error(if (status == 0) "订阅失败，请稍后重试" else "取消订阅失败，请稍后重试")
        })
    }
}
