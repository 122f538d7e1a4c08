/*
 * Fetches one page of feed cards for the given anchorId by turning its three integer arguments
 * into a string query map for the API service's getAnchorLiveCommodities call, run in an async
 * block that is awaited at once.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getLiveCommodityList(anchorId: Int, offset: Int, size: Int): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> =
    async {
        // Every value goes as decimal text; for example, offset 20 and size 10 become "20" and
        // "10".
        val params = HashMap<String, String>()
        params["anchorId"] = anchorId.toString()
        params["offset"] = offset.toString()
        params["size"] = size.toString()
        getApiService().getAnchorLiveCommodities(params)
    }.await()
