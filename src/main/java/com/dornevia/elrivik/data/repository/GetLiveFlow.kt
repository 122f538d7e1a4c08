/*
 * Fetches a page of feed cards tied to both a commodity and a live session by building a string
 * parameter map for the API service's getLiveFlow call, awaited in place.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getLiveFlow(commodityId: String, liveId: Long, size: Int, offset: Int): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> =
    async {
        val params = HashMap<String, String>()
        // commodityId is already a String, so it goes in as given, while the numeric arguments are
        // converted with toString.
        params["commodityId"] = commodityId
        params["liveId"] = liveId.toString()
        params["size"] = size.toString()
        params["offset"] = offset.toString()
        getApiService().getLiveFlow(params)
    }.await()
