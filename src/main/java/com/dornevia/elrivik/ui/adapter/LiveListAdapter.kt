/*
 * Shows a mixed feed of cards in a RecyclerView list. ItemTypeDelegate maps each card's cardType
 * to one of five view types, and convertFeedCard fills the matching layout by casting the card's
 * obj to the bean for that type. Live cards also go through bindLiveVideo, which attaches the one
 * shared ExoPlayer to the row at playingPosition and remembers that row in playingHolder. Ad cards
 * remove themselves through a close callback, and banner clicks publish the tapped Banner into
 * currentBanner. player must be assigned before the row at playingPosition binds, and
 * pageLifeCycle before any banner row binds, or the lateinit access throws.
 */
package com.dornevia.elrivik.ui.adapter

import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Banner
import com.dornevia.elrivik.data.model.bean.BannerFeedCard
import com.dornevia.elrivik.data.model.bean.CommodityFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.LiveCommodityFeedCard
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.elrivik.ext.formatPrice
import com.dornevia.elrivik.ext.setAnimationMode
import com.dornevia.elrivik.ext.setSmallPriceText
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.elrivik.viewmodel.state.LiveListViewModel
import com.dornevia.elrivik.widget.banner.HomeBannerAdapter
import com.dornevia.mvvm.ext.view.gone
import com.dornevia.mvvm.ext.view.invisible
import com.dornevia.mvvm.ext.view.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.zhpan.bannerview.BannerViewPager
import me.jessyan.autosize.utils.AutoSizeUtils

