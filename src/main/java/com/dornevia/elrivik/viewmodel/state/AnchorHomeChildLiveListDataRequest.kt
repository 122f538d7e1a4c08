/*
 * Suspend request for one page of the anchor's live goods, reading anchorId, offset and pageSize
 * from the view model when the request block runs.
 */
package com.dornevia.elrivik.viewmodel.state

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.network.BaseResponse

/**
 * 获取主播直播间商品列表
 */
suspend fun AnchorHomeChildViewModel.anchorHomeChildLiveListDataRequest(): BaseResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return getHttpRequestManager().getLiveCommodityList(
        anchorId,
        offset,
        pageSize,
    )
}
