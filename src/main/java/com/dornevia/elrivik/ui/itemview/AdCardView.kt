/*
 * Shows one advertisement card in a feed, picking between a Ks native ad, an ADX bid fetched
 * through the view model, and a fixed placeholder image. Callers set the view model before binding
 * a FeedCard, because requests and reports read it. setFeedCard orders the card's slot_priority
 * list; showAd then either shows an ad already cached on the AdFeedCard or walks the list one slot
 * at a time, moving to the next slot on failure until a placeholder is shown. Loaded ads are
 * stored back on the card, and an asynchronous answer is shown only while the view still holds the
 * card it was asked for. Impressions and clicks go through AdReportManager, and ADX clicks try a
 * deeplink with a timed landing-page fallback.
 */
package com.dornevia.elrivik.ui.itemview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.databinding.DataBindingUtil
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.AdFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.ad.ADX
import com.dornevia.elrivik.data.model.bean.ad.AdPriority
import com.dornevia.elrivik.data.model.bean.ad.KsAdProxy
import com.dornevia.elrivik.data.model.enums.AdPlatformTypeEnum
import com.dornevia.elrivik.data.model.enums.AdTypeEnum
import com.dornevia.elrivik.data.model.enums.ErrorCodeMapping
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.databinding.ElriVikWidgetAdCardBinding
import com.dornevia.elrivik.util.AdReportManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import com.dornevia.mvvm.ext.util.toJson
import com.dornevia.mvvm.ext.view.gone
import com.dornevia.mvvm.ext.view.visible
import com.dornevia.mvvm.network.AppException
import com.kwad.components.ad.c.c
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import app.util.DeepLinkOpener
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

open class AdCardView : FrameLayout, KsNativeAd.AdInteractionListener {
    /**
     * Ks load attempts left for the current priority. It is reset to 2 on attach and set to 0 on
     * detach and after a successful load. Starting from 2, a first 40003 error decrements it to 1
     * and retries; a second decrements it to 0 and moves to the next priority. The current value
     * also forms part of the Ks thirdPlatformAmpId.
     */
    var retryCount = AtomicInteger(2)
    /**
     * Read from the kbl_sdk_ad_type attribute in the constructor. It is used only to pick the
     * default slot id in sortSlotPriority.
     */
    var adType = AdTypeEnum.DOUBLE_FEED
    /**
     * Default ADX slot id for each ad type, used only when a card arrives without slot priorities.
     */
    val slotIdByType = arrayMapOf<AdTypeEnum, Long>(
        Pair(AdTypeEnum.DOUBLE_FEED, 8_485_000_001L),
        Pair(AdTypeEnum.LIVE_FLOW, 8_485_000_003L),
        Pair(AdTypeEnum.ANCHOR_HOME, 8_485_000_004L),
        Pair(AdTypeEnum.COMMODITY_DETAIL, 8_485_000_002L),
        Pair(AdTypeEnum.HOME_LUCKY_BAG, 8_485_000_005L),
    )
    /**
     * Called with the bound FeedCard when the close view is tapped. The default does nothing.
     */
    var onClickClose: ((FeedCard) -> Unit) = { }

    lateinit var binding: ElriVikWidgetAdCardBinding

    /**
     * Set only by setFeedCard, and only for cards of type AD; adCard is that card's obj.
     */
    private lateinit var feedCard: FeedCard
    private lateinit var adCard: AdFeedCard
    /**
     * Set by setViewModel. It must be set before an ad is requested or reported.
     */
    private lateinit var viewModel: BaseViewModel

