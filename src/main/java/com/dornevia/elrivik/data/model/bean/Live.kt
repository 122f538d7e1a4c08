/*
 * Carries one live stream's fields and moves them between components through a Parcel. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. Any field that is
 * added, removed or reordered must therefore change in both places together. CREATOR builds single
 * instances and arrays for the framework.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Live (
    var id: Long,
    var stream: String ?= null,
    var link: String ?= null,
    var cover: Image ?= null,
    var outsideExposure: Int,
    var topicId: String ?= null,
    var title: String ?= null,
    var purchase: Long,
    var liveStatus: Int ?= null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(stream)
        parcel.writeString(link)
        parcel.writeParcelable(cover, flags)
        parcel.writeInt(outsideExposure)
        parcel.writeString(topicId)
        parcel.writeString(title)
        parcel.writeLong(purchase)
        // writeValue, paired with readValue in the constructor, keeps a null liveStatus distinct
        // from a number, which writeInt could not do.
        parcel.writeValue(liveStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Live> {
        override fun createFromParcel(parcel: Parcel): Live {
            return Live(parcel)
        }

        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }
}
