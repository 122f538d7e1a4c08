/*
 * Same tab wiring as TabAdapterPrimary, but colors come from app resources, the selected title
 * gets a different color from the others, and the indicator line follows the width of each title's
 * content.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.dornevia.elrivik.R
import elrivik.ui.indicator.ScaleTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabAdapterResources(private val titles: List<String>, private val viewPager: ViewPager2) :
    CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTitleView(context).apply {
            text = titles[index]
            textSize = 16f
            // Colors are looked up from resources each time a title view is created.
            normalColor = context.resources.getColor(R.color.kbl_sdk_9E9E9E)
            selectedColor = context.resources.getColor(R.color.kbl_sdk_444444)
            setOnClickListener {
                selectPage(viewPager, index, it)
            }
        }

    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_WRAP_CONTENT sizes the line to the title's content width rather than to a fixed
            // length.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = UIUtil.dip2px(context, 8.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
            // yOffset is set in raw pixels, unlike the dp-based sizes around it, so its visual
            // distance changes with screen density.
            yOffset = 25f
            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(context.resources.getColor(R.color.kbl_sdk_FFE275))
        }
    }


    companion object {
        private fun selectPage(viewPager: ViewPager2, index: Int, v: View) {
            // The index captured in the click listener is the page index, so titles and pages must
            // share one order.
            viewPager.currentItem = index
        }
    }
}
