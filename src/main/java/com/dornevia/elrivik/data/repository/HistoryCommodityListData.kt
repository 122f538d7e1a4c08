/*
 * Sends the caller-built params map straight to getAnchorHistoryCommodities, so the caller must
 * supply every key the endpoint needs, each value as a string.
 */
package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.network.getApiService

suspend fun historyCommodityListData(params: HashMap<String,String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>> {
    return getApiService().getAnchorHistoryCommodities(params)
}
