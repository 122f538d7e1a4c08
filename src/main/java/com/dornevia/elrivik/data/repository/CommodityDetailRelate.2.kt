package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Suspends until the related-list request finishes. A failure in that request is rethrown here to
 * the caller.
 */
suspend fun getCommodityDetailRelate( commodityId: String,liveId: Long): ApiResponse<ApiPagerResponse<ArrayList<CommodityDetailResponse>>> {
    return coroutineScope {
        val listData = async { commodityDetailRelateListData(commodityId,liveId) }
        listData.await()
    }
}
