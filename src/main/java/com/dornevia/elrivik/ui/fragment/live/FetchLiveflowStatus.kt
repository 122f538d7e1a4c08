/*
 * Suspends while asking the shared HTTP request manager for the page statistic keyed "liveflow"
 * and "native", returning its wrapped response.
 */
package com.dornevia.elrivik.ui.fragment.live

import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.network.BaseResponse

suspend fun fetchLiveflowStatus(): BaseResponse<SimpleStatusResponse> {
    return getHttpRequestManager().pageStatistic("liveflow", "native")
}
