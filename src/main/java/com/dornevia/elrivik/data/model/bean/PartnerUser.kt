/*
 * Carries a partner-side user's identifiers and client type between components as a Parcelable.
 * The three strings are written and read in the same order, and the enum crosses the parcel as its
 * integer type.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dornevia.elrivik.data.model.enums.ClientType

/**
 * 合作方用户
 */
class PartnerUser(
    var partnerId: String? = null,
    var uniqueId: String? = null,
    var clientCode: String? = null,
    var clientType: ClientType = ClientType.MOBILE_MD5
) : Parcelable {
    /**
     * clientType is rebuilt from the stored Int by ClientType.byType, so the MOBILE_MD5 default
     * applies only when the object is constructed directly, not when it is unparcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ClientType.byType(parcel.readInt())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerId)
        parcel.writeString(uniqueId)
        parcel.writeString(clientCode)
        parcel.writeInt(clientType.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerUser> {
        override fun createFromParcel(parcel: Parcel): PartnerUser {
            return PartnerUser(parcel)
        }

        override fun newArray(size: Int): Array<PartnerUser?> {
            return arrayOfNulls(size)
        }
    }
}
