/*
 * Fetches one page of an anchor's discount commodity cards by awaiting discountCommodityListData
 * in a child coroutine and returning its response unchanged.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getDiscountCommodityList( anchorId: Int,offset: Int,size: Int): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return coroutineScope {
        // The child runs inside coroutineScope, so if the request throws, the scope fails and
        // await rethrows the exception to the caller.
        val listData = async { discountCommodityListData(anchorId,offset,size) }
        listData.await()
    }
}
