/*
 * Success callback for the live goods request: it passes the page's list, optional refresh layout
 * and refresh flag to handleListResult, which fills or appends the adapter and updates paging.
 */
package com.dornevia.elrivik.viewmodel.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.FeedCard

/**
 * 获取主播直播间商品列表请求成功回调
 *
 * @property layout SwipeRefreshLayout? 下拉刷新用的
 * @property isRefresh Boolean 如果从第一页开始请求，需要区分是点击下拉刷新触发还是加载更多触发
 */
class AnchorHomeChildLiveListDataSuccess(
    private val model: AnchorHomeChildViewModel,
    private val layout: SwipeRefreshLayout?,
    private val isRefresh: Boolean
) : Function1<ApiPagerResponse<ArrayList<FeedCard>>, Unit> {
    override fun invoke(response: ApiPagerResponse<ArrayList<FeedCard>>) {
        // A null list in the response makes handleListResult return early, leaving the adapter and
        // spinner as they were.
        AnchorHomeChildViewModel.handleListResult(
            model,
            response.list,
            layout,
            isRefresh
        )
    }
}
