/*
 * Collects the app's network calls in one class with no fields. Four calls build a one-entry
 * parameter map and call getApiService() directly. The rest forward to same-named top-level
 * functions in this package. Each of the four direct calls has two forms: a plain suspend
 * function, and a CoroutineScope extension that runs it as an async child of the caller's scope
 * and awaits it at once. Nullable ids are turned into empty strings before being forwarded.
 */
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class HttpRequestManager {

    /**
     * Runs sendPageStatistic on the IO dispatcher and returns its response unchanged.
     */
    internal suspend fun pageStatistic(page: String, source: String): ApiResponse<SimpleStatusResponse> = withContext(Dispatchers.IO) {
        sendPageStatistic(page, source)
    }


    /**
     * Starting async and awaiting it at once gives the same result as calling acquireSubsidy
     * directly, but the work becomes a child of the receiver scope. If it throws, await rethrows
     * the error, and the receiver scope is also cancelled unless it uses a SupervisorJob. The
     * other Result extensions below behave the same way.
     */
    suspend fun CoroutineScope.acquireSubsidyResult(commodityId: String): ApiResponse<SubsidyResponse> = async {
        acquireSubsidy(commodityId)
    }.await()

    suspend fun acquireSubsidy(commodityId: String): ApiResponse<SubsidyResponse> {
        // The request is a one-entry map; for example, commodityId "123" becomes {"commodityId":
        // "123"}.
        return getApiService().acquireSubsidy(HashMap<String, String>().let {
            it["commodityId"] = commodityId
            it
        })
    }

    suspend fun CoroutineScope.getAdSettingResult(): ApiResponse<AdSetting> = async {
        getAdSetting()
    }.await()

    suspend fun getAdSetting(): ApiResponse<AdSetting> {
        return getApiService().getAdSetting()
    }

    suspend fun CoroutineScope.getAdTemplateResult(page: String): ApiResponse<FeedCard> = async {
        getAdTemplate(page)
    }.await()

    suspend fun getAdTemplate(page: String): ApiResponse<FeedCard> {
        return getApiService().getAdTemplate(HashMap<String, String>().let {
            it["page"] = page
            it
        })
    }

    suspend fun CoroutineScope.getAnchorHomeAnchorProfileResult(anchorId: Int): ApiResponse<AnchorProfileResponse> = async {
        getAnchorHomeAnchorProfile(anchorId)
    }.await()

    suspend fun getAnchorHomeAnchorProfile(anchorId: Int): ApiResponse<AnchorProfileResponse> {
        // Unlike the string maps above, the anchor id is stored as an Int value under "anchorId".
        return getApiService().getAnchorDetail(HashMap<String, Int>().let {
            it["anchorId"] = anchorId
            it
        })
    }

    /* The repository calls under the manager. Package-qualified where the member has the same name. */
    suspend fun getOneADX(adxId: String, slotId: String) = com.dornevia.elrivik.data.repository.getOneADX(adxId, slotId)

    suspend fun getRecommendData(size: Int, offset: Int) = com.dornevia.elrivik.data.repository.getRecommendData(size, offset)

    /**
     * Calling through this, the scope that coroutineScope provides, makes the call resolve to a
     * getLiveFlow with a CoroutineScope receiver. It cannot resolve to this member, which has no
     * receiver, so it does not recurse.
     */
    suspend fun getLiveFlow(commodityId: String, liveId: Long, size: Int, offset: Int) = coroutineScope { this.getLiveFlow(commodityId, liveId, size, offset) }

    suspend fun getCalendarList(category: Int, subCategory: Int, size: Int, offset: Int) = com.dornevia.elrivik.data.repository.getCalendarList(category, subCategory, size, offset)

    suspend fun getCalendarGroupAndCategories() = com.dornevia.elrivik.data.repository.getCalendarGroupAndCategories()

    /**
     * Uses the same receiver resolution as getLiveFlow above.
     */
    suspend fun getLiveDetail(liveId: Long, size: Int, offset: Int) = coroutineScope { this.getLiveDetail(liveId, size, offset) }

    /**
     * A null commodityId or subsidyId is sent as an empty string, so the forwarded call never
     * receives null.
     */
    suspend fun getCommodityDetail(commodityId: String?, liveId: Long, subsidyId: String?) = com.dornevia.elrivik.data.repository.getCommodityDetail(commodityId ?: "", liveId, subsidyId ?: "")

    suspend fun getCommodityDetailRelate(commodityId: String?, liveId: Long) = com.dornevia.elrivik.data.repository.getCommodityDetailRelate(commodityId ?: "", liveId)

    /**
     * coroutineScope returns only after subscribeCommodityLiveBlock and every child it starts in
     * that scope have finished, and it rethrows their first failure.
     */
    suspend fun subscribeCommodityLive(commodityId: String, liveId: Long, status: Int) = coroutineScope { subscribeCommodityLiveBlock(commodityId, liveId, status) }

    suspend fun getDiscountCommodityList(anchorId: Int, offset: Int, size: Int) = com.dornevia.elrivik.data.repository.getDiscountCommodityList(anchorId, offset, size)

    /**
     * Uses the same receiver resolution as getLiveFlow, so the call does not reach this member
     * again.
     */
    suspend fun getLiveCommodityList(anchorId: Int, offset: Int, size: Int) = coroutineScope { this.getLiveCommodityList(anchorId, offset, size) }

    suspend fun getHistoryCommodityList(params: HashMap<String, String>) = com.dornevia.elrivik.data.repository.getHistoryCommodityList(params)

    suspend fun getLiveBarrages(topicId: String) = com.dornevia.elrivik.data.repository.getLiveBarrages(topicId)

}
