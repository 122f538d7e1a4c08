/*
 * Holds one feed card of live data: a card type plus an optional live, anchor and commodity list,
 * written to a Parcel field by field. The type enum is stored as its integer code and rebuilt
 * through FeedCardType.byType, so each code must map back to its enum. The parcel constructor
 * reads fields in write order: type, live, anchor, commodities.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dornevia.elrivik.data.model.enums.FeedCardType

/**
 * 直播数据
 */
data class CalendarAnchorCard(
    val cardType: FeedCardType = FeedCardType.ANCHOR,
    val live: Live?,
    val anchor: Anchor?,
    val commodityList: List<CommodityFeedCard>?
) : Parcelable {
    /**
     * Live and Anchor are read with their own class loaders so readParcelable can find their
     * creators; nulls written by writeParcelable come back as null.
     */
    constructor(parcel: Parcel) : this(
        FeedCardType.byType(parcel.readInt()),
        parcel.readParcelable(Live::class.java.classLoader),
        parcel.readParcelable(Anchor::class.java.classLoader),
        parcel.createTypedArrayList(CommodityFeedCard)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum's int code, not the enum itself.
        parcel.writeInt(cardType.type)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(anchor, flags)
        parcel.writeTypedList(commodityList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarAnchorCard> {
        override fun createFromParcel(parcel: Parcel): CalendarAnchorCard {
            return CalendarAnchorCard(parcel)
        }

        override fun newArray(size: Int): Array<CalendarAnchorCard?> {
            return arrayOfNulls(size)
        }
    }

}
