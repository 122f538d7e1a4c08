/*
 * Holds an anchor's profile, with Gson filling the fields from the JSON keys named in
 * @SerializedName. It can be passed as a Parcelable.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Anchor(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("platform")
    var platform: Int,
    @SerializedName("ranks")
    var ranks: List<RankInfo>?,
    @SerializedName("signature")
    var signature: String?
) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them. A null string becomes "" and a null
     * rank list becomes an empty list, so after a round trip a null signature or ranks comes back
     * empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(RankInfo) ?: emptyList(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(platform)
        // A null list is written as a null marker, which createTypedArrayList reads back as null
        // before the constructor's fallback applies.
        parcel.writeTypedList(ranks)
        parcel.writeString(signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Anchor> {
        override fun createFromParcel(parcel: Parcel): Anchor {
            return Anchor(parcel)
        }

        override fun newArray(size: Int): Array<Anchor?> {
            return arrayOfNulls(size)
        }
    }
}
