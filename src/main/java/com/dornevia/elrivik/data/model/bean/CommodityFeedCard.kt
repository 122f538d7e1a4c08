/*
 * Holds one commodity feed card: live price, coupon, subsidy, anchor and optional reference
 * prices, made Parcelable so it can pass between Android components. The parcel constructor must
 * read values in the same order writeToParcel writes them, and the CREATOR companion calls that
 * constructor when unparcelling.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 商品卡片信息
 */
data class CommodityFeedCard(

        var cardType: Int,//卡片类型
        var commodityId: String?,
        var liveId: Long,
        var anchor: Anchor?,
        var liveStatus: Int,//直播状态
        var pic: String?,
        var title: String?,
        var description: String?,
        var coupon: Double,//优惠卷
        var subsidy: Double,//促销补贴
        var price: Double,//直播中的价格
        var priceDesc: String?,//直播中的价格描述
        var recommendReason: String?,//推荐语
        var commodityStatistics: CommodityStatistics? = null,//商品参考价
) : Parcelable {
    /**
     * Reads in the exact order of writeToParcel; swapping two reads of the same type, such as
     * coupon and subsidy, would silently swap their values, and any other mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readParcelable(Anchor::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(CommodityStatistics::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardType)
        parcel.writeString(commodityId)
        parcel.writeLong(liveId)
        // writeParcelable records the class name before the object, so a null anchor is written as
        // a null marker and comes back as null.
        parcel.writeParcelable(anchor, flags)
        parcel.writeInt(liveStatus)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(coupon)
        parcel.writeDouble(subsidy)
        parcel.writeDouble(price)
        parcel.writeString(priceDesc)
        parcel.writeString(recommendReason)
        // The optional statistics come last, so they are also read last by the parcel constructor.
        parcel.writeParcelable(commodityStatistics, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when it
     * rebuilds the card from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommodityFeedCard> {
        override fun createFromParcel(parcel: Parcel): CommodityFeedCard {
            return CommodityFeedCard(parcel)
        }

        override fun newArray(size: Int): Array<CommodityFeedCard?> {
            return arrayOfNulls(size)
        }
    }

}
