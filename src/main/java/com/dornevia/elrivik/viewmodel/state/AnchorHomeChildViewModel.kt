/*
 * Holds the goods list state for an anchor page and loads pages for three tabs: hot-style, live
 * and coupon goods. Every success path ends in handleListResult, which replaces or appends adapter
 * data and advances offset. switchFilter changes the hot-style filter LiveData, resets offset and
 * reloads from the first page. adapter must be set before any result arrives.
 */
package com.dornevia.elrivik.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.ui.adapter.AnchorHomeChildFragmentAdapter
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request

class AnchorHomeChildViewModel : BaseViewModel() {
    var listEmpty: MutableLiveData<Boolean> = MutableLiveData(false) //数据源是否为空
    /**
     * 1 while "all" is selected, else 0.
     */
    var filterAllIndex: MutableLiveData<Int> = MutableLiveData(1) //全部
    /**
     * 0 means unselected; 1 and 2 are the two sort directions switchFilter toggles between.
     */
    var filterSalesStatus: MutableLiveData<Int> = MutableLiveData(0) //销量 0 不选中
    var filterPriceStatus: MutableLiveData<Int> = MutableLiveData(0) //价格 0 不选中

    lateinit var adapter: AnchorHomeChildFragmentAdapter


    /**
     * Count of items already loaded, sent as the paging offset; 0 means the next result replaces
     * the list.
     */
    var offset = 0
    val pageSize = 10  //每页多少条记录
    var keyword = ""
    var anchorId = 0


    companion object {


        //处理列表请求结果，更新页面状态
        fun handleListResult(
            viewModel: AnchorHomeChildViewModel,
            data: ArrayList<FeedCard>?,
            swipeRefreshLayout: SwipeRefreshLayout?,
            isRefresh: Boolean
        ) {
            val list = data ?: return

            // A forced refresh or zero offset replaces the list and updates listEmpty; otherwise
            // the page is appended.
            if (isRefresh || viewModel.offset == 0) {
                viewModel.listEmpty.value = list.isEmpty()
                viewModel.adapter.setList(list)
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
            } else {
                viewModel.adapter.addData(list)
            }

            // With pageSize 10, a page of 7 calls loadMoreEnd and leaves offset unchanged.
            if (list.size < viewModel.pageSize) {
                viewModel.adapter.loadMoreModule.loadMoreEnd()
            } else {
                viewModel.adapter.loadMoreModule.loadMoreComplete()
                // Offset follows the adapter's total: after two full pages it is 20.
                viewModel.offset = viewModel.adapter.data.size
            }
        }

    }


    /**
     * type 0 selects all, 1 sales, 2 price; choosing an unselected sort sets it to 1 and clears
     * the others, choosing it again flips 1 and 2.
     */
    fun switchFilter(type: Int) {
        when (type) {
            0 -> {
                filterAllIndex.value = 1
                filterSalesStatus.value = 0
                filterPriceStatus.value = 0
            }
            1 -> {
                if (filterSalesStatus.value!! <= 0) {
                    filterSalesStatus.value = 1
                    filterAllIndex.value = 0
                    filterPriceStatus.value = 0
                } else {
                    filterSalesStatus.value = if (filterSalesStatus.value == 1) 2 else 1
                }
            }
            2 -> {
                if (filterPriceStatus.value!! <= 0) {
                    filterPriceStatus.value = 1
                    filterSalesStatus.value = 0
                    filterAllIndex.value = 0
                } else {
                    filterPriceStatus.value = if (filterPriceStatus.value == 1) 2 else 1
                }
            }
        }
        // Every filter change reloads the hot-style list from the first page, with no spinner to
        // stop.
        offset = 0
        getAnchorHomeChildHotStyleGoodsListData(true, null)
    }


    /**
     * 获取主播主页的 热门好货 列表
     */
    fun getAnchorHomeChildHotStyleGoodsListData(
        isRefresh: Boolean,
        swipeRefreshLayout: SwipeRefreshLayout?
    ) {
        request({
            var filterType = 0
            var sortType = 0

            // all sends filterType 0; sales 1, price 2; status 1 sends sortType 1, status 2 sends
            // sortType 0.
            if (filterAllIndex.value!! > 0) {
                filterType = 0
                sortType = 0
            } else if (filterSalesStatus.value!! > 0) {
                filterType = 1
                sortType = if (filterSalesStatus.value!! > 1) 0 else 1
            } else if (filterPriceStatus.value!! > 0) {
                filterType = 2
                sortType = if (filterPriceStatus.value!! > 1) 0 else 1
            }

            getHttpRequestManager().getHistoryCommodityList(
                HashMap<String, String>().also { option ->
                    option["anchorId"] = anchorId.toString()
                    option["filterType"] = filterType.toString()
                    option["sortType"] = sortType.toString()
                    option["size"] = pageSize.toString()
                    option["offset"] = offset.toString()
                }
            )
        }, {
            // Failure here only toasts, so a running spinner is not stopped.
            handleListResult(this@AnchorHomeChildViewModel, it.list, swipeRefreshLayout, isRefresh)
        }, AnchorHomeChildHotStyleGoodsListDataError.instance)
    }

    /**
     * 获取主播主页的 直播 商品列表
     */
    fun getAnchorHomeChildLiveListData(isRefresh: Boolean, swipeRefreshLayout: SwipeRefreshLayout?) {
        request({ anchorHomeChildLiveListDataRequest() },
            AnchorHomeChildLiveListDataSuccess(this, swipeRefreshLayout, isRefresh),
            AnchorHomeChildLiveListDataError.instance)
    }

    /**
     * 获取主播主页的 领券 商品列表
     */
    fun getAnchorHomeChildCouponsGoodsListData(isRefresh: Boolean, swipeRefreshLayout: SwipeRefreshLayout?) {
        // Only the coupon error callback receives the layout, so only it stops the spinner on
        // failure.
        request({ anchorHomeChildCouponsGoodsListDataRequest() },
            AnchorHomeChildCouponsGoodsListDataSuccess(this, swipeRefreshLayout, isRefresh),
            AnchorHomeChildCouponsGoodsListDataError(this, swipeRefreshLayout))
    }


}
