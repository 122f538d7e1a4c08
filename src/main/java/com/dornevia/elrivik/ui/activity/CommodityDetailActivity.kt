/*
 * Shows one product's detail, either as a bottom sheet or full screen, and can preview the
 * product's live stream in a small floating card. initViews reads the intent extras, starts the
 * detail and related-product queries, and sets up the views. The results come back through the
 * LiveData observed in initData and are bound to the banner, the discount chips, the ad card, the
 * description images, the related list and the action button. bindLivePlayer builds the ExoPlayer
 * only for a product that is live and has a stream. updateLiveVisibility ties the preview to the
 * bottom sheet state and the live status, and the lifecycle callbacks pause, prepare, stop and
 * release that same player.
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.ApiPagerResponse
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.Image
import com.dornevia.elrivik.data.model.bean.SubsidyResponse
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.databinding.ElriVikFragmentCommodityDetailBinding
import com.dornevia.elrivik.ext.enableDragging
import com.dornevia.elrivik.ext.initFloatBtn
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.resolveThemeAttr
import com.dornevia.elrivik.ext.setMediumPriceText
import com.dornevia.elrivik.ext.setPagerNestedScrolling
import com.dornevia.elrivik.ext.setSmallPriceText
import com.dornevia.elrivik.ext.showError
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ui.adapter.CommodityDetailBannerAdapter
import com.dornevia.elrivik.ui.adapter.CommodityDetailDescriptionAdapter
import com.dornevia.elrivik.ui.adapter.CommodityDetailRelateCommodityAdapter
import com.dornevia.elrivik.ui.fragment.commodity.BottomSheetActivity
import com.dornevia.elrivik.util.playerHolder
import com.dornevia.elrivik.viewmodel.state.CommodityDetailViewModel
import com.dornevia.mvvm.ext.request
import com.dornevia.mvvm.ext.view.gone
import com.dornevia.mvvm.ext.view.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kingja.loadsir.core.LoadService
import elrivik.state.FlagHolder
import app.util.DeepLinkOpener
import app.util.StatusBarUtil

/**
 * ARouter can open this screen at this path, and so can launch; initViews reads its input only
 * from the extra keys that launch writes.
 */
@Route(path = "/elrivik/commodity")
class CommodityDetailActivity : BottomSheetActivity() {

    /**
     * initViews and every bind method use this binding, so it must be assigned before initViews
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ElriVikFragmentCommodityDetailBinding

    private val viewModel: CommodityDetailViewModel by viewModels()

    /**
     * Wraps the scroll view so it can switch between loading, error and content;
     * onCommodityDetailResponse shows the error state when the detail response is null.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Sent as the first value of the FlagHolder posted to commodityEvent after a subscription
     * toggle.
     */
    private var position: Int = -1

    /**
     * Stays null until bindLivePlayer sees a live product with a stream; onCloseVideoClick is the
     * only place that sets it back to null, so every use goes through ?. calls.
     */
    private var player: ExoPlayer? = null

    /**
     * Written by bindLivePlayer and read by updateLiveVisibility; the preview can show only while
     * this is LIVING.
     */
    private var liveStatus: LiveStatus = LiveStatus.NONE

    /**
     * True when the live object has a non-null stream URL; updateLiveVisibility uses it to choose
     * between the player and the livingView placeholder.
     */
    private var hasStream: Boolean = false

