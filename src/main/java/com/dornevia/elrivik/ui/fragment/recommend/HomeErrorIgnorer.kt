/*
 * A shared singleton error callback that discards every AppException it receives.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.mvvm.network.AppException

object HomeErrorIgnorer : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
