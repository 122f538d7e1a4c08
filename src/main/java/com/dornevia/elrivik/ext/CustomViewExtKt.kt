/*
 * Extension and helper functions that wire common screen widgets: LoadSir load services for
 * loading, empty and error states, swipe-refresh lists with a load-more footer, float-to-top
 * buttons, a draggable view, themed toolbars, price text, tab indicators bound to ViewPager2,
 * bundle and intent id readers, and a device-info parameter map. handleListResult ties the list
 * pieces together: it reads one ListDataUiState and drives the refresh layout, the footer, the
 * adapter and the load service in one pass. Several helpers take the theme color from the default
 * shared preferences key color and fall back to the primary color resource.
 */
@file:JvmName("CustomViewExtKt")

package com.dornevia.elrivik.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.list.state.ListDataUiState
import app.ui.TabAdapterPrimary
import app.ui.TabAdapterSecondary
import app.util.LoadingTintUtil
import elrivik.viewmodel.click.CommandClickListener
import app.sdk.core.widget.recycler.LoadMoreFooter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.util.NativeLib
import com.dornevia.elrivik.viewmodel.bindadapter.command.CommandWithView
import com.dornevia.elrivik.viewmodel.bindadapter.command.ICommand
import com.dornevia.elrivik.widget.loadCallBack.EmptyCallback
import com.dornevia.elrivik.widget.loadCallBack.ErrorCallback
import com.dornevia.elrivik.widget.loadCallBack.LoadingCallback
import com.dornevia.mvvm.base.appContext
import com.dornevia.mvvm.ext.util.toHtml
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Switches the registered view to the LoadingCallback layout.
 */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}


/**
 * 给LoadService 传递 错误信息
 * @param message String 错误信息
 */
fun LoadService<*>.bindErrorMessage(message: String) {
    // An empty message leaves the error callback's current text unchanged.
    if (message.isNotEmpty()){
        // The Transport writes the message into the error layout's error_text TextView.
        val transport = Transport { context, view -> view.findViewById<TextView>(R.id.error_text).text = message }
        setCallBack(ErrorCallback::class.java, transport)
    }
}

/**
 * 显示错误界面 并 传递错误信息到错误界面
 * @param message String
 */
fun LoadService<*>.showError(message: String) {
    // The message is bound first so the error layout carries it when shown; an empty message keeps
    // whatever text was there.
    bindErrorMessage(message)
    showCallback(ErrorCallback::class.java)
}


/*
 *  注册LoadService到view上，用于替换视图实现loading,empty,error功能
 */
fun registerLoadService(view: View, callback: () -> Unit): LoadService<Any> {
    // Wraps view in a LoadSir container; the retry lambda ignores the clicked view and just runs
    // callback.
    val loadsir = LoadSir.getDefault().register(view) { v: View -> callback() }
    // Starts in the success state so the real content stays visible until loading, empty or error
    // is requested.
    loadsir.showSuccess()
    // Tints the loading callback with the current theme color.
    LoadingTintUtil.setLoadingCallback(LoadingTintUtil.getThemeColor(appContext), loadsir)
    return loadsir
}

/**
 * 属性的初始化
 */
fun SwipeRecyclerView.initRecyclerView(layoutManger: RecyclerView.LayoutManager,
                                       bindAdapter: RecyclerView.Adapter<*>,
                                       enableNestedScroll: Boolean = true): SwipeRecyclerView {
    // Sets the layout manager, fixed size, adapter and nested scrolling, then returns the same
    // list for chaining; setHasFixedSize(true) tells RecyclerView that item changes do not alter
    // the list's own size.
    run {
        this.layoutManager = layoutManger
        this.setHasFixedSize(true)
        this.adapter = bindAdapter
        this.isNestedScrollingEnabled = enableNestedScroll
    }
    return this
}

/**
 *  初始化加载更多的footer
 */
