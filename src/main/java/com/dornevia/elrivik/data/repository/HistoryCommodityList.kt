/*
 * Fetches a page of an anchor's history commodity cards by awaiting historyCommodityListData in a
 * child coroutine, forwarding the caller's params map unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getHistoryCommodityList( params: HashMap<String,String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return coroutineScope {
        // Any exception from the request ends the coroutineScope and reaches the caller through
        // await.
        val listData = async { historyCommodityListData(params) }
        listData.await()
    }
}
