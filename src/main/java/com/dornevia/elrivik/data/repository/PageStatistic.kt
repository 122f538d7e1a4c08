/*
 * Runs sendPageStatistic for a page and source in a child coroutine and returns its response once
 * awaited; errors reach the caller.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun pageStatistic(
    page: String,
    source: String
): ApiResponse<SimpleStatusResponse> {
    return coroutineScope {
        async { sendPageStatistic(page, source) }.await()
    }
}
