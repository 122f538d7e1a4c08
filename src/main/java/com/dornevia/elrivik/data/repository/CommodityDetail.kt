/*
 * Loads one commodity's detail from the API service. Only the commodity id is always in the
 * request map, and the two optional identifiers are added only when they hold a value.
 */
package com.dornevia.elrivik.data.repository

import android.text.TextUtils
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun getCommodityDetail(commodityId: String, liveId: Long, subsidyId: String): ApiResponse<CommodityDetailResponse?> {
    return coroutineScope {
        val listData = async {
            val apiService = getApiService()
            val requestMap = HashMap<String, String>()
            requestMap["commodityId"] = commodityId
            // A liveId of 0 or below is left out of the request, while 42 would be sent as "42".
            if (liveId > 0L) {
                requestMap["liveId"] = liveId.toString()
            }
            // An empty subsidyId adds nothing, and a non-empty one is sent under the tljId key.
            if (!TextUtils.isEmpty(subsidyId)) {
                requestMap["tljId"] = subsidyId
            }
            apiService.getCommodityDetail(requestMap)
        }
        listData.await()
    }
}
