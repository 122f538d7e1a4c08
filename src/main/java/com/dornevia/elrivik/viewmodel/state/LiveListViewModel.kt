/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.dornevia.elrivik.viewmodel.state

import com.dornevia.mvvm.base.viewmodel.BaseViewModel

class LiveListViewModel : BaseViewModel() {

}
