/*
 * Holds one feed card's commodity, price and live-session data as mutable fields, and @Parcelize
 * generates the Parcelable code so a card can be written to a Parcel, for example inside an Intent
 * or Bundle.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcelable
import com.dornevia.elrivik.data.model.enums.FeedCardType
import kotlinx.android.parcel.Parcelize

/**
 * All properties except cardType and commodityType are nullable and default to null, so a card can
 * be built with no arguments. cardType then defaults to ANCHOR_COMPLEX_COMMODITY and commodityType
 * to 1.
 */
@Parcelize
data class CalendarCommodityCard(
    var cardType: FeedCardType = FeedCardType.ANCHOR_COMPLEX_COMMODITY,

    var commodityId: String? = null,
    var liveId: Long? = null,
    var liveStatus: Int? = null,
    var pic: String? = null,
    var title: String? = null,
    var description: String? = null,
    var coupon: Double? = null,
    var subsidy: Double? = null,
    var price: Double? = null,
    var priceDesc: String? = null,
    var recommendReason: String? = null,
    var subscribe: Int? = null,
    var commodityStatistics: CommodityStatistics? = null,
    var anchor: Anchor? = null,
    var liveStartTime: Long? = null,
    var commodityType: Int = 1
) : Parcelable
