/*
 * Posts a page statistic through postStatistics as a string map: the page, the source and a device
 * id from DeviceUtils.
 */
package com.dornevia.elrivik.data.repository

import com.blankj.utilcode.util.DeviceUtils
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.network.getApiService

internal suspend fun sendPageStatistic(
    page: String,
    source: String
): ApiResponse<SimpleStatusResponse> {
    val apiService = getApiService()

    // 创建请求参数
    val params = HashMap<String, String>().apply {
        this["page"] = page
        this["source"] = source
        // The device id is read on every call rather than passed in by the caller.
        this["deviceId"] = DeviceUtils.getUniqueDeviceId()
    }
    return apiService.postStatistics(params)
}