fun SwipeRecyclerView.initLoadMoreFooter(loadmoreListener: SwipeRecyclerView.LoadMoreListener, loadMoreEnabled: Boolean): LoadMoreFooter {
    // The footer is tinted like the loading views and is registered below as both footer view and
    // load-more view.
    val footerView = LoadMoreFooter(appContext)
    footerView.setLoadViewColor(LoadingTintUtil.createTintList(appContext))
    footerView.setLoadMoreListener {
        run {
            //未开启加载更多时,不响应主动上拉
            if (!loadMoreEnabled) {
                return@run
            }
            // The footer enters its loading state before the caller's listener starts the request.
            footerView.onLoading()
            loadmoreListener.onLoadMore()
        }
    }
    this.addFooterView(footerView)
    this.setLoadMoreView(footerView)
    // This direct registration has no loadMoreEnabled check; only the footer's own listener above
    // applies it.
    this.setLoadMoreListener(loadmoreListener)
    return footerView
}

/**
 * Hides the button when the list reaches its top and makes a click scroll back to item 0; this
 * scroll listener only hides the button and never shows it.
 */
fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    //listview滑动监听
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        @SuppressLint("RestrictedApi")
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!this@initFloatBtn.canScrollVertically(-1)) { //到达顶部，悬浮按钮消失
                floatbtn.visibility = View.INVISIBLE
            }
        }
    })

    floatbtn.apply {
        // Tints the button background with the theme tint list.
        backgroundTintList = LoadingTintUtil.createTintList(appContext)
        setOnClickListener { scrollListToTop(this@initFloatBtn, it) }
    }
}

/**
 * RequiresApi M because View.setOnScrollChangeListener exists from API 23.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun NestedScrollView.initFloatBtn(flotBtn: ImageView, targetY: Int) {
    //滑动监听
    val screenHeight = this.context.resources.displayMetrics.heightPixels
    // Each scroll re-checks visibility from scrollY against the screen height captured once above.
    this.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
        updateFloatButtonVisibility(flotBtn, screenHeight, v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
    // A click smooth-scrolls to targetY, which need not be the top.
    flotBtn.setOnClickListener { scrollToTop(this@initFloatBtn, targetY, it) }
}

/**
 * Makes the view draggable within the screen and snaps it to the nearer side on release; a release
 * less than 10 px from the press runs clickAction instead. Screen size is read once at setup.
 */
fun View.enableDragging(clickAction: () -> Any?) {
    val screenWidth = this.context.resources.displayMetrics.widthPixels
    val screenHeight = this.context.resources.displayMetrics.heightPixels
    // downX and downY hold the touch point inside the view, so during a move the view's left-top
    // is the raw finger position minus this offset and the finger keeps its spot on the view.
    var downX = 0f
    var downY = 0f

    //可拖动
    var downRawX = 0f
    // downRawX and downRawY hold the press position on screen, used only to measure total travel
    // on release.
    var downRawY = 0f

    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.rawX - downX
                val offsetY = event.rawY - downY

                // Clamps x into 0..screenWidth - width; a 120 px view on a 1080 px screen stays
                // between 0 and 960.
                val newX = if (offsetX <= 0) {
                    0f
                } else if (offsetX + v.measuredWidth >= screenWidth) {
                    screenWidth - v.measuredWidth.toFloat()
                } else {
                    offsetX
                }

                // y is clamped the same way, but its bottom limit sits 60 px above the screen
                // height, giving 0..screenHeight - 60 - height.
                val newY = if (offsetY <= 0) {
                    0f
                } else if (offsetY + v.measuredHeight >= screenHeight - 60) {
                    screenHeight - 60 - v.measuredHeight.toFloat()
                } else {
                    offsetY
                }

                v.x = newX
                v.y = newY
                v.requestLayout()
            }
            MotionEvent.ACTION_UP -> {
                // Straight-line distance between the press and release positions on screen.
                val distance = sqrt(((event.rawX - downRawX).pow(2) + (event.rawY - downRawY).pow(2)))
                LogUtils.d("sqrt===$distance")
                // Travel under 10 px counts as a tap: clickAction runs, false leaves the event
                // unconsumed, and the view is not snapped.
                if (distance < 10) {
                    clickAction.invoke()
                    return@setOnTouchListener false
                }
                // Snaps to the side the finger is on: lifting at rawX 700 on a 1080 px screen with
                // a 120 px view gives x = 1080 - 120 - 20 = 940, while rawX 300 gives 20.
                val newRawX = if (event.rawX > (screenWidth / 2f)) {
                    screenWidth - v.measuredWidth - 20f
                } else {
                    20f
                }
                v.x = newRawX

                // The final y follows the finger minus the inner offset, clamped with the same
                // bottom margin as during the move.
                val newRawY = event.rawY - downY

                val finalRawY = if (newRawY <= 0) {
                    0f
                } else if (newRawY + v.measuredHeight >= screenHeight - 60) {
                    screenHeight - 60 - v.measuredHeight.toFloat()
                } else {
                    newRawY
                }

                v.y = finalRawY
                v.requestLayout()
            }
            else -> {
                v.performClick()
            }
        }
        // Every path except the tap consumes the event.
        true
    }
}

