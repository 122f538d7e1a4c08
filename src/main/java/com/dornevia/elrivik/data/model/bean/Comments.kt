package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品全网评论. Parsed with the detail but not shown, so no fields are read.
 */
class Comments() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comments> {
        override fun createFromParcel(parcel: Parcel): Comments {
            return Comments(parcel)
        }

        override fun newArray(size: Int): Array<Comments?> {
            return arrayOfNulls(size)
        }
    }
}
