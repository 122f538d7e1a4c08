/*
 * Fetches the calendar category list from the API service and returns the service's response
 * unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.CalendarCategory
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun getCalendarGroupAndCategories() : ApiResponse<ApiPagerResponse<ArrayList<CalendarCategory>>> {
    return coroutineScope {
        val listData = async {
            val apiService = getApiService()
            apiService.getCalendarCategories()
        }
        // The async block is awaited at once, so the call runs in sequence, and coroutineScope
        // makes any failure inside it surface from this function.
        listData.await()
    }
}
