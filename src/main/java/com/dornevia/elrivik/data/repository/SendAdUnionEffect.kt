/*
 * Builds a mixed-type parameter map for an ad effect report and sends it through reportEffect. The
 * map combines the caller's values with the app package name, a timestamp and device details.
 */
package com.dornevia.elrivik.data.repository

import com.blankj.utilcode.util.AppUtils
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.ext.buildDeviceParams
import com.dornevia.elrivik.network.getApiService

internal suspend fun sendAdUnionEffect(
    id: String,
    otherTraceId: String,
    action: String,
    sdkType: Int,
    slotId: String
): ApiResponse<SimpleStatusResponse> {
    val apiService = getApiService()

    // 创建请求参数
    val params = HashMap<String, Any>().apply {
        this["id"] = id
        this["other_trace_id"] = otherTraceId
        // Unix time in whole seconds; for example, 1700000000500 ms becomes 1700000000.
        this["ts"] = System.currentTimeMillis() / 1000
        this["action"] = action
        // This is a fixed value on every report and is not taken from the arguments.
        this["os"] = 1
        this["bundle"] = AppUtils.getAppPackageName()
        this["sdk_type"] = sdkType
        this["slot_id"] = slotId
        this["device"] = buildDeviceParams()
    }
    return apiService.reportEffect(params)
}
