/*
 * Hides the home ad slot when a FeedCard arrives, and moves the floating button back to its
 * laid-out position.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.mvvm.ext.view.gone
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HomeAdBagHideHandler(private val fragment: HomeFragment) : (FeedCard) -> Unit {
    /**
     * The card's contents are unused; only its arrival triggers the hide. A translationY of 0f
     * removes any vertical offset on the button.
     */
    override fun invoke(it: FeedCard) {
        (fragment.findCachedViewById(R.id.floatbtn) as FloatingActionButton).translationY = 0f
        (fragment.findCachedViewById(R.id.ad_bag) as AdCardView).gone()
    }
}
