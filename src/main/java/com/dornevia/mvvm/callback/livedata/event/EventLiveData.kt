package com.dornevia.mvvm.callback.livedata.event

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData for app-wide events, set and observed by any screen.
 */
class EventLiveData<T> : MutableLiveData<T>()
