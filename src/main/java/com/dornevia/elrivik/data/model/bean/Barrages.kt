/*
 * Wraps a nullable list of Barrage entries so the whole list can travel as one Parcelable, with
 * each element handled by Barrage's own parcel code.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Barrages( var list: MutableList<Barrage>?):Parcelable{
    /**
     * createTypedArrayList builds each element through Barrage's CREATOR companion; a null list
     * written by writeTypedList comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Barrage)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Barrages> {
        override fun createFromParcel(parcel: Parcel): Barrages {
            return Barrages(parcel)
        }

        override fun newArray(size: Int): Array<Barrages?> {
            return arrayOfNulls(size)
        }
    }
}
