/*
 * Bundles a list of Banner items under a feed card type that defaults to BANNER. The type is
 * parcelled as its int code and the list as a typed list.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dornevia.elrivik.data.model.enums.FeedCardType

data class BannerFeedCard(var cardType: FeedCardType = FeedCardType.BANNER, var items: MutableList<Banner>?) : Parcelable {
    /**
     * The card type is rebuilt from its int through FeedCardType.byType, and the list is rebuilt
     * through Banner.CREATOR. A list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        FeedCardType.byType(parcel.readInt()),
        parcel.createTypedArrayList(Banner.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardType.type)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerFeedCard> {
        override fun createFromParcel(parcel: Parcel): BannerFeedCard {
            return BannerFeedCard(parcel)
        }

        override fun newArray(size: Int): Array<BannerFeedCard?> {
            return arrayOfNulls(size)
        }
    }
}
