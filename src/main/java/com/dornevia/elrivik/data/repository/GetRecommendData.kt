/*
 * Delegates to fetchRecommendList with the same size and offset, inside its own coroutine scope.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取推荐数据
 */
suspend fun getRecommendData(
    size: Int,
    offset: Int
): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return coroutineScope {
        // The fetch is awaited at once, so it completes before this returns, and any exception it
        // throws reaches the caller.
        async { fetchRecommendList(size, offset) }.await()
    }
}