    /**
     * Each shorter constructor passes defaults down to the four-argument one, so inflation and
     * attribute reading happen exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // binding refers to them.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.kbl_sdk_widget_ad_card,
            this,
            true
        )

        // When no attribute is given, the type falls back to DOUBLE_FEED.
        context.obtainStyledAttributes(attrs, R.styleable.kbl_sdk_AdCardView).also { ta ->
            adType = AdTypeEnum.byType(
                ta.getInt(
                    R.styleable.kbl_sdk_AdCardView_kbl_sdk_ad_type,
                    AdTypeEnum.DOUBLE_FEED.type
                )
            )
        }.recycle()

        // Tapping close needs setFeedCard to have already bound an AD card, since feedCard is
        // lateinit.
        binding.closeView.setOnClickListener {
            onClickClose(feedCard)
        }
    }

    /**
     * Cards that are not AD are ignored, which leaves the previous card and its display unchanged.
     */
    open fun setFeedCard(feedCard: FeedCard) {
        if (feedCard.cardType != FeedCardType.AD) {
            return
        }
        this.feedCard = feedCard
        // For an AD card, obj has to be an AdFeedCard, or the cast throws ClassCastException.
        adCard = this.feedCard.obj as AdFeedCard
        // Sorting comes before showAd so that a card with no priorities receives its one default
        // entry before the request path reads the list.
        sortSlotPriority(adCard)
        showAd()
    }

