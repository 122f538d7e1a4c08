/*
 * A singleton callback that accepts a status response and does nothing with it.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse

object HomeStatusResponseIgnorer : (SimpleStatusResponse) -> Unit {
    override fun invoke(it: SimpleStatusResponse) {

    }
}
