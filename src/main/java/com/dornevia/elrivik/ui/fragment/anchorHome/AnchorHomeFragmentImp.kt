/*
 * Keeps a per-fragment map from view id to View, filled on demand by findView and emptied by
 * onDestroyView and clearViewCache.
 */
package com.dornevia.elrivik.ui.fragment.anchorHome

import android.view.View
import com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeBinding
import com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel

class AnchorHomeFragmentImp : AnchorHomeFragment<AnchorHomeViewModel, ElriVikFragmentAnchorHomeBinding>() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = this.view?.findViewById<View>(viewId)
            // Only views that were found are stored, so a missing id is searched again on every
            // call instead of being cached as null.
            if (view != null) viewCache[viewId] = view
        }
        return view
    }
}
