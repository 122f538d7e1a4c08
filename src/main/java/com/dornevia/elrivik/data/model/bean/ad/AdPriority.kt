/*
 * Parcelable record pairing an id with two ints, sdk_type and priority. CREATOR rebuilds it
 * through the Parcel constructor, which reads string, int, int in the order writeToParcel writes
 * them.
 */
package com.dornevia.elrivik.data.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

data class AdPriority(
    val id: String?,
    val sdk_type: Int,
    val priority: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Both of these fields are ints, so swapping these writes without swapping the reads would
        // silently exchange sdk_type and priority.
        parcel.writeInt(sdk_type)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdPriority> {
        override fun createFromParcel(parcel: Parcel): AdPriority {
            return AdPriority(parcel)
        }

        override fun newArray(size: Int): Array<AdPriority?> {
            return arrayOfNulls(size)
        }
    }

}
