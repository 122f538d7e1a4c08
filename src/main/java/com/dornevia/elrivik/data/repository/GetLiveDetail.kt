/*
 * Loads a LiveDetail for liveId by putting liveId, size and offset as strings into a map for the
 * API service's getLiveDetail call, awaited at once.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Size comes before offset here, unlike getLiveCommodityList, so positional callers must keep this
 * order.
 */
suspend fun CoroutineScope.getLiveDetail(liveId: Long, size: Int, offset: Int): ApiResponse<LiveDetail> =
    async {
        val params = HashMap<String, String>()
        params["liveId"] = liveId.toString()
        params["size"] = size.toString()
        params["offset"] = offset.toString()
        getApiService().getLiveDetail(params)
    }.await()
