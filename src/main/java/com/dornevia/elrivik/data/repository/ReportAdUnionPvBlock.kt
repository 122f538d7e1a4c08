/*
 * Sends a page-view report by gathering the id, view records, a seconds timestamp, device data,
 * optional app data and a fixed version into one map for reportPv, then awaiting the result on the
 * caller's scope.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.ext.buildDeviceParams
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.reportAdUnionPvBlock(
        id: String,
        pv: List<HashMap<String, Any>>,
        app: HashMap<String, Any>?
): ApiResponse<SimpleStatusResponse> = async {
    val params = HashMap<String, Any>()
    params["id"] = id
    // 秒时间戳
    params["ts"] = (System.currentTimeMillis() / 1000)
    params["pv"] = pv
    // 设备信息
    params["device"] = buildDeviceParams()
    // Null or empty app data leaves the "app" key out of the body.
    if (app != null && app.isNotEmpty()) {
        params["app"] = app
    }
    // 版本号
    params["ver"] = "1.0"
    return@async getApiService().reportPv(params)
}.await()
