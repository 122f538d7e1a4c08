package com.dornevia.elrivik.ui.fragment.recommend

import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.mvvm.ext.view.gone
import com.dornevia.mvvm.network.AppException

class HomeAdBagErrorHandler(private val fragment: HomeFragment) : (AppException) -> Unit {
    /**
     * Logs under the ELRIVIK tag, then hides the ad slot rather than showing an error.
     */
    override fun invoke(error: AppException) {
        LogUtils.e("ELRIVIK", error)
        (fragment.findCachedViewById(R.id.ad_bag) as AdCardView).gone()
    }
}
