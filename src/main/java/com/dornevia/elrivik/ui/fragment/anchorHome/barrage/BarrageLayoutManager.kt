/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller whose pace is fixed by
 * millisPerInch and which settles the target item at the top of the list.
 */
package com.dornevia.elrivik.ui.fragment.anchorHome.barrage

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class BarrageLayoutManager(context: Context?) : LinearLayoutManager(context) {

    // 自定义滚动速度的常量
    @JvmField
    val millisPerInch = 500F

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView?.context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = this@BarrageLayoutManager.computeScrollVectorForPosition(targetPosition)

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Time per pixel is millisPerInch divided by screen density, so at 480 dpi each
                // pixel takes 500 / 480 ≈ 1.04 ms and one inch always takes 500 ms.
                return millisPerInch / displayMetrics?.densityDpi!!
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START

            }
        }

        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

}
