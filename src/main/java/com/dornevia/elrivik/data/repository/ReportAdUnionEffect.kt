/*
 * Forwards all five arguments unchanged to sendAdUnionEffect in a child coroutine of a new scope.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportAdUnionEffect(
    id: String,
    otherTraceId: String,
    action: String,
    sdkType: Int,
    slotId: String
): ApiResponse<SimpleStatusResponse> {
    return coroutineScope {
        // The async result is awaited immediately, so this suspends until the report call
        // finishes.
        async {
            sendAdUnionEffect(id, otherTraceId, action, sdkType, slotId)
        }.await()
    }
}
