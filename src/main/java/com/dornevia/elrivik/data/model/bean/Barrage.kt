/*
 * Holds one live-room barrage entry, a nickname and its text, as a Parcelable so it can pass
 * through a Parcel. The parcel constructor reads the two nullable strings in the same order
 * writeToParcel writes them.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * description:直播间弹幕数据
 */
data class Barrage(var nickName:String?,var content:String?):Parcelable {


    /**
     * Reads nickName and then content; if this order and writeToParcel's order differ, the two
     * fields come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Barrage> {
        override fun createFromParcel(parcel: Parcel): Barrage {
            return Barrage(parcel)
        }

        override fun newArray(size: Int): Array<Barrage?> {
            return arrayOfNulls(size)
        }
    }
}
