/*
 * Identical setup to TabAdapterPrimary: one ScaleTitleView per title in one dark color, a fixed 12
 * by 6 dp yellow line indicator, and a tap that moves the ViewPager2 to the same index.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import elrivik.ui.indicator.ScaleTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabAdapterSecondary(private val titles: List<String>, private val viewPager: ViewPager2) :
    CommonNavigatorAdapter() {


    /**
     * The navigator asks getTitleView for indices from 0 up to but not including this count, which
     * keeps titles[index] in range.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTitleView(context).apply {
            text = titles[index]
            textSize = 16f
            normalColor = Color.parseColor("#444444")
            selectedColor = Color.parseColor("#444444")
            // The listener captures index, so each title view always moves the pager to its own
            // position.
            setOnClickListener {
                selectPage(viewPager, index, it)
            }
        }

    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 7.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            // The start and end edges of the line use different interpolators during swipes.
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#FFE275"))
        }
    }


    companion object {
        private fun selectPage(viewPager: ViewPager2, index: Int, v: View) {
            // Assigning currentItem on ViewPager2 scrolls to that page smoothly.
            viewPager.currentItem = index
        }
    }
}
