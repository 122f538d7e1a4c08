/*
 * Holds three optional strings, appId, secret and appName, as a Parcelable. The Parcel constructor
 * reads them in the order writeToParcel writes them, and CREATOR builds the instance when
 * AdSetting reads its nested field.
 */
package com.dornevia.elrivik.data.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

data class AdSettingChild(
    var appId: String?,
    var secret: String?,
    var appName: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All three fields are strings, so a mismatched read order would not fail but would put
        // values into the wrong fields.
        parcel.writeString(appId)
        parcel.writeString(secret)
        parcel.writeString(appName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdSettingChild> {
        override fun createFromParcel(parcel: Parcel): AdSettingChild {
            return AdSettingChild(parcel)
        }

        override fun newArray(size: Int): Array<AdSettingChild?> {
            return arrayOfNulls(size)
        }
    }
}
