/*
 * Fills the home fragment's ad_bag card with a delivered FeedCard, giving the card the fragment's
 * view model before the card data.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.ui.itemview.AdCardView

/** 设置入参 */
class HomeAdBagFeedCardHandler(private val fragment: HomeFragment) : (FeedCard) -> Unit {
    /**
     * The view is looked up again for each call, so the card gets the fragment's current view
     * model each time.
     */
    override fun invoke(card: FeedCard) {
        (fragment.findCachedViewById(R.id.ad_bag) as AdCardView).setViewModel(fragment.mViewModel)
        (fragment.findCachedViewById(R.id.ad_bag) as AdCardView).setFeedCard(card)
    }
}
