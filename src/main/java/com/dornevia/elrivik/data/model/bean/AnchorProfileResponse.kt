/*
 * Carries an anchor profile, with the anchor, the live room and two feed cards, across Android
 * Parcels. It writes and reads the four nullable fields in one fixed order.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AnchorProfileResponse(
    var anchor: Anchor?,// 主播信息
    var live: Live?,//开播直播间信息
    var adCard: FeedCard?,
    var bannerCard: FeedCard?,
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. Because adCard and
     * bannerCard share the FeedCard type, swapping the order on either side would silently
     * exchange the two cards.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Anchor::class.java.classLoader),
        parcel.readParcelable(Live::class.java.classLoader),
        parcel.readParcelable(FeedCard::class.java.classLoader),
        parcel.readParcelable(FeedCard::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(anchor, flags)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(adCard, flags)
        parcel.writeParcelable(bannerCard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework can find it when rebuilding
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AnchorProfileResponse> {
        override fun createFromParcel(parcel: Parcel): AnchorProfileResponse {
            return AnchorProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<AnchorProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
