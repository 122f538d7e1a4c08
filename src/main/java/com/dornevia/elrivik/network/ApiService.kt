/*
 * Declares the Retrofit endpoints the SDK calls. Every method is a suspend POST whose result is
 * wrapped in ApiResponse, and paged lists are wrapped again in ApiPagerResponse. Relative paths
 * resolve against the base URL chosen in getApiService, which is the configured SERVER_URL or the
 * default below. The ad and reporting calls carry absolute URLs, which Retrofit uses as given.
 * Request parameters travel as a map in the JSON body, serialized by the Gson converter that
 * NetworkApi installs.
 */
package com.dornevia.elrivik.network

import com.dornevia.elrivik.data.model.bean.AnchorProfileResponse
import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.Barrages
import com.dornevia.elrivik.data.model.bean.CalendarCategory
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.data.model.bean.SubsidyResponse
import com.dornevia.elrivik.data.model.bean.ad.ADX
import com.dornevia.elrivik.data.model.bean.ad.AdSetting
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    companion object {
        /**
         * Default base URL, used only when the SDK config supplies none.
         */
        const val SERVER_URL = "https://sdk-test.example/api/"
        const val SERVER_MDX = "https://publisher-api-mini.example/"
    }

    /**
     * Takes no parameters, so the request is sent with an empty body.
     */
    @POST("ad/setting")
    suspend fun getAdSetting():ApiResponse<AdSetting>

    @POST("ad/template")
    suspend fun getAdTemplate(@Body map:Map<String, String>):ApiResponse<FeedCard>

    @POST("v1/statistics")
    suspend fun postStatistics(@Body map:Map<String, String>):ApiResponse<SimpleStatusResponse>

    @POST("https://publisher-api-mini.example/mini-adx-kbl")
    @JvmSuppressWildcards
    suspend fun getAdx(@Body map:Map<String, Any> ):ApiResponse<ADX>

    @POST("https://publisher-api-mini.example/union-sdk-pv")
    @JvmSuppressWildcards
    suspend fun reportPv(@Body map:Map<String, Any> ):ApiResponse<SimpleStatusResponse>

    @POST("https://publisher-api-mini.example/union-sdk-effect")
    @JvmSuppressWildcards
    suspend fun reportEffect(@Body map:Map<String, Any> ):ApiResponse<SimpleStatusResponse>

    /**
     * Returns an ApiPagerResponse around an ArrayList of FeedCard, the same shape used by the
     * anchor commodity, live flow and calendar card calls.
     */
    @POST("v1/commodity/recommend")
    suspend fun getRecommendCommodities(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    @POST("v1/commodity/detail")
    suspend fun getCommodityDetail(@Body params: Map<String, String>): ApiResponse<CommodityDetailResponse>

    @POST("v1/commodity/relate")
    suspend fun getRelatedCommodities(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<CommodityDetailResponse>>>

    @POST("v1/commodity/subscribe")
    suspend fun subscribeCommodity(@Body params: Map<String, String>): ApiResponse<SimpleStatusResponse>

    @POST("v1/commodity/acquire_subsidy")
    suspend fun acquireSubsidy(@Body params: Map<String, String>): ApiResponse<SubsidyResponse>

    @POST("v1/anchor/live_commodity")
    suspend fun getAnchorLiveCommodities(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    @POST("v1/anchor/discount_commodity")
    suspend fun getAnchorDiscountCommodities(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    @POST("v1/anchor/history_commodity")
    suspend fun getAnchorHistoryCommodities(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    @POST("v1/live/flow")
    suspend fun getLiveFlow(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    @POST("v1/live/detail")
    suspend fun getLiveDetail(@Body params: Map<String, String>): ApiResponse<LiveDetail>

    @POST("v1/live/barrage")
    suspend fun getLiveBarrages(@Body params: Map<String, String>): ApiResponse<Barrages>

    /**
     * Like getAdSetting, this sends no parameters.
     */
    @POST("v1/calendar/category")
    suspend fun getCalendarCategories(): ApiResponse<ApiPagerResponse<ArrayList<CalendarCategory>>>

    @POST("v1/calendar/card")
    suspend fun getCalendarCards(@Body params: Map<String, String>): ApiResponse<ApiPagerResponse<ArrayList<FeedCard>>>

    /**
     * The only endpoint whose body map holds Int values rather than strings.
     */
    @POST("v1/anchor/detail")
    suspend fun getAnchorDetail(@Body params: Map<String, Int>): ApiResponse<AnchorProfileResponse>
}
