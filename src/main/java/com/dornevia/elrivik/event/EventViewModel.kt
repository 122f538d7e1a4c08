/*
 * Groups four EventLiveData channels carrying FlagHolder values in one view model, so code holding
 * the same instance posts and observes through shared objects.
 */
package com.dornevia.elrivik.event

import elrivik.state.FlagHolder
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    val userEvent = EventLiveData<FlagHolder>()
    val livingEvent = EventLiveData<FlagHolder>()
    val commodityEvent = EventLiveData<FlagHolder>()
    val events = EventLiveData<FlagHolder>()

}
