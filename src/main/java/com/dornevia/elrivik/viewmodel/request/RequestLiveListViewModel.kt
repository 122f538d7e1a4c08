/*
 * Loads a live feed ten cards per request and publishes each success or failure to liveListData as
 * a ListDataUiState. The running loadedCount is the offset for the next request, and only a
 * refresh call resets it to zero.
 */
package com.dornevia.elrivik.viewmodel.request

import app.list.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import java.util.UUID

class RequestLiveListViewModel: BaseViewModel() {

    var liveListData: MutableLiveData<ListDataUiState<FeedCard>> = MutableLiveData()

    private val pageSize = 10
    /**
     * Offset for the next page, for example 0, then 10 after a full first page, then 20.
     */
    private var loadedCount = 0

    fun getLiveListData(commodityId: String, liveId: Long, isRefresh: Boolean) {
        if (isRefresh) {
            loadedCount = 0
        }
        request({
            getHttpRequestManager().getLiveFlow(commodityId, liveId, pageSize, loadedCount)
        }, {
            // Only the success branch advances the offset, so after a failure a retry asks for the
            // same offset.
            loadedCount += it.dataOrListSize
            // Each card gets a random id so the list can tell otherwise equal items apart
            val listData = if (it.list.isNullOrEmpty()) {
                arrayListOf()
            } else {
                it.list!!.apply {
                    forEach { card -> card.put("mockId", UUID.randomUUID()) }
                }
            }
            // hasMore stays true for any non-empty page, so paging stops only after an empty
            // response; isFirstEmpty marks an empty first page.
            liveListData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = !it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = listData
            )
        }, {
            liveListData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<FeedCard>()
            )
        })
    }
}
