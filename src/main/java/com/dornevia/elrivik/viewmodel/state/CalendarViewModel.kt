/*
 * Loads calendar date groups, each with its sub-categories, and exposes them to data-bound views
 * together with the tab labels and the current selection. getGroupAndCategories has to run first.
 * On success it publishes the server's groups, copies their names into the label fields and
 * records each group's first sub-category. On failure it publishes a built-in five-group list
 * instead. Until a result has been posted the click command ignores taps; after that it turns the
 * tapped view into a group index, a selected id and a status.
 */
package com.dornevia.elrivik.viewmodel.state

import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import elrivik.data.type.CalendarCategoryListType
import app.list.state.ListDataUiState
import com.blankj.utilcode.util.GsonUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.CalendarCategory
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.viewmodel.bindadapter.command.CommandWithView
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.callback.databind.IntObservableField
import com.dornevia.mvvm.callback.databind.StringObservableField
import com.dornevia.mvvm.ext.request

class CalendarViewModel : BaseViewModel() {

    //请求失败时使用的默认分组数据
    private val defaultCategoryJson: String by lazy(LazyThreadSafetyMode.NONE) {
        """[
                               {
                                   "id": "-2",
                                   "name": "最近30天",
                                   "subCategory": [
                                       {
                                           "id": 0,
                                           "name": "全部商品"
                                       }
                                   ]
                               },
                               {
                                   "id": "-1",
                                   "name": "最近7天",
                                   "subCategory": [
                                       {
                                           "id": 0,
                                           "name": "全部商品"
                                       }
                                   ]
                               },
                               {
                                   "id": "0",
                                   "name": "今天",
                                   "subCategory": [
                                       {
                                           "id": -2,
                                           "name": "热门主播"
                                       },
                                       {
                                           "id": 0,
                                           "name": "全部商品"
                                       }
                                   ]
                               },
                               {
                                   "id": "1",
                                   "name": "明天",
                                   "subCategory": [
                                       {
                                           "id": 0,
                                           "name": "全部商品"
                                       }
                                   ]
                               },
                               {
                                   "id": "2",
                                   "name": "未来7天",
                                   "subCategory": [
                                       {
                                           "id": 0,
                                           "name": "全部商品"
                                       }
                                   ]
                               }
                           ]""".trimIndent()
    }

    //分组品类列表
    var categoryResult = MutableLiveData<ListDataUiState<CalendarCategory>>()

    //标题日期分组
    @JvmField var last30DaysLabel = StringObservableField("最近30天")
    @JvmField var last7DaysLabel = StringObservableField("最近7天")
    @JvmField var todayLabel = StringObservableField("今天")
    @JvmField var tomorrowLabel = StringObservableField("明天")
    @JvmField var next7DaysLabel = StringObservableField("未来七天")
    /**
     * Indexed by group position. The success branch writes the name of group i into element i, and
     * the click command's indexes 0 to 4 refer to the same order.
     */
    var dayLabels = arrayListOf(
        last30DaysLabel,
        last7DaysLabel,
        todayLabel,
        tomorrowLabel,
        next7DaysLabel
    )
    /**
     * Starts at -100 before any group is picked; after a click it holds the id of the tapped
     * group.
     */
    val selectedCategoryId = IntObservableField(-100)
    /**
     * Holds -2, -1, 0, 1 or 2 after a click, in the same order as the fallback group ids.
     */
    @JvmField val status = IntObservableField(0)

    /**
     * Example with the fallback list loaded: a tap on group_last_7_tv gives index 1, so the parsed
     * id -1 goes to selectedCategoryId and status becomes -1. Any view other than the four listed,
     * including a null one, counts as the today group at index 2. notifyPropertyChanged(5) fires
     * both before and after the fields change.
     */
    @JvmField var command = object : CommandWithView {
        override fun execute(view: View?) {
            if (categoryResult.value == null) {
                return
            }
            notifyPropertyChanged(5)
            val selectedIndex = when (view?.id) {
                R.id.group_last_30_tv -> 0
                R.id.group_last_7_tv -> 1
                R.id.group_tomorrow_tv -> 3
                R.id.group_next_7_tv -> 4
                else -> 2
            }
            // A loaded list with no entry at this index (an empty one, say) ignores the click; the
            // fallback list always has five.
            val categoryId = categoryResult.value!!.listData.getOrNull(selectedIndex)?.id ?: return
            selectedCategoryId.set(categoryId)
            status.set(
                when (view?.id) {
                    R.id.group_last_30_tv -> -2
                    R.id.group_last_7_tv -> -1
                    R.id.group_tomorrow_tv -> 1
                    R.id.group_next_7_tv -> 2
                    else -> 0
                }
            )
            notifyPropertyChanged(5)
        }
    }

    /**
     * Keyed by group position, with that group's first sub-category as the value. It is filled
     * only from a successful response, so a failure leaves it as it was.
     */
    var firstSubCategoryMap = hashMapOf<Int, CalendarCategory>()

    init {
        // Only logs each change of selectedCategoryId and changes no state.
        selectedCategoryId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Log.e("calendarViewModel", "onPropertyChanged: ")
            }
        })
    }

    fun getGroupAndCategories(isRefresh: Boolean) {
        request(
            {
                getHttpRequestManager().getCalendarGroupAndCategories()
            },
            {
                val dataEmpty = it.isEmpty()
                // A null server list and an empty one both become a fresh empty list, so listData
                // is never null on success.
                val groups: ArrayList<CalendarCategory> = if (!it.list.isNullOrEmpty()) {
                    it.list ?: arrayListOf()
                } else {
                    arrayListOf()
                }
                // Expects every group to carry a non-null, non-empty subCategory list, and no more
                // groups than dayLabels has entries.
                for (index in (it.list ?: emptyList()).indices) {
                    val categoryList = (it.list ?: emptyList())[index].subCategory!!
                    firstSubCategoryMap[index] = categoryList[0]
                    dayLabels[index].set((it.list ?: emptyList())[index].name)
                }
                // isFirstEmpty is true only for an empty result during a refresh, and hasMore is
                // always false.
                categoryResult.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = dataEmpty,
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        hasMore = false,
                        listData = groups
                    )
            },
            {
                // On failure the UI still gets the five built-in groups, marked isSuccess false
                // and carrying the error message, so the command's index lookup keeps working.
                // Labels and firstSubCategoryMap are left unchanged.
                categoryResult.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    listData = GsonUtils.fromJson(
                        defaultCategoryJson,
                        CalendarCategoryListType().type
                    ),
                    errMessage = it.errorMsg
                )
            }
        )
    }
}
