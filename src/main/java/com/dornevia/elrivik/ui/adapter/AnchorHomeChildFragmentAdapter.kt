/*
 * Renders a list of feed cards with load-more support, picking an item type from each card's
 * cardType ordinal and filling the goods layout from the card's obj. For the default type, binding
 * sets the image, title, description, coupon and subsidy badges, a scheduled-start line, the
 * price, a subscribe view for waiting cards, price statistics and a recommendation reason. The
 * viewModel field is handed to each SubscribeView at bind time.
 */
package com.dornevia.elrivik.ui.adapter

import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.ComplexCommodityFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.ext.formatPrice
import com.dornevia.elrivik.ext.setAnimationMode
import com.dornevia.elrivik.ext.setLargePriceText
import com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel
import com.dornevia.elrivik.widget.SubscribeView
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Calendar
import java.util.Date

class AnchorHomeChildFragmentAdapter(
    data: MutableList<FeedCard>?,
) : BaseDelegateMultiAdapter<FeedCard, BaseViewHolder>(data),
    LoadMoreModule {

    val commodityItemType = 1
    val defaultItemType = 2
    /**
     * This is passed to each SubscribeView in convert, so replacing it only reaches holders bound
     * after the change.
     */
    var viewModel = AnchorHomeChildViewModel()


    init {
        // Reads the int under key mode in the MMKV store with ID app, using 2 when it is absent;
        // later changes to that stored value do not reach an adapter that is already built.
        setAnimationMode(MMKV.mmkvWithID("app").decodeInt("mode", 2))
        setMultiTypeDelegate(
            object : BaseMultiTypeDelegate<FeedCard>() {
                override fun getItemType(data: List<FeedCard>, position: Int): Int {
                    // the card type with ordinal 7 uses the commodity item type
                    return when (data[position].cardType.ordinal) {
                        // Ordinal 1 and every ordinal other than 7 map to defaultItemType.
                        1 -> defaultItemType
                        7 -> commodityItemType
                        else -> defaultItemType
                    }
                }
            })
        // Both item types are registered against the same goods item layout.
        getMultiTypeDelegate()?.addItemType(commodityItemType, R.layout.kbl_sdk_fragment_anchor_home_goods_item)
        getMultiTypeDelegate()?.addItemType(defaultItemType, R.layout.kbl_sdk_fragment_anchor_home_goods_item)
    }

    override fun convert(holder: BaseViewHolder, item: FeedCard) {
        when (holder.itemViewType) {
            commodityItemType -> {
            }
            defaultItemType -> {
                // A card reaching this branch must carry a ComplexCommodityFeedCard in obj; any
                // other type makes the as cast throw ClassCastException during binding.
                val obj = item.obj as ComplexCommodityFeedCard
                // 商品图片
                holder.getView<ImageView>(R.id.goodsIv).let {
                    it.load(obj.pic) {
                        crossfade(500)
                        transformations(
                            RoundedCornersTransformation(AutoSizeUtils.dp2px(context, 5f).toFloat())
                        )
                        placeholder(R.drawable.kbl_sdk_image_loading_large)
                        error(R.drawable.kbl_sdk_load_error_large)
                    }
                }
                // 商品标题
                holder.setText(R.id.goodsNameTv, obj.title)
                // 商品描述
                if (obj.description.isNullOrEmpty()) {
                    // Each optional view below is set hidden or shown on every bind, because a
                    // recycled holder keeps whatever visibility the previous card left.
                    holder.setGone(R.id.goodsDescTv, true)
                } else {
                    // setVisible(true) undoes a GONE state set by an earlier bind of this holder.
                    holder.setVisible(R.id.goodsDescTv, true)
                    holder.setText(R.id.goodsDescTv, obj.description)
                }
                // 商品优惠券
                val coupon = obj.coupon
                // A null or non-positive coupon hides the badge, and only a positive value shows
                // it; for example, 5 gives 券5.
                if (coupon != null) {
                    if (coupon > 0) {
                        holder.setGone(R.id.couponTv, false)
                        holder.setText(R.id.couponTv, "券" + obj.coupon)
                    } else {
                        holder.setGone(R.id.couponTv, true)
                    }
                } else {
                    holder.setGone(R.id.couponTv, true)
                }
                // 商品补贴
                val subsidy = obj.subsidy
                if (subsidy != null) {
                    if (subsidy > 0) {
                        holder.setGone(R.id.subsidyTv, false)
                        holder.setText(R.id.subsidyTv, "补贴" + obj.subsidy)
                    } else {
                        holder.setGone(R.id.subsidyTv, true)
                    }
                } else {
                    holder.setGone(R.id.subsidyTv, true)
                }
                // 优惠信息判断 控制隐藏显示
                if (coupon != null && coupon > 0) {
                    // 优惠券大于0的时候显示
                    holder.setGone(R.id.couponLl, false)
                } else if (subsidy != null && subsidy > 0) {
                    // 补贴大于0的时候显示
                    holder.setGone(R.id.couponLl, false)
                } else {
                    // 隐藏
                    holder.setGone(R.id.couponLl, true)
                }
                // 开播计划
                val anchorName = obj.anchorName
                val livingTime = obj.livingTime
                // livingTime is in seconds and is scaled to milliseconds; a missing anchor name or
                // time gives an empty line.
                val liveInfo = if (!anchorName.isNullOrEmpty() && livingTime != null) {
                    val livingDate = Calendar.getInstance()
                    livingDate.timeInMillis = livingTime * 1000
                    // This is the number of milliseconds from now until the start; only a start
                    // still in the future produces text, so a start now or in the past yields an
                    // empty string and hides liveInfoTv.
                    val diffTime = (livingTime * 1000) - Date().time
                    // A name over 7 characters is cut to its first 7, so a 9-character name keeps
                    // 7.
                    val anchorBuilder = if (anchorName.length > 7) {
                        anchorName.subSequence(0, 7)
                    } else {
                        anchorName
                    }
                    when {
                        diffTime > 0 -> {
                            val currentTime = Calendar.getInstance()
                            // A start on the same calendar day shows only the time; any other day
                            // also gets month and day. "HH" is a 24-hour hour.
                            if (currentTime[Calendar.YEAR] == livingDate[Calendar.YEAR] && currentTime[Calendar.MONTH] == livingDate[Calendar.MONTH] && currentTime[Calendar.DAY_OF_YEAR] == livingDate[Calendar.DAY_OF_YEAR]
                            ) {
                                val liveTime = DateFormat.format("HH:mm", livingDate)
                                "$anchorBuilder $liveTime" + "开播"
                            } else {
                                val liveTime = DateFormat.format("MM-dd HH:mm", livingDate)
                                "$anchorBuilder $liveTime" + "开播"
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                } else {
                    ""
                }
                // Empty text means there is nothing to announce, so the view is removed from
                // layout rather than shown blank.
                if (liveInfo.isEmpty()) {
                    holder.setGone(R.id.liveInfoTv, true)
                } else {
                    holder.setGone(R.id.liveInfoTv, false)
                    holder.setText(R.id.liveInfoTv, liveInfo)
                }
                // 商品价格
                holder.getView<TextView>(R.id.goodsPriceTv).setLargePriceText(obj.price, true)
                // 商品预估价格
                holder.setText(R.id.forecastPriceTv, obj.priceDesc)
                // Only cards whose liveStatus equals the WAITING type show the subscribe view,
                // which receives the adapter's viewModel and the whole FeedCard, not just obj.
                if (obj.liveStatus == LiveStatus.WAITING.type) {
                    // 显示预订
                    holder.setGone(R.id.subscribeView, false)
                    holder.getView<SubscribeView>(R.id.subscribeView).let {
                        it.setViewModel(this.viewModel)
                        it.setData(item)
                    }
                } else {
                    // 隐藏预订
                    holder.setGone(R.id.subscribeView, true)
                }
                // 商品价格信息
                obj.commodityStatistics?.let {
                    // The price row appears when any of the three prices is positive or sales is
                    // non-empty; for example, all prices at 0 with sales of 120 still shows the
                    // row, and each zero price is passed to formatPrice.
                    val showPriceInfoRow = when {
                        it.priceFrequent > 0 -> true
                        it.priceOfficial > 0 -> true
                        it.price30Day > 0 -> true
                        !it.sales.isNullOrEmpty() -> true
                        else -> false
                    }
                    if (showPriceInfoRow) {
                        holder.setGone(R.id.priceGroup, false)
                        // 高频价格
                        holder.setText(R.id.price1Tv, formatPrice(it.priceFrequent))
                        // 官方价格
                        holder.setText(R.id.price2Tv, formatPrice(it.priceOfficial))
                        // 30日均价
                        holder.setText(R.id.price3Tv, formatPrice(it.price30Day))
                        // 月销量
                        holder.setText(R.id.price4Tv, if (it.sales.isNullOrEmpty()) "-.-" else it.sales)
                    } else {
                        holder.setGone(R.id.priceGroup, true)
                    }
                } ?: run {
                    holder.setGone(R.id.priceGroup, true)
                }
                // 推荐理由
                if (obj.recommendReason.isNullOrEmpty()) {
                    holder.setGone(R.id.recommendReasonCon, true)
                } else {
                    holder.setGone(R.id.recommendReasonCon, false)
                    holder.getView<ImageView>(R.id.recommend_icon).let {
                        it.load(R.mipmap.kbl_sdk_commodity_recommend_shape) {
                            // Only the bottom-left corner is rounded, by 8dp, because Coil takes
                            // its arguments in the order top-left, top-right, bottom-left,
                            // bottom-right.
                            transformations(RoundedCornersTransformation(0f, 0f, AutoSizeUtils.dp2px(context, 8f).toFloat(), 0f))
                        }
                    }
                    holder.setText(R.id.recommendReasonTv, obj.recommendReason)

                }
            }
        }
    }
}
