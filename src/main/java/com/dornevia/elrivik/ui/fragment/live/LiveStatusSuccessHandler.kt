/*
 * A stateless singleton usable wherever a (SimpleStatusResponse) -> Unit callback is expected.
 */
package com.dornevia.elrivik.ui.fragment.live

import com.dornevia.elrivik.data.model.bean.SimpleStatusResponse

object LiveStatusSuccessHandler : (SimpleStatusResponse) -> Unit {
    override fun invoke(it: SimpleStatusResponse) {
        // The response is ignored.
    }
}
