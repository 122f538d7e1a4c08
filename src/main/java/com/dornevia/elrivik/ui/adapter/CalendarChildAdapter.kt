/*
 * Binds a mixed list of feed cards into two row layouts, an anchor row and a commodity row, and
 * CardTypeDelegate picks the layout from each card's cardType. convert dispatches on the holder's
 * view type to bindCommodity or bindAnchor. Those methods fill text and price views, load images
 * with Coil and set click handlers that open a commodity detail or anchor home activity. The
 * caller-set fields displayMode and categoryId decide the start-time format, whether anchor rows
 * show a cover or a live stream, and whether player-manager listeners are attached. A commodity
 * event observed on the lifecycle owner updates one card's subscribe flag and redraws that row.
 */
package com.dornevia.elrivik.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.CalendarAnchorCard
import com.dornevia.elrivik.data.model.bean.CalendarCommodityCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.ext.setAnimationMode
import com.dornevia.elrivik.ext.setLargePriceText
import com.dornevia.elrivik.ext.setMediumPriceText
import com.dornevia.elrivik.ext.setSmallPriceText
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.fragment.calendar.getPlayerManager
import com.dornevia.elrivik.viewmodel.state.CalendarChildViewModel
import com.dornevia.elrivik.widget.AnchorStatusTextView
import com.dornevia.elrivik.widget.CalendarPlayerView
import com.dornevia.elrivik.widget.SubscribeView
import com.google.android.exoplayer2.MediaItem
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import elrivik.state.FlagHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * The owner is used only to scope the commodity event observation registered in init.
 */
