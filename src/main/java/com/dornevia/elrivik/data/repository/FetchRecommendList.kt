/*
 * Sends paging size and offset as a string map to getRecommendCommodities and returns its paged
 * FeedCard response unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService

internal suspend fun fetchRecommendList(
    size: Int,
    offset: Int
): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    val apiService = getApiService()

    val params = HashMap<String, String>().apply {
        // Both numbers go in as decimal text because the map holds only String values; for
        // example, size 20 becomes "20".
        this["size"] = size.toString()
        this["offset"] = offset.toString()
    }

    return apiService.getRecommendCommodities(params)
}
