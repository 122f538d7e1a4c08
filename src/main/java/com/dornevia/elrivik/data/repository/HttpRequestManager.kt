package com.dornevia.elrivik.data.repository

import com.dornevia.elrivik.data.model.bean.AnchorProfileResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.data.model.bean.SubsidyResponse
import com.dornevia.elrivik.data.model.bean.ad.AdSetting
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class HttpRequestManager {

    /**
     * Switches to Dispatchers.IO for the request, so callers may invoke this from the main thread.
     * The result comes back on the caller's own dispatcher.
     */
    internal suspend fun pageStatistic(userid: String, commodityId: String): ApiResponse<SimpleStatusResponse> = withContext(Dispatchers.IO) {
        sendPageStatistic(userid, commodityId)
    }


    /**
     * Runs the request as a child of the receiver scope and awaits it at once, so the caller
     * suspends until it finishes. A thrown error comes out of await and also cancels the receiver
     * scope.
     */
    suspend fun CoroutineScope.acquireSubsidyResult(params: String): ApiResponse<SubsidyResponse> = async {
        acquireSubsidy(params)
    }.await()

    private suspend fun acquireSubsidy(params: String): ApiResponse<SubsidyResponse> {
        // The request map carries the single key "commodityId".
        return getApiService().acquireSubsidy(HashMap<String, String>().let {
            it["commodityId"] = params.toString()
            it
        })
    }

    suspend fun CoroutineScope.getAdSettingResult(): ApiResponse<AdSetting> = async {
        getAdSetting()
    }.await()

    private suspend fun getAdSetting(): ApiResponse<AdSetting> {
        return getApiService().getAdSetting()
    }

    suspend fun CoroutineScope.getAdTemplateResult(params: String): ApiResponse<FeedCard> = async {
        getAdTemplate(params)
    }.await()

    private suspend fun getAdTemplate(params: String): ApiResponse<FeedCard> {
        return getApiService().getAdTemplate(HashMap<String, String>().let {
            it["page"] = params
            it
        })
    }

    suspend fun CoroutineScope.getAnchorHomeAnchorProfileResult(params: Int): ApiResponse<AnchorProfileResponse> = async {
        getAnchorHomeAnchorProfile(params)
    }.await()

    private suspend fun getAnchorHomeAnchorProfile(params: Int): ApiResponse<AnchorProfileResponse> {
        // Unlike the other requests, this map holds an Int value under "anchorId".
        return getApiService().getAnchorDetail(HashMap<String, Int>().let {
            it["anchorId"] = params
            it
        })
    }

}