    override fun initViews() {

        StatusBarUtil.setTranslucentStatusBar(this)

        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        // The retry lambda refers to loadService, which this same statement assigns; this works
        // because the lambda runs only after the assignment.
        loadService = registerLoadService(scrollView) {
            loadService.showLoading()
        }

        //返回按钮
        binding.ivPageBack.setOnClickListener { view ->
            onCloseClick(view)
        }

        // subsidy 参数兼容 "subsidyId" 或 "subsidy_id"
        val params = intent.extras
        val commodityId: String = params?.getString("commodityId") ?: ""
        // When the key is absent, getLong returns the -1 given here; the ?: -1 covers only the
        // case of no extras at all.
        val liveId: Long = params?.getLong("liveId", -1) ?: -1
        var subsidyId: String = params?.getString("subsidyId") ?: ""
        if (subsidyId.isEmpty()) {
            // 兼容 snake_case 风格：subsidy_id
            subsidyId = params?.getString("subsidy_id") ?: ""
        }
        // Bundle.getInt without a default returns 0 for a missing key, so -1 is used only when
        // there are no extras at all.
        position = params?.getInt("position") ?: -1
        // expanded comes from BottomSheetActivity; true means full-screen mode, which turns off
        // the bottom sheet behavior further down.
        expanded = params?.getBoolean("full_screen", false) ?: false

        // 全屏模式下显示返回按钮
        binding.ivPageBack.isVisible = expanded
        if (expanded) {
            binding.rootCard.radius = 0f
        }

        // Both queries start at once and neither waits for the other; their results reach the
        // observers registered in initData.
        viewModel.queryCommodityDetailData(commodityId, liveId, subsidyId)
        viewModel.queryCommodityRelateData(commodityId, liveId)

        // Dragging the floating live card opens the live room for the latest detail; before the
        // detail arrives the value is null, and openLiveRoom then only pauses the player.
        binding.layoutLiving.enableDragging {
            openLiveRoom(viewModel.commodityDetailLiveData.value)
        }

        // 点击直播卡片跳转直播详情页
        binding.layoutLiving.setOnClickListener {
            onLiveLayoutClick(it)
        }

        binding.ivLivingClose.setOnClickListener {
            onCloseVideoClick(it)
        }

        // 回到顶部按钮随 scrollView 滚动
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Ties ivUpToTop to the scroll position; this is set up only on API 23 and above.
            binding.scrollView.initFloatBtn(binding.ivUpToTop, 0)
        }

        // bottomSheetBehavior is null-safe here; when it is null no state callback is added, and
        // the back button and corner radius keep the values set above.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.ivPageBack.isVisible = true

