/*
 * Builds the query map for one page of an anchor's discount commodities and sends it through the
 * API service's getAnchorDiscountCommodities call.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService

suspend fun discountCommodityListData(anchorId: Int,offset: Int,size: Int): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return getApiService().getAnchorDiscountCommodities(HashMap<String,String>().apply {
        // Every value is stored as a string: anchorId 7, offset 20 and size 10 become "7", "20"
        // and "10".
        put("anchorId",anchorId.toString())
        put("offset",offset.toString())
        put("size",size.toString())
    })
}
