package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.ad.ADX
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getOneADX(adxId: String, slotId: String): ApiResponse<ADX> {
    return coroutineScope {
        // Suspends until the single child finishes, and any exception from fetchAdx is rethrown
        // here.
        async { fetchAdx(adxId, slotId) }.await()
    }
}
