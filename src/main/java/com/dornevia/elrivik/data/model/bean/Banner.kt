/*
 * Describes one banner item, with an int link type plus optional image, link and deeplink strings.
 * It moves through a Parcel with the int written first and then the three strings.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    var linkType: Int,
    var img: String? = null,
    var link: String? = null,
    var deeplink: String? = null
) : Parcelable {
    /**
     * Each readString may return null, which matches the nullable fields. The read order must
     * mirror writeToParcel exactly, or the three strings would land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(linkType)
        parcel.writeString(img)
        parcel.writeString(link)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
