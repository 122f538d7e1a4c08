/*
 * Wraps one optional AdSettingChild so it can cross a Parcel. writeToParcel nests the child with
 * writeParcelable, and the Parcel constructor reads it back with the child's class loader.
 */
package com.dornevia.elrivik.data.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

data class AdSetting(
    var kuaiShou: AdSettingChild?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AdSettingChild::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null child is written as null and restored as null.
        parcel.writeParcelable(kuaiShou, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdSetting> {
        override fun createFromParcel(parcel: Parcel): AdSetting {
            return AdSetting(parcel)
        }

        override fun newArray(size: Int): Array<AdSetting?> {
            return arrayOfNulls(size)
        }
    }
}
