/*
 * Feeds a MagicIndicator CommonNavigator one ScaleTitleView per title plus a fixed-size yellow
 * line indicator, and switches the ViewPager2 when a title is tapped. Tab index and page index are
 * the same number, so titles must be in the same order as the pager's pages.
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

class TabAdapterPrimary(private val titles: List<String>, private val viewPager: ViewPager2) :
    CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTitleView(context).apply {
            text = titles[index]
            textSize = 16f
            // Normal and selected colors are the same, so color alone does not mark the selected
            // tab.
            normalColor = Color.parseColor("#444444")
            selectedColor = Color.parseColor("#444444")
            setOnClickListener {
                selectPage(viewPager, index, it)
            }
        }

    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at lineWidth no matter how wide the title is.
            mode = LinePagerIndicator.MODE_EXACTLY
            // dip2px converts dp to pixels for the screen density; at density 3.0, 6 dp becomes 18
            // px.
            lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 7.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#FFE275"))
        }
    }


    companion object {
        private fun selectPage(viewPager: ViewPager2, index: Int, v: View) {
            // Setting currentItem on ViewPager2 scrolls smoothly to that page.
            viewPager.currentItem = index
        }
    }
}
