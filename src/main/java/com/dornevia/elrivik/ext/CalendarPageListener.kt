/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding selection, scroll progress and
 * scroll-state changes to it, and hands each selected position to the optional pageListener.
 */
package com.dornevia.elrivik.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class CalendarPageListener(val indicator: MagicIndicator, val pageListener: ((Int) -> Unit)?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
        // A null pageListener is skipped, so then only the indicator reacts to selection.
        pageListener?.let { it(position) }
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