/**
 * A null color selects the stored theme color: the int under key color in the default shared
 * preferences, kept only when it is 0 or fully opaque, otherwise the primary color resource. For
 * example, a stored 0x80FF0000 has alpha 0x80 and so yields the primary color.
 */
fun SwipeRefreshLayout.initRefreshLayout(color: Int?, onRefreshListener: () -> Unit) {
    this.setOnRefreshListener { runRefresh(onRefreshListener) }
    if (color == null) {
        this.setColorSchemeColors(PreferenceManager.getDefaultSharedPreferences(appContext).let {
            ContextCompat.getColor(appContext, R.color.kbl_sdk_colorPrimary)?.let { colorPrimary ->
                it.getInt("color", colorPrimary).takeIf { color -> color == 0 || Color.alpha(color) == 0xFF }
                        ?: colorPrimary
            } ?: 0
        })
    } else {
        this.setColorSchemeColors(color)
    }
}

/**
 * Sets the background by the same stored-color rule as initRefreshLayout, the title from titleStr
 * parsed as HTML, and the navigation icon; the back click runs onBack with this toolbar as
 * receiver, and the toolbar is returned for chaining.
 */
fun Toolbar.initClose(titleStr: String, onBackIcon: Int, onBack: Toolbar.() -> Unit): Toolbar {
    PreferenceManager.getDefaultSharedPreferences(appContext).let {
        ContextCompat.getColor(appContext, R.color.kbl_sdk_colorPrimary)?.let { colorPrimary ->
            it.getInt("color", colorPrimary).takeIf { color -> color == 0 || Color.alpha(color) == 0xFF }
                    ?: colorPrimary
        } ?: 0
    }.let { setBackgroundColor(it) }
    title = titleStr.toHtml()
    setNavigationIcon(onBackIcon)
    setNavigationOnClickListener { invokeBackClick(onBack, this) }
    return this
}

/**
 * Like initClose but leaves the toolbar background untouched.
 */
fun Toolbar.initCalendarClose(titleStr: String, onBackIcon: Int, onBack: Toolbar.() -> Unit): Toolbar {
    title = titleStr.toHtml()
    setNavigationIcon(onBackIcon)
    setNavigationOnClickListener { invokeCalendarBackClick(onBack, this) }
    return this
}

/**
 * Shows formatPrice(value) and, when isBold, sizes the integer digits after the leading ¥ at 24
 * dp. The integer part ends at the first dot, else at the w unit, else at the end, so for ¥56.78
 * it is 56 and the span covers indices 1 to 3. Null shows -.- with no span, and a non-positive
 * value gives -.- with an empty span.
 */
