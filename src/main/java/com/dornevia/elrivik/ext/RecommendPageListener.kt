/*
 * A ViewPager2 page-change callback with no constructor arguments and no fields. Each of its three
 * overrides first runs the base ViewPager2 callback, and nothing in it refers to an indicator or
 * pager.
 */
package com.dornevia.elrivik.ext

import androidx.viewpager2.widget.ViewPager2

class RecommendPageListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        throw NullPointerException()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        throw NullPointerException()
    }

}
