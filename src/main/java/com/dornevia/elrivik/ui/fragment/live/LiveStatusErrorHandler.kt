/*
 * A stateless singleton usable wherever an (AppException) -> Unit callback is expected.
 */
package com.dornevia.elrivik.ui.fragment.live

import com.dornevia.mvvm.network.AppException

object LiveStatusErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The error is ignored.
    }
}
