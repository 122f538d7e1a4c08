/*
 * A linear layout that, while interceptAllEvent is true, sends every touch to its own onTouchEvent
 * and reports it handled, so children receive none; its measured height also leaves room for a
 * 16:9 area.
 */
package com.dornevia.elrivik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import net.lucode.hackware.magicindicator.buildins.UIUtil

class NoTouchLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val anchorHeight by lazy { UIUtil.dip2px(context, 142.0) }
    // 最大竖向平移高度
    var maxTranslateHeight: Float = 0f
        private set

    // 拦截所有触摸事件
    var interceptAllEvent: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(interceptAllEvent) {
            onTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Width 1080 removes 1080*9/16 = 607 px, so a 2000 px height becomes 1393;
        // maxTranslateHeight is that minus 142 dp, for example 1393 - 426 = 967 at density 3.
        val height = View.MeasureSpec.getSize(heightMeasureSpec) - width * 9 / 16
        maxTranslateHeight = height.toFloat() - anchorHeight
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
