/*
 * Watches touches on their way to its children and, once a move passes the touch slop mainly along
 * the set orientation, asks ancestor scroll containers not to intercept so the child keeps the
 * gesture. Horizontal mode holds the nearest RecyclerView and NestedScrollView ancestors, vertical
 * mode the nearest ViewPager2. On a downward pull in horizontal mode it can also turn off nested
 * scrolling of a ViewPager2 child. The intercept decision itself is left to FrameLayout.
 */
package com.dornevia.elrivik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornevia.elrivik.R
import com.dornevia.elrivik.ext.setPagerNestedScrolling
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class ELRIVIKDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop: Int
    private val vertical: Int = 1
    val HORIZONTAL: Int
        get() = 0
    val VERTICAL: Int
        get() = vertical
    private var orientation: Int = HORIZONTAL
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ELRIVIKDragLayout).apply {
                // Reads android:orientation, whose values 0 and 1 match HORIZONTAL and VERTICAL;
                // without the attribute the layout stays horizontal.
                orientation = getInt(R.styleable.ELRIVIKDragLayout_android_orientation, HORIZONTAL)
            }.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action) {
            // Each gesture starts undecided, and the down point is the origin for both slop tests.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The direction is tested on each move until a drag is found, then held until UP
                // or CANCEL. With slop 8, dx 20 and dy 5 starts a horizontal drag, while dx 20 and
                // dy 30 does not.
                if(!dragging) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    if(orientation == HORIZONTAL) {
                        // 横向拖拽
                        dragging = dx > touchSlop && dx > dy
                        // 纵向向下拖拽
                        if(ev.y - downY > 0 && !dragging) {
                            var parent: ViewParent? = getParent()
                            while(parent != null && parent !is NestedScrollView) {
                                parent = parent.parent
                            }
                            // 父布局是否已滚动到顶部
                            val parentNestedScrollView = parent as? NestedScrollView
                            // On a downward pull that is not a horizontal drag, with the nearest
                            // NestedScrollView ancestor at its top, nested scrolling of a
                            // ViewPager2 first child is turned off.
                            if(parentNestedScrollView != null && parentNestedScrollView.scrollY <= 0) {
                                val childView = getChildAt(0)
                                if(childView is ViewPager2) {
                                    childView.setPagerNestedScrolling(false)
                                }
                            }
                        }
                    } else if(orientation == VERTICAL){
                        // 纵向拖拽
                        dragging = dy > touchSlop && dy > dx
                    }
                }
                // 拖拽中禁止父容器拦截事件
                requestParentsDisallowIntercept(dragging)
            }
            // Ending the gesture releases the ancestors whatever was decided during it.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                // 恢复父容器拦截事件
                requestParentsDisallowIntercept(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Walks up from the parent to the nearest ancestor of each needed type and passes the flag to
     * it; an ancestor that is not found is skipped. Being called on every move, a false value also
     * releases ancestors held earlier.
     */
    fun requestParentsDisallowIntercept(disallow: Boolean) {
        if(orientation == HORIZONTAL) {
            // 横向滚动，禁止父RecyclerView和父NestedScrollView拦截事件
            var parentRecyclerView: ViewParent? = getParent()
            while(parentRecyclerView != null && parentRecyclerView !is RecyclerView) {
                parentRecyclerView = parentRecyclerView.parent
            }
            (parentRecyclerView as? RecyclerView)?.requestDisallowInterceptTouchEvent(disallow)

            var parentNestedScrollView: ViewParent? = getParent()
            while(parentNestedScrollView != null && parentNestedScrollView !is NestedScrollView) {
                parentNestedScrollView = parentNestedScrollView.parent
            }
            (parentNestedScrollView as? NestedScrollView)?.requestDisallowInterceptTouchEvent(disallow)

        } else {
            // 纵向滚动，禁止父ViewPager2拦截事件
            var parent: ViewParent? = getParent()
            while(parent != null && parent !is ViewPager2) {
                parent = parent.parent
            }
            (parent as? ViewPager2)?.requestDisallowInterceptTouchEvent(disallow)
        }
    }
}
