/*
 * Suspends to send a page statistic for the "recommend" page with "native" as the second argument,
 * and returns the raw status response.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.network.BaseResponse

class HomeRecommendStatusLoader {
    suspend fun load(): BaseResponse<SimpleStatusResponse> {
        return getHttpRequestManager().pageStatistic("recommend", "native")
    }
}
