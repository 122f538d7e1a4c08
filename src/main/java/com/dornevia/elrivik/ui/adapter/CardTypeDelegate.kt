/*
 * Maps each feed card to a row view type for CalendarChildAdapter: ANCHOR cards get the anchor
 * layout, and ANCHOR_COMPLEX_COMMODITY and all other card types get the commodity layout.
 */
package com.dornevia.elrivik.ui.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.data.model.enums.LiveStatus

class CardTypeDelegate : BaseMultiTypeDelegate<FeedCard>() {
    override fun getItemType(data: List<FeedCard>, position: Int): Int {
        val extend = data[position]
        val cardType = extend.cardType
        extend.get("liveStatus")?.let {
            val liveStatus = LiveStatus.byType((extend.get("liveStatus") as Double).toInt())
        }
        // 按卡片类型的序号区分主播卡片与商品卡片
        return when (cardType.ordinal) {
            FeedCardType.ANCHOR_COMPLEX_COMMODITY.ordinal -> {
                CalendarChildAdapter.ITEM_TYPE_COMMODITY
            }
            FeedCardType.ANCHOR.ordinal -> {
                CalendarChildAdapter.ITEM_TYPE_ANCHOR
            }
            else -> {
                // A card type not listed above lands here, and convert then casts its obj to
                // CalendarCommodityCard.
                CalendarChildAdapter.ITEM_TYPE_COMMODITY
            }
        }
    }
}
