/*
 * Loads a paged feed list for one category and subcategory and publishes each page, or a failure,
 * through listLiveData. A refresh resets the offset to zero. Each successful response advances it
 * by the size the response reports, so the next non-refresh call asks for the following page.
 * Failures leave the offset untouched.
 */
package com.dornevia.elrivik.viewmodel.request

import androidx.lifecycle.MutableLiveData
import app.list.state.ListDataUiState
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request

class RequestCalendarChildViewModel : BaseViewModel() {
    
    private var offset = 0
    private val pageSize = 20
    
    var listLiveData = MutableLiveData<ListDataUiState<FeedCard>>()
    
    fun getCalendarData(isRefresh: Boolean, categoryId:Int, subCategoryId:Int) {
        if (isRefresh) {
            offset = 0
        }

        request(
            {
                getHttpRequestManager().getCalendarList(categoryId, subCategoryId, pageSize, offset)
            }, {
                // For example, a refresh that returns 20 items sets the offset to 20, so the next
                // call requests from 20.
                offset += it.dataOrListSize
                listLiveData.value = ListDataUiState(
                    isSuccess = true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = !it.isEmpty(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = if(it.list.isNullOrEmpty()) arrayListOf() else it.list as ArrayList<FeedCard>
                )
            }, {
                listLiveData.value = ListDataUiState(
                    isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )

    }

}
