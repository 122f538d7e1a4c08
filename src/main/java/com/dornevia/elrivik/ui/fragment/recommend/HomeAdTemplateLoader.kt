/*
 * Suspends to fetch the ad-slot FeedCard template and returns the wrapped response to the caller
 * unchanged.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.network.BaseResponse

/** 广告位模板加载 */
class HomeAdTemplateLoader {
    suspend fun load(): BaseResponse<FeedCard> {
        // The "home" key selects this page's slot.
        return getHttpRequestManager().getAdTemplate("home")
    }
}
