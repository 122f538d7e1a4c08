/*
 * Loads the recommended feed page by page and publishes each result to homeLiveData, with no
 * category filter.
 */
package com.dornevia.elrivik.viewmodel.request

import androidx.lifecycle.MutableLiveData
import app.list.state.ListDataUiState
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request

class RequestHomeViewModel : BaseViewModel() {
    
    private var offset = 0
    private val pageSize = 20
    
    var homeLiveData = MutableLiveData<ListDataUiState<FeedCard>>()

    /**
     * Pass true to start again from the first page. Pass false to continue from the current
     * offset.
     */
    fun getHomeData(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }

        request({
            getHttpRequestManager().getRecommendData( pageSize, offset)
        },{
            // The offset grows only on success, so after a failure the next call asks for the same
            // page again.
            offset += it.dataOrListSize
            homeLiveData.value = ListDataUiState(
                isSuccess = true, isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = !it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = if(it.list.isNullOrEmpty()) arrayListOf() else it.list as ArrayList<FeedCard>
            )
        }, {

            homeLiveData.value = ListDataUiState(
                isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

}
