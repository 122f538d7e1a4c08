/*
 * Scrolls only vertically dominant gestures and reports drag, idle and scroll positions to a
 * listener. onInterceptTouchEvent records where a touch starts and claims later moves only when
 * they travel farther vertically than horizontally, which leaves sideways swipes to children.
 * onTouchEvent reports DRAG on a down and IDLE when the gesture ends, and onScrollChanged forwards
 * every position change. Only DRAG and IDLE are ever sent by this class.
 */
package com.dornevia.elrivik.ui.fragment.commodity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CommodityDetailNestedScrollView : NestedScrollView {
    var scrollStateChangeListener: ScrollStateChangeListener? = null

    var flinging = false

    /**
     * A null context fails right away through the non-null assertion in each constructor.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )

    var downX = 0
    var downY = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Together with onTouchEvent, a down that no child consumes reports DRAG twice.
                scrollStateChangeListener?.onScrollStateChanged(ScrollState.DRAG)
            }
            MotionEvent.ACTION_MOVE -> {
                val xMove = ev.x
                val yMove = ev.y
                val xDistance = Math.abs(xMove - downX)
                val yDistance = Math.abs(yMove - downY)
                // Skips the parent's intercept logic for moves; for example, a down at (100, 100)
                // and a move to (130, 110) give 30 against 10, so the child keeps the swipe.
                return xDistance < yDistance
            }


        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun fling(velocityY: Int) {
        super.fling(velocityY)
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> scrollStateChangeListener?.onScrollStateChanged(ScrollState.DRAG)
        }
        if (ev?.action == MotionEvent.ACTION_CANCEL ||
            ev?.action == MotionEvent.ACTION_OUTSIDE ||
            ev?.action == MotionEvent.ACTION_UP
        ) {
            // IDLE marks the finger lifting, not the scroll stopping, so a fling can still be
            // moving.
            scrollStateChangeListener?.onScrollStateChanged(ScrollState.IDLE)
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(left: Int, top: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(left, top, oldl, oldt)
        // Receives absolute positions, not deltas, despite the parameter names in the listener.
        scrollStateChangeListener?.onScrolled(left, top, oldl, oldt)
    }


    enum class ScrollState {
        DRAG, SCROLLING, IDLE
    }

    interface ScrollStateChangeListener {
        /**
         * scroll state change listener
         *
         * @param state change state
         */
        fun onScrollStateChanged(state: ScrollState)

        /**
         * on scrolled
         *
         * @param dx current horizontal scroll position
         * @param dy current vertical scroll position
         * @param oldDx previous horizontal scroll position
         * @param oldDy previous vertical scroll position
         */
        fun onScrolled(dx: Int, dy: Int, oldDx: Int, oldDy: Int)
    }
}
