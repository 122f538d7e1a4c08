/*
 * Holds one live-stream detail record whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and lets that record pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order. CREATOR builds instances through that constructor, so adding, removing or reordering a
 * field means changing both lists together.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveDetail(
    @SerializedName("live")
    var live: Live? = null,

    @SerializedName("anchor")
    var anchor: Anchor? = null,

    @SerializedName("commodityStatistics")
    var commodityStatistics: CommodityStatistics? = null,

    @SerializedName("commodityId")
    var commodityId: String? = null,

    @SerializedName("liveStatus")
    var liveStatus: Int? = null,

    @SerializedName("pic")
    var pic: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("priceDesc")
    var priceDesc: String? = null,

    @SerializedName("cardType")
    var cardType: Int? = null,
) : Parcelable {
    /**
     * Reads must follow writeToParcel exactly, because a mismatch shifts every later field. The
     * nullable Ints come back through readValue and a safe cast, so a null that was written
     * returns as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Live::class.java.classLoader),
        parcel.readParcelable(Anchor::class.java.classLoader),
        parcel.readParcelable(CommodityStatistics::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    /**
     * writeValue tags each Int so that null survives the round trip. writeParcelable needs Live,
     * Anchor and CommodityStatistics to be Parcelable, and it also records a null reference.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(anchor, flags)
        parcel.writeParcelable(commodityStatistics, flags)
        parcel.writeString(commodityId)
        parcel.writeValue(liveStatus)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeValue(price)
        parcel.writeString(priceDesc)
        parcel.writeValue(cardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveDetail> {
        override fun createFromParcel(parcel: Parcel): LiveDetail {
            return LiveDetail(parcel)
        }

        override fun newArray(size: Int): Array<LiveDetail?> {
            return arrayOfNulls(size)
        }
    }
}
