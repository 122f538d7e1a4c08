/*
 * Draws three rounded vertical bars, a centre one and two mirrored side ones, that pulse by
 * shrinking and regrowing vertically. onMeasure sets the bar width, onSizeChanged stores the size
 * that draw reads, and visibility changes start or cancel the animators. Each animator update
 * writes one entry of scales and calls invalidate to redraw. The two side bars share one scale, so
 * two animators drive three bars.
 */
package com.dornevia.elrivik.widget.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

class ELRIVIKLivingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FAFAFA")
    }
    private val baseScale = 1f
    private val scales = floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f)
    private val startDelays = longArrayOf(100, 350, 550, 350, 100)
    private val animators = mutableListOf<ValueAnimator>()
    var mWidth = 0
    var mHeight = 0
    /**
     * The default bar width scales a design size of 7 to the screen width: on a 1080 px wide
     * screen, 7 * 1080 / 750 = 10 px after integer division.
     */
    private var barWidth = scaleToScreen(7)
    private var animating = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val measuredWidth: Int
        val measuredHeight: Int

        // If either dimension is exact, both spec sizes are used and the bar width becomes a fifth
        // of the width, e.g. 100 px wide gives 20 px bars.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

            barWidth = measuredWidth/5
        } else {
            // 未指定精确尺寸时使用默认的宽度和高度
            measuredWidth = barWidth*5
            // The fallback size is five bar widths by 150 px, e.g. 50 x 150 with the 10 px default
            // bar.
            measuredHeight = 150
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.mWidth = w
        this.mHeight = h
        // Padding is two bar widths on each side and half a bar at top and bottom, e.g. 40 and 10
        // px for 20 px bars.
        setPadding(barWidth * 2, barWidth / 2, barWidth * 2, barWidth / 2)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val centerY = mHeight / 2f
        for (i in 0 until 2) {
            if (i == 0) {
                canvas.save()
                canvas.translate(this.mWidth / 2f, centerY)
                drawBar(canvas, i)
                canvas.restore()
            } else {
                canvas.save()
                // Side bars sit 1.5 bar widths left and right of the centre, which leaves half a
                // bar of gap between neighbouring bars.
                val offset = barWidth * 1.5f * i
                canvas.translate(this.mWidth / 2f + offset, centerY)
                drawBar(canvas, i)
                canvas.restore()

                canvas.save()
                canvas.translate(this.mWidth / 2f - offset, centerY)
                drawBar(canvas, i)
                canvas.restore()
            }
        }
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming visible starts the animators unless they are already running; any other
        // visibility cancels them and drops their listeners, so redraw requests stop.
        if (visibility == VISIBLE) {
            startAnimations()
        } else {
            animators.forEach {
                it.cancel()
                it.removeAllUpdateListeners()
            }
            animating = false
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed so no invalidate runs after detach; animating is cleared so a
        // reattach starts new ones.
        animators.forEach {
            it.cancel()
            it.removeAllUpdateListeners()
        }
        animating = false
        super.onDetachedFromWindow()
    }

    private fun scaleToScreen(designSize: Int): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val screenWidthPx = displayMetrics.widthPixels
        return designSize * screenWidthPx / 750
    }

    private fun drawBar(canvas: Canvas, index: Int) {
        canvas.scale(baseScale, scales[index])
        // Before scaling, the rect spans 80% of the view height around the translated centre (±60
        // px at 150 px), so the vertical scale shrinks each bar toward the middle.
        val rect = RectF(-barWidth / 2f, -mHeight / 2.5f, barWidth / 2f, mHeight / 2.5f)
        canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint)
    }

    private fun startAnimations() {
        // This guard stops repeated visible events from starting a second set of animators.
        if (animating) return
        for (i in 0 until 2) {
            // Each animator goes from 1 to 0.4 and back to 1 every second and repeats forever;
            // index 0 waits 100 ms and index 1 waits 350 ms, so the centre bar leads the side
            // bars.
            val animator = ValueAnimator.ofFloat(1f, 0.4f,1f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                startDelay = startDelays[i]

                addUpdateListener { animation ->
                    scales[i] = animation.animatedValue as Float
                    invalidate()
                }

                start()
            }
            animators.add(animator)
        }
        animating = true
    }
}
