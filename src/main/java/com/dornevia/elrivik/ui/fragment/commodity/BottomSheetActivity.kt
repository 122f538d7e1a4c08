/*
 * Hosts this activity's content in a bottom sheet inside a transparent, full-screen window, and
 * closes the activity whenever the sheet is dismissed. onCreate binds the detail layout, hands its
 * root to inflateContent, which wraps it in the sheet container that initBottomSheet creates once,
 * then runs the subclass hooks initViews and initData. onPause stores a settled sheet state that
 * the next onStart restores, unless expanded forces the expanded state. Hiding the sheet, dragging
 * it while expanded, tapping outside, and the accessibility dismiss action each end in finish().
 */
package com.dornevia.elrivik.ui.fragment.commodity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dornevia.elrivik.R
import com.dornevia.elrivik.databinding.ElriVikFragmentCommodityDetailBinding
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetActivity : AppCompatActivity() {
    var rootView: FrameLayout? = null
    var bottomSheetLayout: FrameLayout? = null
    /**
     * Only consulted by the outside-tap handler, and only when hideable is also true.
     */
    var cancelOnTouchOutside = true
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Holds -1 to mean no state is saved; onStart consumes the value and resets it.
     */
    var savedState: Int = -1

    /**
     * Copied into the behavior once, when initBottomSheet creates it, so later changes reach only
     * the outside-tap and accessibility handlers, not whether the sheet can be swiped away.
     */
    var hideable = true
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View, newState: Int
            ) {
                // With expanded set, the sheet is never dragged to a new position: the first drag
                // closes the activity.
                if (expanded && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    getBottomSheetBehavior()
                    finish()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    getBottomSheetBehavior()
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }
        }
    /**
     * Forces STATE_EXPANDED on every start and makes any drag dismiss the sheet.
     */
    var expanded = false
    /**
     * Set by the outside-tap handler even when cancelOnTouchOutside keeps the activity open.
     */
    var dismissRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view =
            DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(this).inflate(R.layout.kbl_sdk_fragment_commodity_detail, null, false))!!
                    as ElriVikFragmentCommodityDetailBinding

                    (this as CommodityDetailActivity).binding = view
                    binding.lifecycleOwner = this

                    binding.executePendingBindings()
                    // Passing layout id 0 with a non-null view makes inflateContent use the bound
                    // root as is, with no second inflation.
                    setContentView(inflateContent(0, binding.root, null))

        // Runs after inflateContent, which has by then created rootView.
        rootView?.fitsSystemWindows = false

        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        supportActionBar?.hide()
        actionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        actionBar?.hide()

        // The sheet and its behavior already exist here, so subclasses can use bottomSheetLayout
        // and bottomSheetBehavior.
        initViews()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Priority is expanded, then a saved state, then collapsed; for example, a sheet paused
        // while expanded comes back expanded even when the flag is false.
        var state = BottomSheetBehavior.STATE_COLLAPSED
        if (expanded) {
            state = BottomSheetBehavior.STATE_EXPANDED
        } else if (savedState > -1) {
            state = savedState
        }
        bottomSheetBehavior?.state = state
        // Cleared so a later start with no pause in between falls back to collapsed instead of
        // reusing an old state.
        savedState = -1
    }

    override fun onPause() {
        super.onPause()
        // If the behavior was never created, -1 is stored, which onStart treats as nothing saved.
        // So is a dragging or settling sheet, a state that setState refuses.
        savedState = bottomSheetBehavior?.state?.takeIf {
            it != BottomSheetBehavior.STATE_DRAGGING && it != BottomSheetBehavior.STATE_SETTLING
        } ?: -1
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change, gaining or losing, so the layout keeps drawing behind
        // the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.setBackgroundColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    abstract fun initViews()

    abstract fun initData()

    /**
     * Builds the sheet lazily so callers get a behavior even before content was set.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        if (bottomSheetBehavior == null) { // The content hasn't been set so the behavior won't exist yet.
            initBottomSheet()
        }
        return bottomSheetBehavior
    }

    fun inflateContent(layoutId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        // Guarantees rootView is set, which the non-null assertion below relies on.
        initBottomSheet()
        val rootView: View = this.rootView!!
        val coordinator = rootView.findViewById<View>(R.id.coordinator) as CoordinatorLayout
        var capturedView = view
        // A supplied view wins; layoutId is inflated only when no view was given.
        if (layoutId != 0 && capturedView == null) {
            capturedView = layoutInflater.inflate(layoutId, coordinator, false)
        }
        bottomSheetLayout =
            rootView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Clearing first means a repeated call replaces the sheet content instead of stacking it.
        bottomSheetLayout!!.removeAllViews()
        bottomSheetLayout?.addView(capturedView)
        coordinator.findViewById<View>(R.id.touch_outside)
            .setOnClickListener {
                if (hideable) {
                    if (!dismissRequested) {
                        dismissRequested = true
                    }
                    if (cancelOnTouchOutside) {
                        getBottomSheetBehavior()
                        finish()
                    }
                }
            }
        ViewCompat.setAccessibilityDelegate(
            bottomSheetLayout!!,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (hideable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && hideable) {
                        getBottomSheetBehavior()
                        finish()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        // Keep touches inside the sheet from being intercepted by its parents
        bottomSheetLayout!!.setOnTouchListener { _, _ ->
            bottomSheetLayout!!.requestDisallowInterceptTouchEvent(true)
            // Consumes every touch that reaches the sheet itself, so it never falls through to the
            // outside area behind it.
            true
        }
        return rootView
    }

    fun initBottomSheet(): FrameLayout? {
        // The null check makes the call idempotent, so the behavior and its callback are
        // registered once.
        if (rootView == null) {
            rootView =
                View.inflate(
                    this,
                    R.layout.kbl_sdk_design_bottom_sheet_activity,
                    null
                ) as FrameLayout
            val sheet =
                rootView?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // The behavior comes from the design_bottom_sheet child, which must be a direct child
            // of a CoordinatorLayout for BottomSheetBehavior.from to succeed.
            bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior?.isHideable = hideable
        }
        return rootView
    }

}
