/*
 * Describes a calendar category with an id, a name and nested subcategories of the same type. Its
 * Parcel form is therefore recursive: each subcategory is written and read through this class's
 * CREATOR.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CalendarCategory(
    val id: Int,
    val name: String?,
    val subCategory: MutableList<CalendarCategory>?
) : Parcelable {
    /**
     * Reads id, name and then the subcategory list, in writeToParcel's order; a null list stays
     * null, and each nesting level recurses once.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(CalendarCategory.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(subCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarCategory> {
        override fun createFromParcel(parcel: Parcel): CalendarCategory {
            return CalendarCategory(parcel)
        }

        override fun newArray(size: Int): Array<CalendarCategory?> {
            return arrayOfNulls(size)
        }

    }
}
