/*
 * Carries an ad response (id, seatbid list, bidid, url) across Android Parcels. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.dornevia.elrivik.data.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

/**
 *     ADX
 * @param id 广告id
 * @param seatbid 广告素材
 */
data class ADX(
    val id: String?,
    val seatbid: List<Seatbid?>?,
    val bidid: String?,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(Seatbid),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null seatbid list is written as a marker and comes back as null from
        // createTypedArrayList.
        parcel.writeTypedList(seatbid)
        parcel.writeString(bidid)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ADX> {
        override fun createFromParcel(parcel: Parcel): ADX {
            return ADX(parcel)
        }

        override fun newArray(size: Int): Array<ADX?> {
            return arrayOfNulls(size)
        }
    }


}
