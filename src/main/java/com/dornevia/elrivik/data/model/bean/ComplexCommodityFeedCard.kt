/*
 * Holds a feed card for a commodity linked to a live room, and lets Android pass it between
 * components as a Parcelable. The secondary constructor reads fields in exactly the order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor. Nullable
 * numbers travel through writeValue and readValue, so a null is written as a null and read back as
 * one.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dornevia.elrivik.data.model.enums.FeedCardType

/**
 * liveStatus has no default, so every caller must supply it, while commodityType falls back to 1.
 */
data class ComplexCommodityFeedCard(
    var cardType: FeedCardType = FeedCardType.COMPLEX_COMMODITY,
    var commodityId: String? = null,
    //直播间id
    var liveId: Long? = null,
    //当前直播间状态
    var liveStatus: Int,
    var pic: String? = null,
    var title: String? = null,
    var description: String? = null,
    var coupon: Double? = null,
    var subsidy: Double? = null,
    var price: Double? = null,
    var priceDesc: String? = null,
    var recommendReason: String? = null,
    //当前用户预约状态
    var subscribe: Integer? = null,
    var commodityStatistics: CommodityStatistics? = null,
    var livingTime: Long? = null,
    var anchorName: String? = null,
    var commodityType: Int = 1

) : Parcelable {


    /**
     * The argument order must match the write order, so a new field must go in the same position
     * in both places or later fields will read the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { FeedCardType.byType(it) },
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Integer,
        parcel.readParcelable(CommodityStatistics::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readInt()
    ) {

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored as its int type, which FeedCardType.byType maps back when the card is
        // read.
        parcel.writeInt(cardType.type)
        parcel.writeString(commodityId)
        parcel.writeValue(liveId)
        parcel.writeInt(liveStatus)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeValue(coupon)
        parcel.writeValue(subsidy)
        parcel.writeValue(price)
        parcel.writeString(priceDesc)
        parcel.writeString(recommendReason)
        parcel.writeValue(subscribe)
        // A null statistics object is written as a null marker, and readParcelable returns null
        // for it.
        parcel.writeParcelable(commodityStatistics, flags)
        parcel.writeValue(livingTime)
        parcel.writeString(anchorName)
        parcel.writeInt(commodityType)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplexCommodityFeedCard> {
        override fun createFromParcel(parcel: Parcel): ComplexCommodityFeedCard {
            return ComplexCommodityFeedCard(parcel)
        }

        override fun newArray(size: Int): Array<ComplexCommodityFeedCard?> {
            return arrayOfNulls(size)
        }
    }
}