                    binding.rootCard.radius = 0f
                    // playerHolder.player is a separate player from this screen's preview: it is
                    // paused while the sheet is expanded and resumed in any other state.
                    playerHolder.player?.pause()
                    //开启嵌套滚动
                    binding.viewPager.setPagerNestedScrolling(true)
                } else {

                    // Restores rounded 16dp corners whenever the sheet leaves the expanded state,
                    // whether it is collapsing, dragging or settling.
                    binding.rootCard.radius = ConvertUtils.dp2px(16f).toFloat()
                    binding.ivPageBack.isVisible = false
                    playerHolder.player?.play()
                    //禁止嵌套滚动
                    binding.viewPager.setPagerNestedScrolling(false)


                }

                // Runs after the look has changed, so the live preview is hidden and paused in
                // every state except expanded.
                updateLiveVisibility(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // 全屏模式下 scrollView 高度跟随容器，并取消 BottomSheetBehavior
        if (expanded) {
            // This runs on every layout pass of the root, so the scroll view keeps the container
            // height after size changes; only a changed height is set, which ends the relayout.
            // The extra post covers the first layout.
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
                android.view.ViewTreeObserver.OnGlobalLayoutListener {
                    binding.scrollView.post {
                        updateScrollHeight()
                    }
                }
            )
            binding.scrollView.post {
                updateScrollHeight()
            }
            // Full-screen mode paints the sheet white and removes its CoordinatorLayout behavior
            // so it can no longer be dragged or collapsed; the cast requires the sheet's parent to
            // be a CoordinatorLayout.
            bottomSheetLayout?.setBackgroundResource(R.color.white)
            bottomSheetLayout?.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
            }
        } else {
            // A non-full-screen sheet starts with pager nested scrolling off; the state callback
            // turns it on only when the sheet is expanded.
            binding.viewPager.setPagerNestedScrolling(false)
        }

        // 请求 commodity/native 状态，结果不处理
        viewModel.request({ getHttpRequestManager().pageStatistic("commodity", "native") }, {}, {})
    }

    /**
     * 把 scrollView 的高度设为容器的测量高度。
     */
    private fun updateScrollHeight() {
        val lp = binding.scrollView.layoutParams
        // Uses rootView's measured height when rootView exists; otherwise it falls back to the
        // sheet layout, and the !! throws a NullPointerException if both are null.
        val height = rootView?.measuredHeight ?: bottomSheetLayout?.measuredHeight!!
        // Setting layoutParams causes another layout pass, which fires the global layout listener
        // again; returning when the height already matches ends that loop.
        if (lp.height == height) return
        lp.height = height
        binding.scrollView.layoutParams = lp
    }

    override fun initData() {
        // The observers are bound to this activity's lifecycle, so they receive values only while
        // it is at least started and are removed when it is destroyed.
        viewModel.commodityDetailLiveData.observe(this, ::onCommodityDetailResponse)
        viewModel.commodityRelateLiveData.observe(this, ::onRelateCommodityResponse)

    }

    /**
     * 页面来了
     */
    override fun onResume() {
        super.onResume()
        // prepare() rebuilds a preview that was stopped (the live card's click) or failed; a
        // prepared player ignores it.
        player?.prepare()
        // play() only sets playWhenReady; when the player is null both calls do nothing.
        player?.play()
    }

    /**
     * 页面被盖住
     */
    override fun onPause() {
        super.onPause()
        // Pausing keeps the prepared media, so onResume can continue without loading the stream
        // again.
        player?.pause()
    }

    override fun onDestroy() {
        // Stops and releases the player when the screen is destroyed; the field is not set to null
        // here.
        super.onDestroy()
        player?.stop()
        player?.release()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops and releases the preview as soon as back is pressed, after super.onBackPressed has
        // started closing the screen.
        player?.stop()
        player?.release()

    }

    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, so the flags are applied again after a dialog or another
        // window gives focus back.
        super.onWindowFocusChanged(hasFocus)
        // 内容延伸到状态栏下方
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 状态栏深色字体
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Adds the light status bar flag to the layout flags set just above instead of
            // replacing them; that flag exists only from API 23.
            window.decorView.systemUiVisibility =
                (window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.statusBarColor = Color.TRANSPARENT //改状态栏颜色
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onLiveLayoutClick(view: View?) {
        // Opens the live room for the latest detail response, or does nothing if the detail has
        // not arrived yet.
        openLiveRoom(viewModel.commodityDetailLiveData.value)
        // Stopped, not released: onResume prepares it again on the way back, onDestroy releases it.
        player?.apply {
            stop()
        }
    }

    /**
     * 直播视频关闭
     */
    private fun onCloseVideoClick(view: View) {
        // Unlike the live card's click, this releases the player and sets it to null, so
        // onResume's prepare and play do nothing afterwards and a later live response builds a new
        // player.
        player?.apply {
            stop()
            release()
        }
        player = null
        binding.layoutLiving.isVisible = false
    }

    /**
     * 处理商品响应数据
     */
    private fun onCommodityDetailResponse(response: CommodityDetailResponse?) {
        // A null response shows the error state with an empty message and skips all the binding
        // below.
        response ?: return loadService.showError("")
        bindCommodity(response)

        // If displayImages is empty, the main picture is added so the banner has one page; for
        // example, an empty list becomes [pic], and the indicator shows page 1 of 1. When pic is
        // null an empty string is added. A null list skips the banner and the indicator.
        val images = response.displayImages as MutableList<String>?
        if (images?.isEmpty() == true) {
            images.add(response.pic ?: "")
        }

        images?.run {
            updatePageIndicator(position = 0, count = size)

            val adapter = CommodityDetailBannerAdapter(this)
            binding.viewPager.adapter = adapter

            // Each response adds its own callback, and each one reports the size of its own list.
            // onPageScrolled runs during a drag, so the indicator updates as the user swipes; with
            // 3 images, reaching the last page gives position 2, shown as 3 of 3.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    updatePageIndicator(position, count = this@run.size)
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        }
        // The ad card is made visible only when adCard is present; otherwise its visibility stays
        // as the layout defines it.
        response.adCard?.let { adData ->
            binding.adCardView.visibility = View.VISIBLE

            binding.adCardView.setViewModel(viewModel)
            binding.adCardView.setFeedCard(adData)
            // The close handler hides the card on the next animation frame instead of hiding it
            // during the close callback itself.
            binding.adCardView.onClickClose = {
                onAdCardClose(it)
            }
        }

        // Copies detailImages into a new list; null gives an empty list, which hides the whole
        // description section.
        val detailImages = ArrayList<Image>().apply {
            response.detailImages?.run(::addAll)
        }

        binding.descriptionItem.run {
            root.isVisible = detailImages.isNotEmpty()
            recyclerView.adapter = CommodityDetailDescriptionAdapter(
                detailImages,
                R.layout.kbl_sdk_item_commodity_detail_image
            )

        }

        //处理直播间正在直播和正在播放
        bindLivePlayer(response)
    }

    private fun onAdCardClose(feedCard: FeedCard) {
        // Posting to the next animation frame moves the hide out of the card's own close-click
        // handling.
        binding.adCardView.postOnAnimation {
            hideAdCard()
        }
    }

    private fun hideAdCard() {
        binding.adCardView.visibility = View.GONE
        // Asks for a new layout from the root so the space left by the hidden card is taken back.
        binding.root.requestLayout()
    }

    /**
     * 查询直播间其他商品
     */
    private fun onRelateCommodityResponse(response: ApiPagerResponse<ArrayList<CommodityDetailResponse>>) {
        // The section is visible only for a non-empty list; a null or empty list hides it and
        // skips binding.
        binding.layoutRelateCommodity.root.isVisible = response.list?.isNotEmpty() == true
        response.list?.takeIf { it.isNotEmpty() }?.run(::bindRelateCommodities)
    }

    private fun onRelateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        player?.pause()
        // The cast assumes the related adapter holds CommodityDetailResponse items; a missing live
        // id or commodity id is passed on as 0 or an empty string.
        val item = adapter.getItem(position) as CommodityDetailResponse
        player?.pause()
        LiveListActivity.launch(this, item.live?.id ?: 0L, item.commodityId ?: "")
    }

    private fun onCommodityActionClick(item: CommodityDetailResponse) {
        val platform = Platform.byType(item.platform)

        // The action follows the live status: LIVING opens the live link, WAITING toggles the sale
        // reminder, and NONE opens the store page, asking for a subsidy first if there is one.
        when (LiveStatus.byType(item.liveStatus)) {
            LiveStatus.LIVING -> {
                // If live or its link is null, an empty link is passed to the opener.
                val liveLink = item.live?.link ?: ""

                when (platform) {
                    Platform.TAOBAO -> {
                        // 跳转淘宝
                        DeepLinkOpener.openTbOpenPage(this, liveLink)
                    }
                    Platform.DOUYIN -> {
                        //抖音平台直接跳转
                        DeepLinkOpener.openDeepLink(this, liveLink, platform)
                    }
                    else -> {
                        //其他平台跳转
                        DeepLinkOpener.openDeepLink(this, liveLink)
                    }
                }
                // The player is paused after the external page is opened, so the preview does not
                // keep playing behind it.
                player?.pause()
            }
            LiveStatus.WAITING -> {
                val subscribeState: Int = item.subscribe

                viewModel.subscribe(
                    item, subscribeState,
                    {
                        // Flips the stored state: 0 becomes 1, 1 becomes 0, and 2 becomes 1. mod
                        // never returns a negative value for a positive divisor, so -1 becomes 0.
                        val subscribe = (subscribeState + 1).mod(2)
                        // The item is changed in place only after the request succeeds, so the
                        // button shows the old state until the server confirms.
                        item.subscribe = subscribe

                        updateStatusButton(item)

                        // The message depends on the state before the toggle: 0 means a reminder
                        // was just set, and any other value means it was cancelled.
                        ToastUtils.showShort(
                            if (subscribeState == 0) "订阅成功" else "取消订阅成功"
                        )

                        // Sends the new state to app-wide view models, so other screens observing
                        // these events can update the same product.
                        ELRIVIK.appViewModelInstance.subscribeStateEvent.value =
                            SubscribeStateChanged(
                                item.commodityId ?: "",
                                item.liveId,
                                item.subscribe
                            )

                        // The third value is true only when the new state is 1.
                        ELRIVIK.eventViewModelInstance.commodityEvent.value = FlagHolder(
                            position, 0, item.subscribe == 1
                        )
                    },
                    {
                        ToastUtils.showLong(it)
                    }
                )
            }
            LiveStatus.NONE -> {
                //只有淘宝平台才判断有没有补贴
                if (platform == Platform.TAOBAO) {
                    // Only a Taobao product with a positive subsidy requests one; with no subsidy
                    // it opens item.link directly.
                    if (item.subsidy > 0) {
                        viewModel.acquireSubsidy(
                            item,
                            { response: SubsidyResponse? ->
                                val redirectUrl = response?.redirectUrl

                                // A redirect URL that is null, empty or blank falls back to
                                // item.link.
                                if (redirectUrl?.isNotBlank() == true) {
                                    DeepLinkOpener.openTbOpenPage(this, redirectUrl)
                                } else {
                                    DeepLinkOpener.openTbOpenPage(this, item.link)
                                }
                            },
                            { msg ->
                                ToastUtils.showShort(msg)
                            }
                        )
                    } else {
                        DeepLinkOpener.openTbOpenPage(this, item.link)
                    }
                } else {
                    // Every other platform opens item.link through the generic deep link opener.
                    DeepLinkOpener.openDeepLink(this, item.link)
                }
            }
        }
    }

    private fun updateLiveVisibility(newState: Int?) {
        // 仅在 BottomSheet 展开（或状态未知）且直播中时显示直播窗口
        if ((newState != null && newState != BottomSheetBehavior.STATE_EXPANDED)
            || liveStatus != LiveStatus.LIVING
        ) {
            binding.livingView.isVisible = false
            binding.layoutLiving.isVisible = false
            player?.pause()
        } else {
            // When the preview may show, livingView acts as the placeholder only when there is no
            // stream. layoutLiving is not made visible here; that happens in onIsPlayingChanged
            // once playback actually starts.
            binding.livingView.isVisible = hasStream.not()

            if (hasStream) player?.play()
        }
    }

    private fun openLiveRoom(item: CommodityDetailResponse?) {
        // Pauses the preview before opening the live room; a null item only pauses, and a missing
        // live id is sent as 0.
        player?.pause()
        item?.run { LiveRoomActivity.launch(this@CommodityDetailActivity, live?.id ?: 0L) }

    }

    private fun bindRelateCommodities(others: List<CommodityDetailResponse>) {
        // The cast works because the list comes from the response as an ArrayList.
        val adapter = CommodityDetailRelateCommodityAdapter(
            others as ArrayList<CommodityDetailResponse>,
            R.layout.kbl_sdk_item_relate_commodity
        ).apply {
            setOnItemClickListener(::onRelateItemClick)
        }

        binding.layoutRelateCommodity.run {
            // Fills the count placeholder of the string resource with the number of related
            // products.
            commodityCountTv.text = getString(R.string.kbl_sdk_living_commodity_count).format(others.size)
            recyclerView.adapter = adapter
        }
    }

    private fun updatePageIndicator(position: Int, count: Int) {
        // Turns the pager's 0-based position into a 1-based page number for the resource's two
        // placeholders.
        binding.tvImageIndicator.text = getString(R.string.kbl_sdk_string_paging_divide).format(
            position + 1,
            count
        )
    }

    private fun bindCommodity(item: CommodityDetailResponse) {
        binding.commodityDetail = item

        // Applies the data binding now instead of on the next frame, so the values set by hand
        // below are written after it.
        binding.executePendingBindings()

        // Commodity block.
        binding.commodityLayout.priceTv.setSmallPriceText(item.price)
        binding.commodityLayout.priceDescTv.text = item.priceDesc


        updateStatusButton(item)

        // Discount chips: coupon / subsidy.
        if (item.subsidy > 0 || item.coupon > 0) {
            // Old chips are cleared only when at least one new chip will be added.
            binding.commodityLayout.discountTagLayout.removeAllViews()

            // Add coupon chip on the left.
            if (item.coupon > 0) {
                val couponChip = TextView(ContextThemeWrapper(this, R.style.kbl_sdk_discount_tag_text_style))
                binding.commodityLayout.discountTagLayout.addView(couponChip)
                couponChip.text = getString(R.string.kbl_sdk_string_commodity_coupon).format(item.coupon)
            }

            // Counted after the coupon chip may have been added, so this is true exactly when a
            // coupon chip exists.
            val hasCouponLabel = binding.commodityLayout.discountTagLayout.childCount >= 1

            // Add subsidy chip on the right (left margin only when coupon exists).
            if (item.subsidy > 0) {
                val subsidyChip = TextView(ContextThemeWrapper(this, R.style.kbl_sdk_discount_tag_text_margin_style))
                binding.commodityLayout.discountTagLayout.addView(subsidyChip)
                subsidyChip.text = getString(R.string.kbl_sdk_string_commodity_subsidy).format(item.subsidy)
                if (hasCouponLabel) {
                    // addView without params gives the chip the parent's default layout params, so
                    // this cast requires discountTagLayout to be a LinearLayout. With a coupon of
                    // 5 and a subsidy of 10, the subsidy chip gets a 4dp left margin; with no
                    // coupon it gets no margin.
                    val params = subsidyChip.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(
                        ConvertUtils.dp2px(4f), 0, 0, 0
                    )
                    subsidyChip.layoutParams = params
                }
            }
        }
        binding.commodityLayout.platformTv.text = Platform.byType(item.platform).displayName

        binding.commodityLayout.liveNormalPriceTv.setMediumPriceText(item.commodityStatistics?.priceFrequent, false)
        binding.commodityLayout.tmallPriceTv.setMediumPriceText(item.commodityStatistics?.priceOfficial, false)
        binding.commodityLayout.live30CheapestPriceTv.setMediumPriceText(item.commodityStatistics?.price30Day, false)

        // The listener captures this item, so updateStatusButton's in-place subscription change is
        // seen on the next click, and a new response replaces the listener.
        binding.container.setOnClickListener { onCommodityActionClick(item) }
    }

    private fun updateStatusButton(item: CommodityDetailResponse) {
        // Shown by default; only the NONE branch hides it again.
        binding.commodityLayout.liveStatusTv.isVisible = true
        when (LiveStatus.byType(item.liveStatus)) {
            LiveStatus.NONE -> {
                binding.commodityLayout.liveStatusTv.isVisible = false
                binding.btnIcon.gone()
                // 有补贴或者优惠券显示“领取福利”，反之显示“立即购买”
                binding.titleText.text = if (item.coupon > 0 || item.subsidy > 0) {
                    "领取福利"
                } else {
                    "立即购买"
                }
                binding.titleText.setTextColor(Color.WHITE)
                binding.container.setBackgroundResource(R.mipmap.kbl_sdk_link_live_room_button_bg_none)
            }
            LiveStatus.LIVING -> {
                binding.commodityLayout.liveStatusTv.text = "直播中"
                // The platform name comes from the anchor's platform, not the product's own
                // platform field used elsewhere.
                binding.titleText.text = "直达${item.anchor?.platform.let { Platform.byType(it).displayName }}直播间"
                binding.titleText.setTextColor(Color.WHITE)
                binding.container.setBackgroundResource(R.mipmap.kbl_sdk_link_live_room_button_bg)

                // 正在直播样式的时候，隐藏前面的icon
                binding.btnIcon.gone()
            }
            LiveStatus.WAITING -> {
                binding.commodityLayout.liveStatusTv.text = item.liveStatus.let { LiveStatus.byType(it).displayName.toString() }
                binding.btnIcon.visible()
                // 即将直播的按钮区分是否设置提醒
                if (item.subscribe == 1) {
                    binding.titleText.text = "开卖提醒已设置"
                    binding.titleText.setTextColor(this.resolveThemeAttr(R.attr.kbl_sdk_colorSecondaryText))
                    binding.btnIcon.setImageResource(R.mipmap.kbl_sdk_detail_page_btn_alarm_yes)
                    binding.container.setBackgroundResource(R.drawable.kbl_sdk_detail_page_btn_bg_waiting_yes)
                } else {
                    binding.titleText.text = "开卖提醒"
                    binding.titleText.setTextColor(this.resolveThemeAttr(R.attr.kbl_sdk_colorPrimaryText))
                    binding.btnIcon.setImageResource(R.mipmap.kbl_sdk_detail_page_btn_alarm_no)
                    binding.container.setBackgroundResource(R.drawable.kbl_sdk_detail_page_btn_bg_waiting_no)
                }
            }
        }
    }

    private fun bindLivePlayer(item: CommodityDetailResponse) {
        liveStatus = LiveStatus.byType(item.liveStatus)


        // Any non-null stream counts, even an empty string.
        hasStream = item.live?.stream != null

        //只有直播中的商品才预览直播视频
        if (liveStatus == LiveStatus.LIVING && hasStream) {
            val mediaItem = MediaItem.fromUri(item.live?.stream!!)
            // One player is reused across responses; setMediaItem replaces the previous stream
            // before prepare.
            if (player == null) {
                player = ExoPlayer.Builder(this)
                    .build()
            }
            binding.playerView.player = player

            player?.setMediaItem(mediaItem)
            player?.prepare()
        }
        // A listener is added on every call while a player exists, whether or not a stream was set
        // up in this call.
        player?.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // The floating card appears only once playback really starts, and the placeholder
                // is hidden at the same moment.
                if (isPlaying) {
                    binding.layoutLiving.isVisible = true
                    binding.livingView.isVisible = false
                }
                println("onIsPlayingChanged $isPlaying")
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                println("onPlayerError 前播放错误${error.errorCode}")

                // On a playback error the placeholder is shown; layoutLiving keeps its current
                // visibility.
                binding.livingView.isVisible = true
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                println("onPlayerErrorChanged ${error?.errorCodeName}")
            }
        })

        // Passes the sheet's current state so the first visibility matches it; a null behavior
        // passes null, which counts as expanded.
        updateLiveVisibility(bottomSheetBehavior?.state)

        // 直播窗口点击跳转直播间
        binding.livingView.setOnClickListener {
            // Clicking the placeholder opens the live room for the product bound in this call.
            onOpenLiveClick(item)
        }
    }

    private fun onOpenLiveClick(item: CommodityDetailResponse) {
        openLiveRoom(item)
    }

    companion object {
        fun launch(
            context: Activity,
            fullScreen: Boolean = true,
            commodityId: String,
            liveId: Long? = -1,
            subsidyId: String? = null,
            position: Int = -1
        ) {
            val intent = Intent(context, CommodityDetailActivity::class.java)
            val bundle = Bundle().apply {
                putBoolean("full_screen", fullScreen)
                putString("commodityId", commodityId)
                // A null liveId is stored as -1, the same value initViews uses for a missing one.
                putLong("liveId", liveId ?: -1)
                // A null subsidyId is stored as null; initViews then reads it as empty and checks
                // subsidy_id, which launch never writes, so it stays empty.
                putString("subsidyId", subsidyId)
                putInt("position", position)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            // Called right after startActivity, so it sets this screen's opening animation: slide
            // in from the right for full screen, push up from the bottom for the sheet.
            if (fullScreen) {
                context.overridePendingTransition(R.anim.kbl_sdk_slide_in_right, R.anim.kbl_sdk_slide_out_left)
            } else {
                context.overridePendingTransition(R.anim.kbl_sdk_push_bottom_in, R.anim.kbl_sdk_push_bottom_out)
            }
        }
    }
}
