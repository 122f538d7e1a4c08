/*
 * Packs the ADX id and slot id into a string map and returns the API service's getAdx response for
 * it unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.ad.ADX
import com.dornevia.elrivik.network.getApiService

internal suspend fun fetchAdx(adxId: String, slotId: String): ApiResponse<ADX> {
    val apiService = getApiService()
    // 创建请求参数
    val params = HashMap<String, String>().apply {
        this["id"] = adxId
        this["slot_id"] = slotId
    }
    return apiService.getAdx(params)
}