    open fun setViewModel(stateViewModel: BaseViewModel) {
        viewModel = stateViewModel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach resets all three images to the loading drawable; showAd is not called again
        // here.
        findViewById<ImageView>(R.id.kw_img).setImageResource(R.drawable.kbl_sdk_image_loading_double)
        findViewById<ImageView>(R.id.adx_img).setImageResource(R.drawable.kbl_sdk_image_loading_double)
        findViewById<ImageView>(R.id.place_holder_ad_img).setImageResource(R.drawable.kbl_sdk_image_loading_double)
        if (this::adCard.isInitialized) {
            // A cached ADX ad fires its impression URLs again every time the view is attached.
            adCard.adxAD?.let {
                reportImpressions(it)
            }
        }
        retryCount.set(2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the count at 0, a pending 40003 retry decrements it below 1 and moves to the next
        // priority instead of loading again.
        retryCount.set(0)
    }

    fun setDraggable(canDrag: Boolean) {}

    /**
     * Ks click callback. It reports a "clk" union effect for the bound card; a null ad reports
     * nothing.
     */
    override fun onAdClicked(view: View?, ad: KsNativeAd?) {
        if (ad != null) {
            ad as c
            LogUtils.d("KUAISHOU", "reportUnionEffect", "clk", adCard)
            AdReportManager.reportUnionEffect(
                viewModel,
                adCard,
                "clk",
                AdPlatformTypeEnum.KS
            )
        }
    }

    /**
     * Ks impression callback. It logs the ad as JSON through KsAdProxy and reports an "imp" union
     * effect for the bound card.
     */
    override fun onAdShow(ad: KsNativeAd?) {
        if (ad != null) {
            val ks = KsAdProxy(ad as c)
            LogUtils.d("ELRIVIK", ks.toJson())
            LogUtils.d("KUAISHOU", "reportUnionEffect", "imp", adCard)
            AdReportManager.reportUnionEffect(
                viewModel,
                adCard,
                "imp",
                AdPlatformTypeEnum.KS
            )
        }
    }

    override fun handleDownloadDialog(listener: DialogInterface.OnClickListener?): Boolean {
        return false
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    /**
     * A non-empty list is sorted ascending by priority, so [3, 1, 2] becomes [1, 2, 3]. A null or
     * empty list is replaced by one ADX entry that has the ad type's default slot id and priority
     * 2.
     */
    fun sortSlotPriority(data: AdFeedCard) {
        if (data.slot_priority != null && !data.slot_priority.isNullOrEmpty()) {
            data.slot_priority = data.slot_priority?.sortedWith(AdSlotPriorityComparator())
        } else {
            data.slot_priority = mutableListOf<AdPriority>().also {
                it.add(
                    AdPriority(
                        slotIdByType[adType].toString(),
                        AdPlatformTypeEnum.ADX.type,
                        2
                    )
                )
            }
        }
    }

    /**
     * Cached results are checked in a fixed order: Ks ad, then ADX ad, then placeholder. Only a
     * card with none of these starts a request.
     */
    fun showAd() {
        if (adCard.ksAD != null) {
            // This view is both the registered container and the interaction listener; the context
            // has to be an Activity.
            adCard.ksAD?.registerViewForInteraction(context as Activity, this, arrayListOf(this).toList(), this)
            visible()
            binding.kwImg.load(adCard.ksAD?.imageList?.get(0)?.imageUrl) {
                crossfade(false)
            }
            showKsImageOnly()
        } else if (adCard.adxAD != null) {
            showAdxImage(adCard.adxAD!!)
        } else if (adCard.placeHolder != null) {
            showPlaceholder()
        } else {
            LogUtils.d("AD-SORT-BEFORE", adCard.slot_priority)
            // The list is sorted again with the same ascending order that sortSlotPriority used.
            adCard.slot_priority = adCard.slot_priority?.sortedWith(AdPriorityComparator())
            LogUtils.d("AD-SORT-AFTER", adCard.slot_priority)
            adCard.slot_priority?.let {
                if (it.isNotEmpty()) {
                    // Only the first entry is requested here. Later entries are reached through
                    // loadNextPriority when a load fails.
                    requestAdPriority(it[0])
                }
            }
        }
        // This records touch coordinates for the click-URL macros. It returns false so the
        // click listener still fires. Both are set on every path, a cached ADX ad's too.
        findViewById<ImageView>(R.id.adx_img).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // event.x and event.y are relative to the touched view, not to the screen.
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    touchUpX = event.x
                    touchUpY = event.y
                }
            }
            false
        }
        findViewById<ImageView>(R.id.adx_img).setOnClickListener {
            handleAdxClick(adCard.adxAD)
        }
    }

    /**
     * The last recorded touch positions, used in the click URLs. They stay 0 until the image is
     * first touched and are not cleared between clicks.
     */
    var touchDownX = 0.0f
    var touchDownY = 0.0f
    var touchUpX = 0.0f
    var touchUpY = 0.0f
    /**
     * A null adx does nothing. Otherwise every click URL of the first bid is fired, then the
     * deeplink is tried, and the landing page is opened either right away or after a delay.
     */
    fun handleAdxClick(adx: ADX?) {
        adx?.let {
            // Only seatbid[0].bid[0] is read. Each URL that is not http or https is skipped.
            it.seatbid?.get(0)?.bid?.get(0)?.monitor?.click_urls?.forEach {
                if (URLUtil.isNetworkUrl(it)) {
                    // Both timestamps come from one reading. For example, nowMillis 123456789
                    // gives __TS__=123456789 and __TS__SECOND__=123456.
                    System.currentTimeMillis().let { nowMillis ->
                        AdReportManager.report(
                            Uri.parse(it).buildUpon()
                                .appendQueryParameter("__TS__", nowMillis.toString())
                                .appendQueryParameter(
                                    "__TS__SECOND__",
                                    (nowMillis / 1000).toString()
                                )
                                .appendQueryParameter(
                                    "__DOWN_X__",
                                    (touchDownX).toString()
                                )
                                .appendQueryParameter(
                                    "__DOWN_Y__",
                                    (touchDownY).toString()
                                )
                                .appendQueryParameter(
                                    "__UP_X__",
                                    (touchUpX).toString()
                                )
                                .appendQueryParameter(
                                    "__UP_Y__",
                                    (touchUpY).toString()
                                )
                                .build().toString()
                        )
                    }
                }
            }
            // Missing values become empty strings, and the TextUtils.isEmpty checks below treat
            // those as absent.
            val deeplink = adx.seatbid?.get(0)?.bid?.get(0)?.deeplink ?: ""
            val landingPage = adx.seatbid?.get(0)?.bid?.get(0)?.landing ?: ""
            // Cleared on each click so that only backgrounding after this click counts.
            deeplinkInvoked = 0
            if (!TextUtils.isEmpty(deeplink)) {
                // Holds the listener so that its own onForeground can unregister it.
                var appStatusListener: Utils.OnAppStatusChangedListener? = null
                val listener = object : Utils.OnAppStatusChangedListener {
                    override fun onForeground(activity: Activity?) {
                        // Coming back to the foreground within 1000 ms of going to the background
                        // clears the mark. For example, background at t and foreground at t+400
                        // resets deeplinkInvoked to 0, so the delayed fallback still opens the
                        // landing page. abs covers either clock order, and a zero mark gives a
                        // huge elapsed value that changes nothing.
                        abs(System.currentTimeMillis() - deeplinkInvoked).let { elapsed ->
                            if (elapsed < 1000L) {
                                deeplinkInvoked = 0
                            }
                        }
                        // The return ends the round trip, so the listener unregisters itself and
                        // acts only once.
                        appStatusListener?.let {
                            AppUtils.unregisterAppStatusChangedListener(it)
                        }
                    }

                    override fun onBackground(activity: Activity?) {
                        // Backgrounding marks the deeplink as taken.
                        deeplinkInvoked = System.currentTimeMillis()
                    }
                }
                appStatusListener = listener
                AppUtils.registerAppStatusChangedListener(
                    listener
                )
                // When the deeplink opens, the decision waits 5000 ms. When it fails, execution
                // falls through to the immediate landing-page navigation.
                if (DeepLinkOpener
                        .openDeepLink(context as Activity, deeplink)
                ) {
                    // Fall back to the landing page if the app was not sent to the background
                    this.postDelayed({
                        // An app that never went to the background (or is still there) leaves it.
                        AppUtils.unregisterAppStatusChangedListener(listener)
                        // The landing page opens only if no backgrounding is still marked and a
                        // landing URL exists, using the same routing order as the immediate path
                        // below.
                        if (deeplinkInvoked == 0L && !TextUtils.isEmpty(
                                landingPage
                            )
                        ) {
                            if (!ELRIVIK.instance.schemeUrl.isNullOrEmpty()) {
                                ARouter.getInstance()
                                    .build(ELRIVIK.instance.schemeUrl)
                                    .withString("url", landingPage)
                                    .navigation()
                            } else if (!ELRIVIK.instance.webViewAction(landingPage)) {
                                LogUtils.d("GOTO URL: [${landingPage}]")
                                ARouter.getInstance().build(
                                    "/elrivik/webview"
                                )
                                    .withString("url", landingPage).navigation()
                            }
                        }
                    }, 5000)
                    // Skips the immediate navigation, so each click opens the landing page through
                    // only one of the two paths.
                    return
                }
                // A deeplink that failed to open no longer needs the listener.
                AppUtils.unregisterAppStatusChangedListener(listener)
            }
            // Routing order: the host's schemeUrl route first. If schemeUrl is empty,
            // webViewAction is tried. If that returns false, the built-in /elrivik/webview route is
            // used.
            if (!TextUtils.isEmpty(landingPage)) {
                if (!ELRIVIK.instance.schemeUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build(ELRIVIK.instance.schemeUrl)
                        .withString("url", landingPage)
                        .navigation()
                } else if (!ELRIVIK.instance.webViewAction(landingPage)) {
                    LogUtils.d("GOTO URL: [${landingPage}]")
                    ARouter.getInstance().build(
                        "/elrivik/webview"
                    )
                        .withString("url", landingPage).navigation()
                }
            }
        }
    }

    /**
     * 0 means no lasting background move has been seen since the last click; otherwise it is the
     * time in milliseconds when the app went to the background. The click handler, its listener
     * and the delayed fallback all share it.
     */
    var deeplinkInvoked: Long = 0

    private fun requestAdPriority(priority: AdPriority) {
        // KS entries load through the Ks SDK; every other sdk_type goes to the ADX request.
        when (AdPlatformTypeEnum.byType(priority.sdk_type)) {
            AdPlatformTypeEnum.KS -> {
                showKsImageOnly()
                loadKsAd(priority)
            }

            else -> {
                // One random UUID serves as both the card's thirdPlatformAmpId and the request id
                // sent with getOneADX.
                UUID.randomUUID().toString().let {
                    // The answer belongs to the card it was asked for, though the view may have
                    // been rebound to another meanwhile.
                    val card = adCard
                    card.thirdPlatformAmpId = it
                    viewModel.request({
                        getHttpRequestManager().getOneADX(
                            it,
                            priority.id!!
                        )
                    }, {
                        // The result is cached on the card, so showAd renders it directly on later
                        // binds; it is shown only while the view still holds that card.
                        card.adxAD = it
                        if (card === adCard) showAdxImage(it)
                        // A success is reported with status 1, even when the view no longer shows
                        // this card.
                        AdReportManager.reportThirdPlatform(
                            viewModel,
                            card,
                            AdPlatformTypeEnum.ADX,
                            1,
                            ""
                        )
                    }, {
                        // An error matching ERROR_AD is reported as status 0; any other error is
                        // reported as -1.
                        if (it.errCode == ErrorCodeMapping.ERROR_AD.code) {
                            AdReportManager.reportThirdPlatform(
                                viewModel,
                                card,
                                AdPlatformTypeEnum.ADX,
                                0,
                                it.errorMsg
                            )
                        } else {
                            AdReportManager.reportThirdPlatform(
                                viewModel,
                                card,
                                AdPlatformTypeEnum.ADX,
                                -1,
                                it.errorMsg
                            )
                        }
                        // Moves on to the next priority only while the view still holds this card.
                        if (card === adCard) continueWithPriority(priority)
                    })
                }
            }
        }
    }

    /**
     * Of the three image views, only the Ks image stays visible.
     */
    private fun showKsImageOnly() {
        binding.kwImg.visible()
        binding.adxImg.gone()
        binding.placeHolderAdImg.gone()
    }

    private fun loadKsAd(priority: AdPriority) {
        // The slot id is parsed from priority.id; a null or non-numeric id becomes 0.
        val scene = KsScene.Builder(priority.id?.let {
            try {
                it.toLong()
            } catch (e: Exception) {
                0L
            }
        } ?: 0L)
            .width(AutoSizeUtils.dp2px(context, 171f))
            .adNum(3)
            .build()
        // For example, card id "ab" with 2 attempts left gives "ab-2", and a null id gives "-2".
        adCard.thirdPlatformAmpId = "${adCard.id ?: ""}-${retryCount.get()}"
        // A view rebound to another card meanwhile drops the answers asked for this one.
        val card = adCard
        // When the SDK has no load manager, the next priority is requested.
        if (KsAdSDK.getLoadManager() == null) {
            loadNextPriority(priority)
        }
        KsAdSDK.getLoadManager()?.loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, msg: String) {
                if (card !== adCard) return
                LogUtils.e("ELRIVIK", "error with code:$code and message:${msg}")
                // Error 40003 is reported as status 0 and retried; other codes are reported as -1
                // and move on.
                if (code == 40003) {
                    AdReportManager.reportThirdPlatform(
                        viewModel,
                        adCard,
                        AdPlatformTypeEnum.KS,
                        0,
                        msg
                    )
                } else {
                    AdReportManager.reportThirdPlatform(
                        viewModel,
                        adCard,
                        AdPlatformTypeEnum.KS,
                        -1,
                        msg
                    )
                }
                // Waits 500 ms before retrying or moving on, and checks the bound card again
                // because the view may have been rebound during the delay.
                this@AdCardView.postDelayed({
                    if (card !== adCard) return@postDelayed
                    if (code == 40003) {
                        // Any Throwable raised by the retry or the move to the next priority is
                        // swallowed, so no exception escapes the posted runnable.
                        try {
                            if (retryCount.decrementAndGet() > 0) {
                                loadKsAd(priority)
                            } else {
                                LogUtils.e("ELRIVIK", "kw retry more than 5 times, display holder")
                                loadNextPriority(priority)
                            }
                            LogUtils.d("KUAISHOU", "reportUnionView", adCard)
                        } catch (ignore: Throwable) {
                        }
                    } else {
                        try {
                            continueWithPriority(priority)
                            LogUtils.d("KUAISHOU", "reportUnionView", adCard)
                        } catch (ignore: Throwable) {
                        }
                    }
                }, 500L)
            }

            override fun onNativeAdLoad(list: MutableList<KsNativeAd>?) {
                if (card !== this@AdCardView.adCard) return
                // A load that answers ends retrying for this priority.
                retryCount.set(0)
                // Status 1 is reported before the list is checked, so it is reported even for a
                // null or empty list.
                AdReportManager.reportThirdPlatform(
                    viewModel,
                    this@AdCardView.adCard,
                    AdPlatformTypeEnum.KS,
                    1,
                    ""
                )
                // A null list moves to the next priority, while an empty list goes straight to the
                // placeholder without trying the remaining entries.
                if (list == null) {// not exist
                    loadNextPriority(priority)
                } else {
                    if (list.isEmpty()) {
                        showPlaceholder()
                    } else {
                        // Only material types 2 and 3 are shown; any other type moves to the next
                        // priority.
                        when (list[0].materialType) {
                            2, 3 -> {
                                list[0].run {
                                    registerViewForInteraction(
                                        context as Activity,
                                        this@AdCardView,
                                        arrayListOf(this@AdCardView).toList(),
                                        this@AdCardView
                                    )
                                }
                                visible()
                                binding.kwImg.load(list[0].imageList?.get(0)?.imageUrl) {
                                    crossfade(false)
                                }
                                // Caching the ad on the card lets showAd show it on a later bind
                                // without loading it again.
                                this@AdCardView.adCard.ksAD = list[0]
                                showKsImageOnly()
                            }

                            else -> {
                                // not support material type, continue with priority
                                loadNextPriority(priority)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Finds the entry after the given one with indexOf, which relies on equality. For [A, B, C], B
     * leads to C, and C leads to the placeholder. A priority not in the list gives index -1 + 1 =
     * 0, which is the first entry. A null list also shows the placeholder.
     */
    private fun loadNextPriority(priority: AdPriority) {
        val nextPriority = adCard.slot_priority?.let {
            it.getOrNull(it.indexOf(priority) + 1)
        }
        if (nextPriority != null) {
            requestAdPriority(nextPriority)
        } else {
            showPlaceholder()
        }
    }

    /**
     * Shows only the placeholder image, with 12 dp rounded corners in pixels.
     */
    private fun showPlaceholder() {
        binding.kwImg.gone()
        binding.adxImg.gone()
        binding.placeHolderAdImg.visible()
        this.visible()
        val radius = AutoSizeUtils.dp2px(context, 12f).toFloat()
        val url =
            "https://static.example/test/commodity/def37383-2025-490b-8850-7b98e21ab862.png"
        // Storing the URL on the card makes later showAd calls take the placeholder branch instead
        // of requesting again.
        if (adCard.placeHolder != url) {
            adCard.placeHolder = url
        }
        binding.placeHolderAdImg.load(url) {
            transformations(RoundedCornersTransformation(radius))
            placeholder(R.drawable.kbl_sdk_image_loading_large)
            error(R.drawable.kbl_sdk_load_error_large)
            crossfade(false)
        }
    }

    /**
     * Makes the ADX image the only visible image, then reports impressions and shows the view.
     */
    private fun showAdxImage(adx: ADX) {
        binding.kwImg.gone()
        binding.adxImg.visible()
        binding.placeHolderAdImg.gone()
        // load returns a non-null request handle, so the comparison is null only when the first
        // bid has no image URL; that case shows the placeholder.
        if (null == adx.seatbid?.get(0)?.bid?.get(0)?.img?.url?.let {
                binding.adxImg.load(it) {
                    crossfade(false)
                    placeholder(R.drawable.kbl_sdk_image_loading_double)
                    error(R.drawable.kbl_sdk_load_error_double)
                }
            }) {
            showPlaceholder()
        }
        // Impressions are reported even when the placeholder replaced a missing image.
        reportImpressions(adx)
        visible()
    }

    /**
     * Fires each network impression URL of the first bid with only the two timestamp macros. It is
     * called from showAdxImage and onAttachedToWindow.
     */
    private fun reportImpressions(adx: ADX) {
        adx.seatbid?.get(0)?.bid?.get(0)?.monitor?.impress_urls?.forEach {
            if (URLUtil.isNetworkUrl(it)) {
                System.currentTimeMillis().let { nowMillis ->
                    AdReportManager.report(
                        Uri.parse(it).buildUpon()
                            .appendQueryParameter("__TS__", nowMillis.toString())
                            .appendQueryParameter("__TS__SECOND__", (nowMillis / 1000).toString())
                            .build().toString()
                    )
                }
            }
        }
    }

    /**
     * Both failure paths use this to move to the entry after priority, exactly as loadNextPriority
     * does.
     */
    private fun continueWithPriority(priority: AdPriority) {
        loadNextPriority(priority)
    }
}
