package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品排行榜. Parsed with the detail but not shown, so no fields are read.
 */
class TopRank() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopRank> {
        override fun createFromParcel(parcel: Parcel): TopRank {
            return TopRank(parcel)
        }

        override fun newArray(size: Int): Array<TopRank?> {
            return arrayOfNulls(size)
        }
    }
}
