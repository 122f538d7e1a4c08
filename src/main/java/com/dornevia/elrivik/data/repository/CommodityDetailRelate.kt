/*
 * Fetches the commodities related to a given one, sending the commodity id and, when set, the live
 * id, then returns the paged response unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getCommodityDetailRelate(commodityId: String, liveId: Long): ApiResponse<ApiPagerResponse<ArrayList<CommodityDetailResponse>>> {
    return coroutineScope {
        val listData = async {
            val apiService = getApiService()
            val requestMap = HashMap<String, String>()
            requestMap["commodityId"] = commodityId
            // This follows the same rule as the detail lookup: a liveId of 0 or less drops the
            // key, so the request carries only commodityId.
            if (liveId > 0L) {
                requestMap["liveId"] = liveId.toString()
            }
            apiService.getRelatedCommodities(requestMap)
        }
        // await rethrows any failure from the async block to the caller.
        listData.await()
    }
}
