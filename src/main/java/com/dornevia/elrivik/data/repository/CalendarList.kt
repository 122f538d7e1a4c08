/*
 * Requests one page of calendar feed cards. The four paging and filter arguments are turned into
 * strings in a query map, which is passed to the API service, and its response is returned as is.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun getCalendarList(category: Int, subCategory: Int, size: Int, offset: Int)  : ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return coroutineScope {
        val listData = async {
            val apiService = getApiService()
            // Every key is always set, so a zero or negative argument is still sent; an offset of
            // 0 goes out as "0".
            val paramMap = HashMap<String, String>()
            paramMap["category"] = category.toString()
            paramMap["subCategory"] = subCategory.toString()
            paramMap["size"] = size.toString()
            paramMap["offset"] = offset.toString()
            apiService.getCalendarCards(paramMap)
        }
        listData.await()
    }
}