class LiveListAdapter(data: MutableList<FeedCard>?) :
    BaseDelegateMultiAdapter<FeedCard, BaseViewHolder>(data) {
    /**
     * Handed to every AdCardView on bind, so replacing it only affects rows bound afterwards.
     */
    var viewModel = LiveListViewModel()
    lateinit var handler: Handler
    lateinit var player: ExoPlayer
    /**
     * Adapter position of the row that should play; the initial -1 is not an index in data, so by
     * default no row is given the player.
     */
    var playingPosition = -1
    /**
     * Holder that last received the player; bindLiveVideo compares against it to skip rebinding
     * the playing row and to detach the player only from the view that holds it.
     */
    var playingHolder: BaseViewHolder? = null
    lateinit var pageLifeCycle: Lifecycle
    /**
     * Written by showBannerItem when a banner page is clicked; observers get the tapped Banner.
     */
    var currentBanner = MutableLiveData<Banner>()
    companion object {
        const val liveType = 1
        const val commodityType = 2

        /**
         * 广告卡片类型
         */
        const val adCardType = 3

        /**
         * 轮播广告
         */
        const val bannerType = 4

        /**
         * 不知道的类型
         */
        const val unknownType = -1

        // These getters return the const values above; ItemTypeDelegate returns the getters while
        // init and convertFeedCard use the consts, so both sets must stay equal.
        val LIVE: Int
            get() = liveType

        /**
         * 商品类型
         */
        val COMMODITY: Int
            get() = commodityType

        /**
         * 广告卡片
         */
        val AdCard: Int
            get() = adCardType

        /**
         * 运营位 banner
         */
        val BANNER: Int
            get() = bannerType

        /**
         * 不认识的类型
         */
        val UNKNOWN: Int
            get() = unknownType

        /**
         * 移除广告卡片
         */
        private fun removeCard(adapter: LiveListAdapter, feedCard: FeedCard) {
            // The contains check keeps indexOf from returning -1 and reaching removeAt; indexOf
            // picks the first card equal to the one passed.
            if (adapter.data.isNotEmpty() && adapter.data.contains(feedCard)) {
                val i = adapter.data.indexOf(feedCard)
                adapter.data.removeAt(i)
                adapter.notifyItemRemoved(i)
            }
        }

        private fun showBannerItem(adapter: LiveListAdapter, items: List<Banner>, position: Int) {
            // mod keeps any page position in range, e.g. position 5 with 3 items gives index 2 and
            // -1 gives 2; an empty list would divide by zero, so the caller registers the listener
            // only when items exist.
            adapter.currentBanner.value = items[position.mod(items.size)]
        }
    }

    init {
        setAnimationMode(0)
        // unknownType gets an empty, zero-height row, so a card of another type is skipped.
        setMultiTypeDelegate(ItemTypeDelegate())
        // getMultiTypeDelegate returns the delegate set just above, so this must follow
        // setMultiTypeDelegate; each id registered here must be one ItemTypeDelegate can return.
        getMultiTypeDelegate()?.apply {
            addItemType(liveType, R.layout.kbl_sdk_item_live_flow_live)
            addItemType(commodityType, R.layout.kbl_sdk_item_live_flow_commodity)
            addItemType(adCardType, R.layout.kbl_sdk_item_live_ad_card)
            addItemType(bannerType, R.layout.kbl_sdk_item_live_flow_banner)
            addItemType(unknownType, R.layout.kbl_sdk_item_live_flow_unknown)
        }
    }

    /**
     * All binding goes through convertFeedCard.
     */
    override fun convert(helper: BaseViewHolder, feedCard: FeedCard) {
        convertFeedCard(helper, feedCard)
    }

    private fun convertFeedCard(helper: BaseViewHolder, feedCard: FeedCard) {
        // Branches on the view type from ItemTypeDelegate, and each branch casts obj to the bean
        // for that card type; an obj of another class throws ClassCastException.
        when (helper.itemViewType) {
            liveType -> {
                val itemData = feedCard.obj as LiveCommodityFeedCard
                // getItemPosition looks the card up in the list, giving the position that
                // bindLiveVideo compares with playingPosition.
                bindLiveVideo(helper, itemData, getItemPosition(feedCard))
                helper.setText(R.id.nameTv, itemData.anchor?.name)
                helper.getView<ImageView>(R.id.anchorIv).load(itemData.anchor?.avatar) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.kbl_sdk_image_loading_f)
                    error(R.drawable.kbl_sdk_load_error_f)
                }
                helper.setText(
                    R.id.channelIconTv,
                    Platform.byType(itemData.anchor?.platform).displayName
                )
                helper
                    .getView<ImageView>(R.id.commodity_photo_iv)
                    .load(itemData.pic) {
                        crossfade(500)
                        transformations(RoundedCornersTransformation(AutoSizeUtils.dp2px(context, 8f).toFloat()))
                        placeholder(R.drawable.kbl_sdk_image_loading_large)
                        error(R.drawable.kbl_sdk_load_error_large)
                    }
                helper.setText(R.id.title_tv, itemData.title)
                helper.setText(R.id.sub_title_tv, itemData.description)

                helper.getView<TextView>(R.id.commodity_price_tv)
                    .setSmallPriceText(itemData.price)
                val priceDescTv = helper.getView<TextView>(R.id.price_desc_tv)
                // TextUtils.isEmpty treats null and an empty string alike, so either hides the
                // price description.
                if (!TextUtils.isEmpty(itemData.priceDesc)) {
                    priceDescTv.visible()
                    priceDescTv.text = itemData.priceDesc
                } else {
                    priceDescTv.gone()
                }
                helper.setVisible(R.id.in_live_container, true)
                // LottieDrawable.INFINITE loops the animation while the status is LIVING; 0 plays
                // it once for every other status.
                helper.getView<LottieAnimationView>(R.id.live_status_lav).apply {
                    // loop forever while live, play once otherwise
                    repeatCount =
                        if (LiveStatus.byType(itemData.liveStatus) == LiveStatus.LIVING
                        ) LottieDrawable.INFINITE else 0
                }
                helper.setText(
                    R.id.live_status_tv,
                    if (LiveStatus.byType(itemData.liveStatus) == LiveStatus.LIVING
                    ) "直播中" else "直播已结束"
                )
                helper.setText(
                    R.id.live_normal_price_tv,
                    formatPrice(itemData.commodityStatistics?.priceFrequent)
                )
                helper.setText(
                    R.id.tmall_price_tv,
                    formatPrice(itemData.commodityStatistics?.priceOfficial)
                )
                helper.setText(
                    R.id.live_30_cheapest_price_tv,
                    formatPrice(itemData.commodityStatistics?.price30Day)
                )
                // Falls back to "-.-" when there are no statistics or no sales value.
                helper.setText(
                    R.id.month_sales_tv, itemData.commodityStatistics?.sales ?: "-.-"
                )
                // The text is still set when the container is hidden, so a recycled row never
                // keeps an older card's reason.
                helper.setGone(R.id.recommend_text_container, itemData.recommendReason.isNullOrEmpty())
                helper.setText(R.id.recommend_tv, itemData.recommendReason.orEmpty())
            }

            commodityType -> {
                val itemData = feedCard.obj as CommodityFeedCard
                val pic = itemData.pic ?: ""
                (helper.getViewOrNull<ImageView>(R.id.commodity_photo_iv)
                    ?: throw IllegalStateException("No view found with id ${R.id.commodity_photo_iv}"))
                    .load(pic)
                helper.setText(R.id.title_tv, itemData.title)
                // The tag row hides only when both coupon and subsidy are zero or less; e.g.
                // coupon 5 and subsidy 0 keeps the row and shows only the coupon tag.
                helper.setGone(
                    R.id.tags_container,
                    itemData.coupon <= 0 && itemData.subsidy <= 0
                )
                helper.setGone(R.id.product_subsidy_tv1, itemData.coupon <= 0)
                // Text is set even while the tag is hidden, which keeps recycled rows in step with
                // their card.
                helper.setText(R.id.product_subsidy_tv1, "券${NumberUtils.format(itemData.coupon, 2)}")
                helper.setGone(R.id.product_subsidy_tv2, itemData.subsidy <= 0)
                helper.setText(R.id.product_subsidy_tv2, "补贴${NumberUtils.format(itemData.subsidy, 2)}")
                helper.getView<TextView>(R.id.commodity_price_tv)
                    .setSmallPriceText(itemData.price)
                // When statistics are missing the container hides, but the price fields below are
                // still set from the null values.
                helper.setGone(R.id.statistics_container, itemData.commodityStatistics == null)
                helper.setText(
                    R.id.live_normal_price_tv,
                    formatPrice(itemData.commodityStatistics?.priceFrequent)
                )
                helper.setText(
                    R.id.tmall_price_tv,
                    formatPrice(itemData.commodityStatistics?.priceOfficial)
                )
                helper.setText(
                    R.id.live_30_cheapest_price_tv,
                    formatPrice(itemData.commodityStatistics?.price30Day)
                )
                helper.setText(
                    R.id.month_sales_tv, itemData.commodityStatistics?.sales ?: "-.-"
                )
                helper.setGone(R.id.recommend_text_container, itemData.recommendReason.isNullOrEmpty())
                helper.setText(R.id.recommend_tv, itemData.recommendReason.orEmpty())
            }

            adCardType -> {
                val adCardView: AdCardView = helper.getView(R.id.ad_card_view)
                // The callback is reassigned on every bind so a recycled view removes cards from
                // this adapter; removing a card no longer in data does nothing.
                adCardView.onClickClose = {
                    removeCard(this, it)
                }
                adCardView.setViewModel(viewModel)
                adCardView.setFeedCard(feedCard)
            }

            bannerType -> {
                val itemData = feedCard.obj as BannerFeedCard
                val bannerView = helper.getView<BannerViewPager<Banner>>(R.id.banner_view)
                val items = itemData.items ?: emptyList()
                // A fresh HomeBannerAdapter is built on every bind of a banner row.
                val bannerAdapter = HomeBannerAdapter(items)
                bannerView.setAdapter(bannerAdapter)
                // Hands the page lifecycle to the banner view, so pageLifeCycle must be set before
                // this row binds.
                bannerView.setLifecycleRegistry(pageLifeCycle)
                // The page click listener is only set when there are items, because showBannerItem
                // computes position mod items.size.
                if (items.isNotEmpty()) {
                    bannerView.setOnPageClickListener {
                        showBannerItem(this, items, it)
                    }
                }
                bannerView.create(itemData.items ?: emptyList())
            }
        }
    }

    /**
     * The cover image loads on every call, and only the row whose position equals playingPosition
     * gets the shared player; every other row shows its cover and hides the player view.
     */
    fun bindLiveVideo(holder: BaseViewHolder, itemData: LiveCommodityFeedCard, position: Int) {
        val playerView = holder.getView<StyledPlayerView>(R.id.player_view)
        val playerCover = holder.getView<ImageView>(R.id.player_cover)
        val videoEnd = holder.getView<TextView>(R.id.video_end)
        val videoLoading = holder.getView<ContentLoadingProgressBar>(R.id.video_loading)
        playerCover.load(itemData.live?.cover?.url) {
            error(R.drawable.kbl_sdk_load_error_large)
        }
        if (position == playingPosition) {

            // Rebinding the holder that already plays returns before the media item is set again,
            // so playback is not restarted.
            if(playingHolder == holder) return

            // Recorded before the stream check, so even a row without a stream becomes the holder
            // that later binds compare against.
            this.playingHolder = holder
            val streamUrl = itemData.live?.stream ?: ""
            if (!TextUtils.isEmpty(streamUrl)) {
                val mediaItem = MediaItem.fromUri(streamUrl)
                // The media item is set, the view is attached, then prepare and playWhenReady
                // start playback on the shared player.
                player.setMediaItem(mediaItem)
                playerCover.gone()
                videoEnd.gone()
                videoLoading.visible()
                playerView.visible()
                playerView.player = player
                player.prepare()
                player.playWhenReady = true
            } else {
                playerCover.visible()
                playerView.invisible()
                videoEnd.gone()
                videoLoading.gone()

                // playingHolder was set to this holder just above, so this check passes here and
                // the player is detached from this view.
                if(playingHolder != holder) return

                playerView.player = null
            }
        } else {
            playerCover.visible()
            playerView.invisible()
            videoEnd.gone()
            videoLoading.gone()

            // Only the holder that last got the player detaches it, e.g. when that holder is
            // rebound for another position after scrolling; playingHolder itself is kept.
            if(playingHolder != holder) return

            playerView.player = null
        }
    }

    /**
     * Holds no state; the view type depends only on the cardType of the card at the given
     * position.
     */
    class ItemTypeDelegate : BaseMultiTypeDelegate<FeedCard>() {
        /**
         * Any cardType not listed maps to UNKNOWN, whose empty row binds nothing in
         * convertFeedCard.
         */
        override fun getItemType(data: List<FeedCard>, position: Int): Int {
            // Four card types have their own layouts: COMMODITY, LIVE_COMMODITY, AD and BANNER.
            return when (data[position].cardType) {
                FeedCardType.COMMODITY -> {
                    COMMODITY
                }
                FeedCardType.LIVE_COMMODITY -> {
                    LIVE
                }
                FeedCardType.AD -> {
                    AdCard
                }
                FeedCardType.BANNER -> {
                    BANNER
                }
                else -> UNKNOWN

            }
        }

    }
}
