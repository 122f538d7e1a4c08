/*
 * Sends a commodity subscription status for a live session. The id and status numbers are turned
 * into strings so the request map holds only strings, and the call runs in async on the caller's
 * scope and is awaited at once.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.subscribeCommodityLiveBlock(
        commodityId: String,
        liveId: Long,
        status: Int
): ApiResponse<SimpleStatusResponse> = async {
    val map = HashMap<String, String>()
    map["commodityId"] = commodityId
    map["liveId"] = liveId.toString()
    map["status"] = status.toString()
    return@async getApiService().subscribeCommodity(map)
}.await()
