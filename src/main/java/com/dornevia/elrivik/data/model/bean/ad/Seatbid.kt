/*
 * Models an ADX ad response as nested Parcelable objects. A Seatbid holds a list of Bid. Each Bid
 * holds an Img and a Monitor next to its deeplink and landing strings, and a Monitor holds the
 * impression and click tracking url lists. Each class writes its fields in a fixed order and its
 * Parcel constructor reads them back in that order. A parent parcels its children through its own
 * writes, so the reads and writes of every class must stay paired.
 */
package com.dornevia.elrivik.data.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

/**
 *     ADX 广告素材
 * @param bid 出价素材，只用第一个
 */
data class Seatbid(
    val bid: List<Bid?>?
) : Parcelable {
    /**
     * createTypedArrayList rebuilds each element through Bid's CREATOR from what writeTypedList
     * wrote, and a null list reads back as null.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Bid))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Seatbid> {
        override fun createFromParcel(parcel: Parcel): Seatbid {
            return Seatbid(parcel)
        }

        override fun newArray(size: Int): Array<Seatbid?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * @param img 图片素材
 * @param deeplink 唤端链接
 * @param landing 落地页
 * @param monitor 曝光、点击监测链接
 */
data class Bid(
    val img: Img?,
    val deeplink: String?,
    val landing: String?,
    val monitor: Monitor?
) : Parcelable {
    /**
     * readParcelable is given the class loader so it can load the nested Img and Monitor classes
     * by the names writeParcelable stored. The four reads follow writeToParcel's order: img,
     * deeplink, landing, monitor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Img::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Monitor::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(img, flags)
        parcel.writeString(deeplink)
        parcel.writeString(landing)
        parcel.writeParcelable(monitor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bid> {
        override fun createFromParcel(parcel: Parcel): Bid {
            return Bid(parcel)
        }

        override fun newArray(size: Int): Array<Bid?> {
            return arrayOfNulls(size)
        }
    }
}

data class Img(val url: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Img> {
        override fun createFromParcel(parcel: Parcel): Img {
            return Img(parcel)
        }

        override fun newArray(size: Int): Array<Img?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Field names follow the server's JSON keys.
 */
data class Monitor(
    val impress_urls: List<String>?,
    val click_urls: List<String>?
) : Parcelable {
    /**
     * The two lists are read in the order writeToParcel writes them, impressions first; swapping
     * either side would mix impression urls with click urls.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(impress_urls)
        parcel.writeStringList(click_urls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Monitor> {
        override fun createFromParcel(parcel: Parcel): Monitor {
            return Monitor(parcel)
        }

        override fun newArray(size: Int): Array<Monitor?> {
            return arrayOfNulls(size)
        }
    }
}
