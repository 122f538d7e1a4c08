package com.dornevia.elrivik.viewmodel.state

import com.dornevia.mvvm.base.viewmodel.BaseViewModel

/**
 * Has no members of its own; everything comes from BaseViewModel.
 */
class CalendarChildViewModel : BaseViewModel()
