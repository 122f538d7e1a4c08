/*
 * Bundles live, commodity and anchor ids with a jump type and a deeplink so they can be passed as
 * a Parcelable. The Parcel constructor reads the five fields in exactly the order writeToParcel
 * writes them.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PushMetaData(
    val liveId: String?,
    val commodityId: String?,
    val anchorId: String?,
    val jumpType: Int,
    val deeplink: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(commodityId)
        parcel.writeString(anchorId)
        // jumpType is a non-null Int, so writeInt and readInt are enough, while the nullable
        // strings rely on writeString storing null.
        parcel.writeInt(jumpType)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushMetaData> {
        override fun createFromParcel(parcel: Parcel): PushMetaData {
            return PushMetaData(parcel)
        }

        override fun newArray(size: Int): Array<PushMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
