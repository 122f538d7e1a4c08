/*
 * Reference prices for a commodity (frequent, official and 30-day) plus a sales text, parcelled
 * field by field in a fixed order. CommodityFeedCard writes this object inside its own parcel.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 商品参考价格
 */
data class CommodityStatistics(
        var priceFrequent: Double,
        var priceOfficial: Double,
        var price30Day: Double,
        var sales: String?
) : Parcelable {
    /**
     * Reads the three doubles and then the nullable sales string, in the order writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(priceFrequent)
        parcel.writeDouble(priceOfficial)
        parcel.writeDouble(price30Day)
        parcel.writeString(sales)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel through this CREATOR when CommodityFeedCard reads its nested
     * statistics.
     */
    companion object CREATOR : Parcelable.Creator<CommodityStatistics> {
        override fun createFromParcel(parcel: Parcel): CommodityStatistics {
            return CommodityStatistics(parcel)
        }

        override fun newArray(size: Int): Array<CommodityStatistics?> {
            return arrayOfNulls(size)
        }
    }

}
