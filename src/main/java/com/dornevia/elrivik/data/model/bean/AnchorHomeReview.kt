/*
 * Wraps a single nullable title as a Parcelable. writeToParcel and the Parcel constructor handle
 * just that one string, so a null title comes back as null after a round trip.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AnchorHomeReview(
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnchorHomeReview> {
        override fun createFromParcel(parcel: Parcel): AnchorHomeReview {
            return AnchorHomeReview(parcel)
        }

        override fun newArray(size: Int): Array<AnchorHomeReview?> {
            return arrayOfNulls(size)
        }
    }

}
