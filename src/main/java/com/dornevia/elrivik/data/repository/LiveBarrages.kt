/*
 * Fetches the barrages for one live topic by awaiting liveBarragesData in a child coroutine and
 * returning its response as is.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.Barrages
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getLiveBarrages(topicId: String): ApiResponse<Barrages> {
    return coroutineScope {
        val listData = async { liveBarragesData(topicId) }
        listData.await()
    }
}
