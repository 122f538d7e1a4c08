/*
 * Keeps a MagicIndicator tab strip in step with a ViewPager2. It forwards page selection, scroll
 * progress and scroll-state changes to the indicator, and on selection it also passes the position
 * to pageListener.
 */
package com.dornevia.elrivik.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class AnchorProfilePageListener(val indicator: MagicIndicator, val pageListener: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
        // The indicator is updated before pageListener runs.
        pageListener(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.onPageScrollStateChanged(state)
    }

}
