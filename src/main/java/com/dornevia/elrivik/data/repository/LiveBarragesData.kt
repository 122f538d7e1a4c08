/*
 * Wraps the topic id in a one-entry query map under the key topicId and requests that topic's
 * barrages from the API service.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.Barrages
import com.dornevia.elrivik.network.getApiService

suspend fun liveBarragesData(topicId: String): ApiResponse<Barrages>{
    return getApiService().getLiveBarrages(HashMap<String,String>().apply {
        put("topicId",topicId)
    })
}
