/*
 * Holds one feed card for a live-commerce item and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two lists must
 * change together.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.dornevia.elrivik.data.model.enums.FeedCardType

data class LiveCommodityFeedCard(
    var cardType: Int = FeedCardType.LIVE_COMMODITY.type,

    var live: Live? = null,
    var anchor: Anchor? = null,
    var commodityStatistics: CommodityStatistics? = null,

    var commodityId: String?,
    var liveStatus: Int,


    var pic: String?,
    var title: String?,
    var description: String?,

    var price: Double,
    var priceDesc: String?,
    var recommendReason: String?
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write, or later fields get the
     * wrong data; nested objects use their own class loaders.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(Live::class.java.classLoader),
        parcel.readParcelable(Anchor::class.java.classLoader),
        parcel.readParcelable(CommodityStatistics::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardType)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(anchor, flags)
        parcel.writeParcelable(commodityStatistics, flags)
        parcel.writeString(commodityId)
        parcel.writeInt(liveStatus)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(description)
        // A primitive double has no null state, unlike the string fields around it.
        parcel.writeDouble(price)
        parcel.writeString(priceDesc)
        parcel.writeString(recommendReason)
    }

    /**
     * Zero reports that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveCommodityFeedCard> {
        override fun createFromParcel(parcel: Parcel): LiveCommodityFeedCard {
            return LiveCommodityFeedCard(parcel)
        }

        override fun newArray(size: Int): Array<LiveCommodityFeedCard?> {
            return arrayOfNulls(size)
        }
    }

}
