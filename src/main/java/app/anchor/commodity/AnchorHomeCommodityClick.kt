/*
 * Shows commodity details when a feed card on an anchor home child fragment is clicked. If the
 * card's obj is a ComplexCommodityFeedCard with commodityType 1, it opens CommodityDetailActivity
 * for that commodity and live from the fragment's activity. Any other card shows a short toast
 * instead.
 */
package app.anchor.commodity

import app.commodity.callback.FeedCardClickListener
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dornevia.elrivik.data.model.bean.ComplexCommodityFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeChildFragment

class AnchorHomeCommodityClick(val fragment: AnchorHomeChildFragment) : FeedCardClickListener {

    override fun onFeedCardClick(adapter: BaseQuickAdapter<*, *>?, item: FeedCard?) {
           // A null item or a null obj gives null here, and the check below turns that into the
           // toast.
           val comFeedCard = item?.obj as ComplexCommodityFeedCard?

           if (item == null || comFeedCard == null || comFeedCard.commodityType !=1 ) {
               ToastUtils.showShort("暂无商品详情")
               return
           }
           CommodityDetailActivity.launch(fragment.requireActivity(), false, comFeedCard.commodityId!!, comFeedCard.liveId)
       }

}