fun TextView.setMediumPriceText(value: Double?, isBold: Boolean): TextView {
    if (value == null) {
        text = "-.-"
        return this
    }
    val priceText = formatPrice(value)
    val spannableString = SpannableString(priceText)

    if (isBold) {
        val bigSpan = AbsoluteSizeSpan(24, true)
        val integerPart = when {
            // The dot test comes first, so a w amount with decimals is cut at its dot.
            priceText.contains(".") -> priceText.substring(1, priceText.indexOf("."))
            priceText.contains("w") -> priceText.substring(1, priceText.indexOf("w"))
            else -> priceText.substring(1)
        }
        // Start index 1 skips the ¥ sign.
        spannableString.setSpan(bigSpan, 1, integerPart.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    text = spannableString
    return this
}

/**
 * Same layout as setMediumPriceText, with a 14 dp integer part. Enlarging is on by default.
 */
fun TextView.setSmallPriceText(value: Double?, isBold: Boolean = true): TextView {
    if (value == null) {
        text = "-.-"
        return this
    }
    val priceText = formatPrice(value)
    val spannableString = SpannableString(priceText)

    if (isBold) {
        val bigSpan = AbsoluteSizeSpan(14, true)
        val integerPart = when {
            priceText.contains(".") -> priceText.substring(1, priceText.indexOf("."))
            priceText.contains("w") -> priceText.substring(1, priceText.indexOf("w"))
            else -> priceText.substring(1)
        }
        spannableString.setSpan(bigSpan, 1, integerPart.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    text = spannableString
    return this
}

/**
 * Same layout as setMediumPriceText, with a 30 dp integer part; enlarging is on by default.
 */
fun TextView.setLargePriceText(value: Double?, isBold: Boolean = true): TextView {
    if (value == null) {
        text = "-.-"
        return this
    }
    val priceText = formatPrice(value)
    val spannableString = SpannableString(priceText)

    if (isBold) {
        val bigSpan = AbsoluteSizeSpan(30, true)
        val integerPart = when {
            priceText.contains(".") -> priceText.substring(1, priceText.indexOf("."))
            priceText.contains("w") -> priceText.substring(1, priceText.indexOf("w"))
            else -> priceText.substring(1)
        }
        spannableString.setSpan(bigSpan, 1, integerPart.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    text = spannableString
    return this
}

/**
 * Applies the receiver color to each non-null argument by type: the loading tint for a
 * LoadService, a one-color tint list for a FAB or load-more footer, the color scheme for a refresh
 * layout, the text color for a TextView, and the background for a Toolbar or the three layout
 * types. Other types are ignored, and the first matching branch wins.
 */
fun Int.tintViews(vararg anyList: Any?) {
    for (view in anyList) {
        if (view != null) {
            when (view) {
                is LoadService<*> -> LoadingTintUtil.setLoadingCallback(this, view as LoadService<Any>)
                is FloatingActionButton -> {
                    // An empty state set matches every state, so this single color applies in all
                    // states.
                    val states = arrayOf(intArrayOf())
                    val colors = intArrayOf(this)
                    view.backgroundTintList = ColorStateList(states, colors)
                }
                is SwipeRefreshLayout -> view.setColorSchemeColors(this)
                is LoadMoreFooter -> {
                    val states = arrayOf(intArrayOf())
                    val colors = intArrayOf(this)
                    view.setLoadViewColor(ColorStateList(states, colors))
                }
                is Toolbar -> view.setBackgroundColor(this)
                is TextView -> view.setTextColor(this)
                is LinearLayout -> view.setBackgroundColor(this)
                is ConstraintLayout -> view.setBackgroundColor(this)
                is FrameLayout -> view.setBackgroundColor(this)
            }
        }
    }
}

/**
 * 0 turns item animation off; any other value n picks the (n - 1)th AnimationType, so n must lie
 * between 1 and the number of AnimationType values, and 1 selects the first type.
 */
fun BaseQuickAdapter<*, *>.setAnimationMode(animationMode: Int) {
    if (animationMode == 0) {
        this.animationEnable = false
    } else {
        this.animationEnable = true
        var animationIdx = animationMode - 1
        this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[animationIdx])
    }
}

/**
 * Sets swipe input and installs a FragmentListAdapter over fragments, returning the pager for
 * chaining.
 */
fun ViewPager2.initFragmentPager(fragment: Fragment, fragments: ArrayList<Fragment>, isUserInputEnabled: Boolean = true): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    this.adapter = FragmentListAdapter(fragment, fragments)
    return this
}

/**
 * Puts the anchor-home tab strip on this indicator and keeps it in step with vp.
 */
fun MagicIndicator.bindViewPagerAnchorProfile(vp: ViewPager2, titles: List<String>) {
    // The page listener passed below is a no-op, so only the indicator reacts to page changes.
    navigator = CommonNavigator(context).apply { adapter = TabAdapterPrimary(titles, vp) }
    vp.registerOnPageChangeCallback(AnchorProfilePageListener(this) {})
}

/**
 * Puts the live-room tab strip on this indicator and keeps it in step with vp.
 */
fun MagicIndicator.bindViewPagerLiveRoom(vp: ViewPager2, titles: List<String>) {
    navigator = CommonNavigator(context).apply { adapter = TabAdapterSecondary(titles, vp) }
    vp.registerOnPageChangeCallback(LiveRoomPageListener(this) {})
}

/*
统一处理 获取列表数据结果 业务
 */
fun <T> handleListResult(data: ListDataUiState<T>, baseQuickAdapter: BaseQuickAdapter<T, *>, loadService: LoadService<*>, recyclerView: SwipeRecyclerView, swipeRefreshLayout: SwipeRefreshLayout) {
    // Stops the refresh spinner and reports isEmpty and hasMore for load-more on every result,
    // whether it succeeded or failed.
    swipeRefreshLayout.isRefreshing = false
    //处理 loadmore
    recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    if (data.isSuccess) {
        // isFirstEmpty is checked before isRefresh, so an empty first page shows the empty layout
        // and leaves the adapter untouched.
        when {
            //当第一次成功,但是数据是空的时候,就显示空布局
            data.isFirstEmpty -> {
                loadService.showCallback(EmptyCallback::class.java)
            }
            data.isRefresh -> {
                // A refresh replaces the whole list; any later page is appended below.
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()
            }
            else -> {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }
    } else {
        // A failed refresh swaps the view for the error layout with the message; a failed later
        // page only reports the error on the footer and keeps the loaded items.
        if (data.isRefresh)
            loadService.showError(data.errMessage)
        else
            recyclerView.loadMoreError(0, data.errMessage)
    }
}

/**
 * Jumps straight to item 0 when far down and smooth-scrolls when near. Layout managers other than
 * the two checked do nothing, and GridLayoutManager extends LinearLayoutManager, so it takes the
 * linear branch.
 */
private fun scrollListToTop(recyclerView: RecyclerView, it: View) {
    when (recyclerView.layoutManager) {
        is StaggeredGridLayoutManager -> {
            val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            // Reads two span slots; any last fully visible position above 8 counts as far from the
            // top.
            val spanCount = 2
            val lastVisibleItemPositions = IntArray(spanCount)
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions)
            val farFromTop = lastVisibleItemPositions.any { it > 8 }

            if (farFromTop) {
                recyclerView.scrollToPosition(0)
            } else {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        is LinearLayoutManager -> {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            // A last visible position of 40 or more jumps, while 39 or less smooth-scrolls.
            val smoothThreshold = 40
            if (lastVisibleItem >= smoothThreshold) {
                recyclerView.scrollToPosition(0)
            } else {
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}

private fun updateFloatButtonVisibility(flotBtn: ImageView, screenHeight: Int, v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    // Uses integer math: on a 2400 px screen the limit is 2400 / 4 * 3 = 1800, so the button shows
    // once scrollY exceeds 1800 and is GONE at or below it.
    flotBtn.visibility = if (scrollY > screenHeight / 4 * 3) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

private fun scrollToTop(nestedScrollView: NestedScrollView, targetY: Int, it: View) {
    nestedScrollView.smoothScrollTo(0, targetY)
}

private fun runRefresh(func: () -> Unit) {
    func.invoke()
}

private fun invokeBackClick(onBack: Toolbar.() -> Unit, it: Toolbar) {
    onBack.invoke(it)
}

private fun invokeCalendarBackClick(onBack: Toolbar.() -> Unit, toolbar: Toolbar) {
    onBack.invoke(toolbar)
}

/**
 * 价格格式化：无效或非正数显示 -.-，一万及以上以 w 为单位
 */
fun formatPrice(price: Double?): String {
    // A null price becomes the text null here, which falls through to -.-.
    if ("null" != price.toString()) {
        val value = price!!
        // Zero and negative prices also give -.-.
        if (!(value <= 0.0)) {
            if (value < 10000.0) {
                // From 100 up to under 10000 the price shows no decimals, with a trailing dot
                // trimmed; below 100 it shows two decimals.
                val priceText = if (value >= 100.0) {
                    NumberUtils.format(value, 0).trimEnd('.')
                } else {
                    NumberUtils.format(value, 2)
                }
                return "¥$priceText"
            }
            // 10000 and above is shown in units of ten thousand with two decimals and a w suffix,
            // so 25000 becomes ¥, then 2.5 formatted to two decimals, then w.
            return "¥${NumberUtils.format(value / 10000.0, 2)}w"
        }
    }
    return "-.-"
}

/**
 * 解析主题属性，返回其 data 值
 */
fun Context.resolveThemeAttr(attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    // If the attribute is not in the theme, the result is whatever typedValue already held, which
    // is 0 for a fresh default.
    theme.resolveAttribute(attr, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * 图片地址未带参数时，追加 OSS 缩放处理参数
 */
fun String?.toResizedImageUrl(): String {
    // Null or empty input gives an empty string.
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    // A URL that already has a query is returned unchanged, so the processing query is not
    // appended twice.
    if (this!!.contains("?")) {
        return this
    }
    return this + "?x-oss-process=image/resize,limit_0,m_pad,h_564,w_564,color_FFFFFF/format,webp"
}

fun Bundle?.getLiveIdFromBundle(): Long {
    // A missing key and a null bundle both give 0 here.
    var liveId = this?.getLong("liveId") ?: 0L
    // 0 means not found, so the string key live_id is parsed instead: live_id "123" returns 123,
    // while text that is not a valid Long leaves 0.
    if (liveId == 0L) {
        if (this != null) {
            try {
                val liveIdText = this.getString("live_id", "0")
                if (liveIdText != null) {
                    return liveIdText.toLong()
                }
            } catch (e: Exception) {
                //格式不正确时按 0 处理
            }
        }
        liveId = 0L
    }
    return liveId
}

fun Bundle?.getCommodityId(): String {
    // The camel-case key wins; the snake-case key is read only when that one is missing or empty,
    // and a null bundle gives an empty string.
    val commodityId = this?.getString("commodityId") ?: ""
    return if (TextUtils.isEmpty(commodityId)) {
        this?.getString("commodity_id") ?: ""
    } else {
        commodityId
    }
}

fun Intent?.getLiveIdFromIntent(): Long {
    // Same fallback as getLiveIdFromBundle: the long liveId comes first, then the string live_id, and
    // otherwise 0.
    var liveId = this?.getLongExtra("liveId", 0L) ?: 0L
    if (liveId == 0L) {
        if (this != null) {
            try {
                // A missing extra gives null, which leaves 0.
                val liveIdText = this.getStringExtra("live_id")
                if (liveIdText != null) {
                    return liveIdText.toLong()
                }
            } catch (e: Exception) {
                //格式不正确时按 0 处理
            }
        }
        liveId = 0L
    }
    return liveId
}

/**
 * 组装设备信息参数
 */
fun buildDeviceParams(): HashMap<String, Any> {
    // Numeric codes are stored as text by joining them to an empty string.
    val params = HashMap<String, Any>()
    params["device_type"] = "1"
    params["os"] = "1"
    params["os_ver"] = "" + DeviceUtils.getSDKVersionName()
    params["oaid"] = ELRIVIK.instance.oaid ?: ""

    // carrier stays 0 when the SIM operator is empty or in none of the lists below; the lists map
    // operator codes to 1, 2 or 3.
    var carrier = 0
    if (!TextUtils.isEmpty((ELRIVIK.instance.context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator)) {
        val simOperator = (ELRIVIK.instance.context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        if ("46001" == simOperator || "46006" == simOperator || "46009" == simOperator) {
            carrier = 2
        } else if ("46000" == simOperator || "46002" == simOperator || "46004" == simOperator || "46007" == simOperator) {
            carrier = 1
        } else if ("46003" == simOperator || "46005" == simOperator || "46011" == simOperator) {
            carrier = 3
        }
    }
    params["carrier"] = "" + carrier

    val context = ELRIVIK.instance.context
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
    // net_type is 0 with no available network and 100 when wifi is connected or connecting;
    // otherwise the telephony networkType is mapped by the lists below to 2, 3 or 4, and any other
    // value to 1.
    val netType = if (connectivityManager == null || activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
        0
    } else {
        val state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
        if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
            100
        } else {
            when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
                1, 2, 4, 7, 11 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                13 -> 4
                else -> 1
            }
        }
    }
    params["net_type"] = "" + netType

    params["make"] = DeviceUtils.getManufacturer()
    params["model"] = DeviceUtils.getModel()
    params["adid"] = DeviceUtils.getAndroidID()
    params["ipv4"] = NetworkUtils.getIPAddress(true)
    // The mac key is added only when both wifi permissions are granted; otherwise it is absent
    // from the map.
    if (PermissionUtils.isGranted("android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE")) {
        params["mac"] = DeviceUtils.getMacAddress().lowercase(Locale.getDefault())
    }
    params["width"] = "" + ScreenUtils.getAppScreenWidth()
    params["height"] = "" + ScreenUtils.getAppScreenHeight()
    params["ppi"] = "" + ScreenUtils.getScreenDensityDpi()
    // lat and lon are always sent empty.
    params["lat"] = ""
    params["lon"] = ""
    // Catching Throwable also covers Errors such as a failed native link, so both marks fall back
    // to the placeholder text and the error is logged.
    try {
        val nativeLib = NativeLib()
        // Line breaks are stripped from boot_mark, while update_mark is stored as returned.
        params["boot_mark"] = nativeLib.getBootMarkJNI().replace("\n", "")
        params["update_mark"] = nativeLib.getUpdateMarkJNI()
    } catch (e: Throwable) {
        params["boot_mark"] = "未获取"
        params["update_mark"] = "未获取"
        LogUtils.e(e)
    }
    return params
}

//通过反射设置 ViewPager2 内部 RecyclerView 的嵌套滚动
fun ViewPager2.setPagerNestedScrolling(canScroll: Boolean) {
    // Reflection reads the private mRecyclerView field; getDeclaredField looks only at the runtime
    // class itself, and a missing field or denied access is printed and otherwise ignored.
    try {
        val field = this::class.java.getDeclaredField("mRecyclerView")
        field.apply {
            isAccessible = true
            val recyclerView = get(this@setPagerNestedScrolling) as RecyclerView
            recyclerView.isNestedScrollingEnabled = canScroll

        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }

}

/**
 * Data binding calls this for any view with a command attribute, routing each click through
 * CommandClickListener.
 */
@BindingAdapter("command")
fun bindCommand(view: View, command: ICommand) {
    view.setOnClickListener(CommandClickListener(command, view))
}

/**
 * The binding's click hook for a CommandWithView; a null command (no view model yet) binds nothing.
 */
fun doOnMulClickListener(view: View, command: CommandWithView?) {
    command?.let { bindCommand(view, it) }
}