class CalendarChildAdapter(private var owner: LifecycleOwner, data: MutableList<FeedCard>?) :
    BaseDelegateMultiAdapter<FeedCard, BaseViewHolder>(data) {
    /**
     * A single CalendarChildViewModel is created per adapter and handed to the SubscribeView of
     * every WAITING commodity row.
     */
    var viewModel: CalendarChildViewModel
    /**
     * A negative value drops the time from the WAITING start label. A value above 1 formats the
     * start time as month and day, and 0 or 1 formats it as HH:mm. A value of 1 or more makes
     * anchor rows show a cover instead of a stream. It is read at attach time, so set it before
     * the adapter is attached.
     */
    var displayMode = -1
    /**
     * The player listeners are attached only when this is -2 and displayMode is 0.
     */
    var categoryId = -10

    init {
        viewModel = CalendarChildViewModel()
        // Reads the int key "mode" from the MMKV instance "app", defaulting to 2 when absent, and
        // passes it to the setAnimationMode extension.
        setAnimationMode(MMKV.mmkvWithID("app").decodeInt("mode", 2))
        // 多Item支持
        setMultiTypeDelegate(CardTypeDelegate().apply {
            // These view type ids must match the values CardTypeDelegate.getItemType returns, or
            // convert will find no matching branch.
            addItemType(ITEM_TYPE_ANCHOR, R.layout.kbl_sdk_item_calendar_anchor)
            addItemType(ITEM_TYPE_COMMODITY, R.layout.kbl_sdk_item_calendar_commodity)
        })
        // Each event carries a position and an enabled flag, and it is applied to this adapter's
        // current data list.
        ELRIVIK.eventViewModelInstance.commodityEvent.observe(owner) {
            updateSubscribe(this.data, it)
        }
    }

    /**
     * Treats it.value as an adapter position, ignores positions outside 0 until itemCount, and
     * skips rows that are not commodity rows. Example: with 5 items, value 3 and enabled true on a
     * commodity row sets subscribe to 1 and calls notifyItemChanged(3). That call reruns convert,
     * so the row's SubscribeView is rebound with the new flag.
     */
    private fun updateSubscribe(
        data: MutableList<FeedCard>?,
        it: FlagHolder
    ) {
        if (it.value in 0 until itemCount) {
            val d = data?.get(it.value)
            if (d != null) {
                // The view type is checked before the cast, so an anchor card's obj is never cast
                // to CalendarCommodityCard.
                val t = getItemViewType(it.value)
                if (t != ITEM_TYPE_COMMODITY) {
                    return
                }
                val rawCard = d.obj as CalendarCommodityCard
                rawCard.subscribe = if (it.enabled) 1 else 0
                notifyItemChanged(it.value)
            }
        }
    }

    /**
     * Only commodityType 1 has a detail page. The commodity id is passed as a string, and the
     * holder's adapter position is read at click time rather than at bind time. The cast requires
     * the adapter's context to be an Activity.
     */
    private fun onCommodityClick(rawCard: CalendarCommodityCard, holder: BaseViewHolder, it: View) {
        if (rawCard.commodityType == 1) {
            CommodityDetailActivity.launch(
                context as Activity,
                commodityId = rawCard.commodityId.toString(),
                liveId = rawCard.liveId,
                position = holder.adapterPosition
            )
        } else {
            ToastUtils.showShort("暂无商品详情")
        }
    }

    private fun onAnchorClick(rawCard: CalendarAnchorCard, it: View) {
        // Falls back to anchor id 0 when the card has no anchor.
        AnchorHomeActivity.launch(it.context as Activity, rawCard.anchor?.id ?: 0)
    }

    override fun setList(list: Collection<FeedCard>?) {
        super.setList(list)
    }

    /**
     * The same displayMode and categoryId condition guards removal in onDetachedFromRecyclerView.
     * If either field changes while the adapter is attached, attach and detach no longer match.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 仅在指定模式与播放状态下挂载播放器管理的监听
        if (displayMode == 0 && categoryId == -2) {
            // Removal in onDetachedFromRecyclerView only works if getListener() returns the same
            // instance on each call. The listener is registered both as a child attach-state
            // listener and as a recycler listener.
            val playerManager = getPlayerManager()
            recyclerView.addOnChildAttachStateChangeListener(playerManager.getListener())
            recyclerView.addRecyclerListener(playerManager.getListener())
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Logs the two mode fields at error level under the tag "kbl" on every detach.
        Log.e("kbl", "onDetachedFromRecyclerView: $displayMode $categoryId")
        if (displayMode == 0 && categoryId == -2) {
            val playerManager = getPlayerManager()
            recyclerView.removeOnChildAttachStateChangeListener(playerManager.getListener())
            recyclerView.removeRecyclerListener(playerManager.getListener())
        }
    }

    override fun convert(holder: BaseViewHolder, item: FeedCard) {
        when (holder.itemViewType) {
            ITEM_TYPE_COMMODITY -> {
                // The live status comes from the card's extra map as a Double and falls back to 0
                // when the key is missing. Example: 1.0 becomes 1 before LiveStatus.byType maps
                // it.
                val liveStatus = LiveStatus.byType((item.get("liveStatus") as Double? ?: 0).toInt())
                bindCommodity(item.obj as CalendarCommodityCard, holder, item, liveStatus)
            }
            ITEM_TYPE_ANCHOR -> {
                bindAnchor(holder, item.obj as CalendarAnchorCard)
            }
        }
    }

    /**
     * First sets the visibility of the subtitle, anchor label, coupon container and subscribe view
     * according to the live status, then binds the fields every commodity row shares. Each status
     * branch sets all four visibilities, because a recycled holder may still carry another
     * status's layout.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCommodity(rawCard: CalendarCommodityCard, holder: BaseViewHolder,
                              item: FeedCard, liveStatus: LiveStatus) {
        holder.setText(R.id.title_tv, rawCard.title)
        holder.getView<TextView>(R.id.sub_title_tv).also { v ->
            holder.getView<AnchorStatusTextView>(R.id.anchor_name_tv).also { anv ->
                holder.getView<LinearLayout>(R.id.coupon_container).also { cc ->
                    holder.getView<SubscribeView>(R.id.commodity_subscribe_view).also { sv ->
                        when (liveStatus) {
                            LiveStatus.NONE -> {
                                sv.visibility = View.INVISIBLE
                                v.visibility = View.INVISIBLE
                                anv.visibility = View.INVISIBLE
                                cc.visibility = View.VISIBLE
                                // The container is cleared first because a recycled row may still
                                // hold chips from its previous card.
                                cc.removeAllViews()
                                // Null and zero both skip a chip. Example: coupon 5.0 and subsidy
                                // 0.0 add one chip reading "券5.0" and no subsidy chip.
                                if (rawCard.coupon != null && rawCard.coupon != 0.0) {
                                    (LayoutInflater.from(cc.context).inflate(R.layout.kbl_sdk_layout_coupon, cc, false) as TextView)
                                        .apply {
                                            this.text = "券${rawCard.coupon}"
                                            cc.addView(this)
                                        }
                                }
                                if (rawCard.subsidy != null && rawCard.subsidy != 0.0) {
                                    (LayoutInflater.from(cc.context).inflate(R.layout.kbl_sdk_layout_coupon, cc, false) as TextView)
                                        .apply {
                                            this.text = "补贴${rawCard.subsidy}"
                                            cc.addView(this)
                                        }
                                }
                            }
                            LiveStatus.LIVING -> {
                                sv.visibility = View.INVISIBLE
                                cc.visibility = View.GONE
                                anv.visibility = View.VISIBLE

                                // An empty description removes the subtitle (GONE) instead of
                                // leaving blank space.
                                if (rawCard.description.isNullOrEmpty()) {
                                    v.visibility = View.GONE
                                } else {
                                    v.visibility = View.VISIBLE
                                    v.text = rawCard.description
                                }

                                // Shows the anchor name followed by " 直播中", or empty text when the
                                // name is null or empty.
                                anv.text = if (rawCard.anchor?.name.isNullOrEmpty())
                                    "" else rawCard.anchor?.name + " 直播中"
                            }
                            LiveStatus.WAITING -> {
                                // Only WAITING cards show the subscribe view. The other states
                                // keep it INVISIBLE so its space is still reserved.
                                sv.visibility = View.VISIBLE
                                cc.visibility = View.GONE
                                anv.visibility = View.VISIBLE

                                if (rawCard.description.isNullOrEmpty()) {
                                    v.visibility = View.GONE
                                } else {
                                    v.visibility = View.VISIBLE
                                    v.text = rawCard.description
                                }

                                // When a name exists, the name and a start-time suffix are passed
                                // to the custom view's setTextWhenLaidOut.
                                if (rawCard.anchor?.name.isNullOrEmpty()) {
                                    anv.text = ""
                                } else {
                                    // The suffix depends on displayMode and liveStartTime. A
                                    // negative displayMode gives " 开播", and a null liveStartTime
                                    // gives "0 开播". Otherwise liveStartTime is taken as seconds,
                                    // multiplied by 1000 to milliseconds, and formatted in the
                                    // device's default time zone.
                                    anv.setTextWhenLaidOut(rawCard.anchor?.name,
                                        "${when {
                                            displayMode < 0 -> {""}
                                            rawCard.liveStartTime == null -> {"0"}
                                            else -> {
                                                val dtFormat: SimpleDateFormat = if (displayMode > 1) {
                                                    SimpleDateFormat("M月dd日", Locale.CHINA)
                                                } else {
                                                    SimpleDateFormat("HH:mm", Locale.CHINA)
                                                }
                                                dtFormat.format(rawCard.liveStartTime!! * 1000)
                                            }
                                        }} 开播")
                                }
                                // Only WAITING rows bind the subscribe view, using the shared
                                // viewModel and the whole FeedCard.
                                sv.run {
                                    setViewModel(this@CalendarChildAdapter.viewModel)
                                    setData(item) // 绑定数据
                                }
                            }
                        }
                    }
                }
            }
        }

        // The image is loaded asynchronously into the view. A placeholder shows while loading, an
        // error drawable shows on failure, and corners are rounded by 8dp converted to pixels.
        holder.getView<ImageView>(R.id.commodity_photo_iv).also {
            val url = rawCard.pic
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it)
                .apply {
                    crossfade(500)
                    placeholder(R.drawable.kbl_sdk_image_loading_large)
                    error(R.drawable.kbl_sdk_load_error_large)
                    transformations(RoundedCornersTransformation(UIUtil.dip2px(holder.itemView.context, 8.0).toFloat()))
                }
            Coil.imageLoader(it.context).enqueue(request.build())
        }
        holder.getView<TextView>(R.id.live_normal_price_tv).also {
            // All three statistic prices use the small style with false as the second argument.
            // When statistics are missing, null is passed on to the extension.
            it.setSmallPriceText(rawCard.commodityStatistics?.priceFrequent, false)
        }
        holder.getView<TextView>(R.id.tmall_price_tv).also {
            it.setSmallPriceText(rawCard.commodityStatistics?.priceOfficial, false)
        }
        holder.getView<TextView>(R.id.live_30_cheapest_price_tv).also {
            it.setSmallPriceText(rawCard.commodityStatistics?.price30Day, false)
        }
        holder.getView<TextView>(R.id.month_sales_tv).also {
            // Shows "--" when the statistics or their sales value are null.
            it.text = rawCard.commodityStatistics?.sales ?: "--"
        }
        if (rawCard.recommendReason.isNullOrEmpty()) {
            holder.getView<View>(R.id.recommend_text_container).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.recommend_text_container).visibility = View.VISIBLE
            holder.setText(R.id.recommend_tv, rawCard.recommendReason)
        }
        holder.getView<TextView>(R.id.commodity_price_tv).also {
            it.setLargePriceText(rawCard.price, true)
        }
        holder.getView<TextView>(R.id.price_desc_tv).also {
            // The description is hidden when it is empty or when there is no price to qualify. Its
            // text is still assigned in both cases.
            it.visibility = if (rawCard.priceDesc.isNullOrEmpty() || rawCard.price == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.text = rawCard.priceDesc
        }

        // The listener is replaced on every bind so that it captures this row's current card.
        holder.itemView.setOnClickListener {
            onCommodityClick(rawCard, holder, it)
        }
    }

    /**
     * Fills the anchor name (empty when missing), the circular avatar and the live title. It then
     * picks a cover or a live stream for the media area and lists up to three of the anchor's
     * commodities.
     */
    private fun bindAnchor(holder: BaseViewHolder, rawCard: CalendarAnchorCard) {
        holder.setText(R.id.anchor_name_tv, rawCard.anchor?.name ?: "")
        holder.getView<ImageView>(R.id.anchor_avatar_iv).also {
            val url = rawCard.anchor?.avatar
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it)
                .apply {
                    crossfade(500)
                    placeholder(R.drawable.kbl_sdk_image_loading_large)
                    error(R.drawable.kbl_sdk_load_error_large)
                    transformations(CircleCropTransformation())
                }
            Coil.imageLoader(it.context).enqueue(request.build())
        }
        holder.setText(R.id.title_tv, rawCard.live?.title)
        holder.getView<LottieAnimationView>(R.id.animation_view).also {
            // The Lottie badge plays only while LIVING. Otherwise it is cancelled and set
            // INVISIBLE, which keeps its space in the layout.
            val status = LiveStatus.byType(rawCard.live?.liveStatus ?: 0)
            if (status == LiveStatus.LIVING) {
                it.visibility = View.VISIBLE
                it.playAnimation()
            } else {
                it.visibility = View.INVISIBLE
                it.cancelAnimation()
            }
        }
        val playerView = holder.getView<CalendarPlayerView>(R.id.player_view)
        holder.getView<ImageView>(R.id.player_cover).also {
            val liveStatus = LiveStatus.byType(rawCard.live?.liveStatus ?: 0)
            // The branches are checked in order, so displayMode 1 or more always shows the cover,
            // even for a live anchor. Example: displayMode 0, LIVING, with a stream URL, plays the
            // stream. displayMode 0 and WAITING shows the cover and hides the player.
            when {
                displayMode >= 1 -> {
                    it.visibility = View.VISIBLE
                    val url = rawCard.live?.cover?.url
                    val request = ImageRequest.Builder(it.context)
                        .data(url)
                        .target(it)
                        .apply {
                            placeholder(R.drawable.kbl_sdk_image_loading_large)
                            error(R.drawable.kbl_sdk_load_error_large)
                        }
                    Coil.imageLoader(it.context).enqueue(request.build())
                }
                // 直播中且有流地址时播放
                liveStatus == LiveStatus.LIVING && !rawCard.live?.stream.isNullOrEmpty() -> {
                    it.visibility = View.GONE
                    // The not-null assertion holds because the branch condition already checked
                    // that the stream is neither null nor empty.
                    val url = rawCard.live?.stream!!
                    playerView.visibility = View.VISIBLE
                    // 创建
                    val player = getPlayerManager().getPlayer(playerView.context)
                    // The player comes from the shared player manager and is muted. The media item
                    // must be set before prepare() and play() are called.
                    player.volume = 0f
                    playerView.player = player
                    val mediaItem = MediaItem.fromUri(url)
                    playerView.player?.setMediaItem(mediaItem)
                    playerView.player?.prepare()
                    // 播放
                    playerView.player?.play()
                }
                else -> {
                    // When a stream is not used, the player view is made INVISIBLE and the cover
                    // image is shown.
                    it.visibility = View.VISIBLE
                    val url = rawCard.live?.cover?.url
                    val request = ImageRequest.Builder(it.context)
                        .data(url)
                        .target(it)
                        .apply {
                            placeholder(R.drawable.kbl_sdk_image_loading_large)
                            error(R.drawable.kbl_sdk_load_error_large)
                        }
                    Coil.imageLoader(it.context).enqueue(request.build())
                    playerView.visibility = View.INVISIBLE
                }
            }
        }
        holder.itemView.setOnClickListener {
            onAnchorClick(rawCard, it)
        }
        // Commodity slots are bound last, after the click listener, on every anchor bind.
        bindAnchorCommodities(holder, rawCard)
    }

    /**
     * Hides all three slots first, so that a recycled row whose new card has fewer commodities
     * shows no stale slots. Example: a list of 2 shows slots 1 and 2, and slot 3 stays invisible.
     * A null list leaves all three hidden.
     */
    private fun bindAnchorCommodities(holder: BaseViewHolder, rawCard: CalendarAnchorCard) {
        holder.getView<LinearLayout>(R.id.anchor_commodity_1_ll).also {
            it.visibility = View.INVISIBLE
        }
        holder.getView<LinearLayout>(R.id.anchor_commodity_2_ll).also {
            it.visibility = View.INVISIBLE
        }
        holder.getView<LinearLayout>(R.id.anchor_commodity_3_ll).also {
            it.visibility = View.INVISIBLE
        }
        // The 6dp radius is converted to pixels once and applied only to the top-left and
        // top-right corners of each slot image.
        val cornerRadius = UIUtil.dip2px(holder.itemView.context, 6.0).toFloat()
        rawCard.commodityList?.forEachIndexed { index, anchorCommodityCard ->
            if (index > 2) {
                return@forEachIndexed
            }
            when (index) {
                0 -> {
                    holder.getView<LinearLayout>(R.id.anchor_commodity_1_ll).also {
                        it.visibility = View.VISIBLE
                    }
                    holder.getView<ImageView>(R.id.anchor_commodity_photo_1_iv).also {
                        val url = anchorCommodityCard.pic
                        val request = ImageRequest.Builder(it.context)
                            .data(url)
                            .target(it)
                            .apply {
                                crossfade(500)
                                placeholder(R.drawable.kbl_sdk_image_loading_large)
                                error(R.drawable.kbl_sdk_load_error_large)
                                transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, 0F, 0F))
                            }
                        Coil.imageLoader(it.context).enqueue(request.build())
                    }
                    holder.setText(R.id.anchor_commodity_title_1_tv, anchorCommodityCard.title)
                    holder.getView<TextView>(R.id.anchor_commodity_price_1_tv).also {
                        it.setMediumPriceText(anchorCommodityCard.price, true)
                    }
                }
                1 -> {
                    holder.getView<LinearLayout>(R.id.anchor_commodity_2_ll).also {
                        it.visibility = View.VISIBLE
                    }
                    holder.getView<ImageView>(R.id.anchor_commodity_photo_2_iv).also {
                        val url = anchorCommodityCard.pic
                        val request = ImageRequest.Builder(it.context)
                            .data(url)
                            .target(it)
                            .apply {
                                crossfade(500)
                                placeholder(R.drawable.kbl_sdk_image_loading_large)
                                error(R.drawable.kbl_sdk_load_error_large)
                                transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, 0F, 0F))
                            }
                        Coil.imageLoader(it.context).enqueue(request.build())
                    }
                    holder.setText(R.id.anchor_commodity_title_2_tv, anchorCommodityCard.title)
                    holder.getView<TextView>(R.id.anchor_commodity_price_2_tv).also {
                        it.setMediumPriceText(anchorCommodityCard.price, true)
                    }
                }
                2 -> {
                    holder.getView<LinearLayout>(R.id.anchor_commodity_3_ll).also {
                        it.visibility = View.VISIBLE
                    }
                    holder.getView<ImageView>(R.id.anchor_commodity_photo_3_iv).also {
                        val url = anchorCommodityCard.pic
                        val request = ImageRequest.Builder(it.context)
                            .data(url)
                            .target(it)
                            .apply {
                                crossfade(500)
                                placeholder(R.drawable.kbl_sdk_image_loading_large)
                                error(R.drawable.kbl_sdk_load_error_large)
                                transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, 0F, 0F))
                            }
                        Coil.imageLoader(it.context).enqueue(request.build())
                    }
                    holder.setText(R.id.anchor_commodity_title_3_tv, anchorCommodityCard.title)
                    holder.getView<TextView>(R.id.anchor_commodity_price_3_tv).also {
                        it.setMediumPriceText(anchorCommodityCard.price, true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These ids are shared with CardTypeDelegate and the layouts registered in init.
         */
        const val ITEM_TYPE_ANCHOR = 1
        const val ITEM_TYPE_COMMODITY = 2
    }
}
