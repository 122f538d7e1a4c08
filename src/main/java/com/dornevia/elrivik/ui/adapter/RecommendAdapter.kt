/*
 * Renders a mixed feed of FeedCard items in four view types: live commodity, plain commodity, ad
 * card and banner. The multi-type delegate picks a type from each card's cardType and, for
 * commodity cards, its live status, and each type has its own layout. bindItem then fills the
 * views for that type. An ad card removes itself from data when closed. A banner click publishes
 * the chosen Banner through currentBanner. pageLifeCycle must be assigned before any banner row is
 * bound.
 */
package com.dornevia.elrivik.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import coil.load
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Banner
import com.dornevia.elrivik.data.model.bean.BannerFeedCard
import com.dornevia.elrivik.data.model.bean.CommodityFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.ext.setAnimationMode
import com.dornevia.elrivik.ext.setMediumPriceText
import com.dornevia.elrivik.ext.toResizedImageUrl
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.elrivik.viewmodel.state.HomeViewModel
import com.dornevia.elrivik.widget.banner.HomeBannerAdapter
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager

class RecommendAdapter(data: MutableList<FeedCard>?) : BaseDelegateMultiAdapter<FeedCard, BaseViewHolder>(data) {

    /**
     * Read by every banner row bind; binding a banner before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageLifeCycle: Lifecycle
    /**
     * The same instance is handed to every ad card view; replacing it only affects ad cards bound
     * afterwards.
     */
    var viewModel: HomeViewModel = HomeViewModel()
    /**
     * These four view-type ids must stay distinct, because each one is registered to exactly one
     * layout below.
     */
    val liveCommodityType = 1
    val commodityType = 2
    val adCardType = 3
    val bannerType = 4
    /**
     * Holds the last banner clicked in any banner row; observers react to each new value.
     */
    var currentBanner: MutableLiveData<Banner> = MutableLiveData()
    override fun convert(holder: BaseViewHolder, item: FeedCard) {
        bindItem(holder, item)
    }

    init {
        // Reads the int "mode" from the MMKV instance "app", using 2 when the key is absent, and
        // applies it through setAnimationMode.
        val mmkv = MMKV.mmkvWithID("app")
        val mode = mmkv.decodeInt("mode", 2)
        setAnimationMode(mode)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<FeedCard>() {
            override fun getItemType(data: List<FeedCard>, position: Int): Int {
                return when (data[position].cardType) {
                    FeedCardType.AD -> adCardType
                    FeedCardType.COMMODITY -> {
                        // Relies on every COMMODITY card carrying a CommodityFeedCard in obj; the
                        // live status alone decides between the live and plain layouts.
                        val card = data[position].obj as CommodityFeedCard
                        if(card.liveStatus == LiveStatus.LIVING.type){
                            liveCommodityType
                        }else{
                            commodityType
                        }
                    }
                    FeedCardType.BANNER -> bannerType
                    else -> commodityType
                }
            }
        })
        // Every value getItemType can return must have a layout registered here.
        getMultiTypeDelegate()?.run {
            addItemType(liveCommodityType, R.layout.kbl_sdk_item_rec_live_commodity)
            addItemType(commodityType, R.layout.kbl_sdk_item_rec_commodity)
            addItemType(adCardType, R.layout.kbl_sdk_item_adcard)
            addItemType(bannerType, R.layout.kbl_sdk_item_banner)
        }
    }

    fun bindItem(helper: BaseViewHolder, item: FeedCard) {
        // Dispatches on the holder's view type, so each branch trusts the delegate's earlier
        // choice when it casts obj.
        when (helper.itemViewType) {
            liveCommodityType->{
                val card = item.obj as CommodityFeedCard
                helper.getView<ImageView>(R.id.product_image_iv)
                    .load(card.pic.toResizedImageUrl()) {
                        crossfade(500)
                        placeholder(R.drawable.kbl_sdk_image_loading_double)
                        error(R.drawable.kbl_sdk_load_error_double)
                    }
                helper.setText(R.id.product_title_tv, "${card.title}")
                helper.getView<TextView>(R.id.product_price_tv).setMediumPriceText(card.price,true)
                helper.getView<TextView>(R.id.product_subsidy_tv).text = card.description
                helper.setText(R.id.live_anchor_name_tv,card.anchor?.name)
            }
            commodityType -> {
                val card = item.obj as CommodityFeedCard
                helper.getView<ImageView>(R.id.product_image_iv)
                    .load(card.pic.toResizedImageUrl()) {
                        crossfade(500)
                        placeholder(R.drawable.kbl_sdk_image_loading_double)
                        error(R.drawable.kbl_sdk_load_error_double)
                    }
                helper.setText(R.id.product_title_tv, "${card.title}")
                helper.getView<TextView>(R.id.product_price_tv).setMediumPriceText(card.price,true)

                // The tag row is hidden only when both amounts are zero or below; for example,
                // coupon 0 and subsidy 3.5 keep the row, hide the coupon tag and show the subsidy
                // tag with two decimals.
                helper.setGone(R.id.tags_container, card.coupon <= 0.0 && card.subsidy <= 0.0)

                helper.setGone(R.id.product_subsidy_tv1, card.coupon <= 0.0)
                // Text is set even when the tag is hidden, so a recycled row never keeps another
                // card's amount.
                helper.setText(R.id.product_subsidy_tv1, "券${NumberUtils.format(card.coupon, 2)}")

                helper.setGone(R.id.product_subsidy_tv2, card.subsidy <= 0.0)
                helper.setText(R.id.product_subsidy_tv2, "补贴${NumberUtils.format(card.subsidy, 2)}")

            }
            adCardType -> {
                val cardView = helper.getView<AdCardView>(R.id.ad_card_view)
                // Reassigned on every bind. The closed card is found by identity in the current
                // data rather than by the bound position, which may have shifted (FeedCard is a
                // map, so equals would match an earlier card with the same content).
                cardView.onClickClose = { card ->
                    val index = data.indexOfFirst { it === card }
                    if (index >= 0) {
                        data.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
                // Each rebind resets the card view's view model and card data after its close
                // callback.
                cardView.setViewModel(viewModel)
                cardView.setFeedCard(item)
            }
            bannerType -> {
                // A null item list is treated as an empty banner.
                val banners = (item.obj as BannerFeedCard).items ?: emptyList()
                val banner = helper.getView<BannerViewPager<Banner>>(R.id.banner_view)
                // Each bind builds a fresh banner adapter for this card's banners.
                banner.adapter = HomeBannerAdapter(banners)
                banner.setLifecycleRegistry(pageLifeCycle)
                // The click listener is attached only when there are banners, so selectBanner
                // never takes a modulo by zero.
                if (banners.isNotEmpty()) banner.setOnPageClickListener { position ->
                    selectBanner(this, banners, position)
                }
                banner.create(banners)
            }
        }
    }

    companion object {
        /**
         * For example, index 5 with 3 banners gives 5.mod(3) = 2, so banners[2] is chosen; index
         * -1 also maps to 2.
         */
        fun selectBanner(recommendAdapter: RecommendAdapter, banners: List<Banner>, index: Int){
            recommendAdapter.apply {
                // wrap the clicked position into the banner list range
                currentBanner.value = banners[index.mod(banners.size)]
            }
        }
    }

}
