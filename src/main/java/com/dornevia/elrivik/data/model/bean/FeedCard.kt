/*
 * Wraps a feed entry held as a loose string-keyed map and turns it into a typed card on demand.
 * The numeric cardType entry picks a FeedCardType, and obj writes the whole map back to JSON with
 * GsonUtils, then parses that JSON into the class for the type. The result is kept in one
 * transient cache field per type, so later reads skip the round trip. The class also implements
 * Parcelable through its CREATOR companion.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.dornevia.elrivik.data.model.enums.FeedCardType

class FeedCard(): HashMap<String, Any?>(), Parcelable{

    constructor(parcel: Parcel) : this()

    /**
     * Gson stores JSON numbers in an untyped map as Double, which is why the value is cast to
     * Double. A stored 3.0 becomes 3 and is passed to byType. A missing or non-numeric entry makes
     * the cast throw.
     */
    val cardType: FeedCardType get() {
        return FeedCardType.byType((get("cardType") as Double).toInt())
    }

    @Transient private var __bannerObj: BannerFeedCard? = null
    @Transient private var __adObj: AdFeedCard? = null
    @Transient private var __calendarAnchorObj: CalendarAnchorCard ?= null
    @Transient private var __AnchorComplexCommodityObj: CalendarCommodityCard?= null
    @Transient private var __complexCommodityObj: ComplexCommodityFeedCard? = null
    @Transient private var __liveCommodityObj: LiveCommodityFeedCard? = null
    @Transient private var __commodityObj: CommodityFeedCard? = null
    @Transient private var __reviewObj: AnchorHomeReview ?= null

    companion object CREATOR : Parcelable.Creator<FeedCard> {
        override fun createFromParcel(parcel: Parcel): FeedCard {
            return FeedCard(parcel)
        }

        override fun newArray(size: Int): Array<FeedCard?> {
            return arrayOfNulls(size)
        }
    }

    // Converts the raw map into the typed card for its card type once and caches the result.
    val obj: Any? get() {
        // This when is an expression with no else branch, so every FeedCardType value needs a case
        // here. cardType is read again on each call, but only the cache matching it is checked.
        return when (cardType) {
            FeedCardType.COMMODITY -> {
                if (__commodityObj == null) __commodityObj = GsonUtils.fromJson(GsonUtils.toJson(this), CommodityFeedCard::class.java)
                __commodityObj
            }
            FeedCardType.COMPLEX_COMMODITY -> {
                if (__complexCommodityObj == null) __complexCommodityObj = GsonUtils.fromJson(GsonUtils.toJson(this), ComplexCommodityFeedCard::class.java)
                __complexCommodityObj
            }
            // The anchor types parse into the Calendar card classes rather than a feed card class.
            FeedCardType.ANCHOR_COMPLEX_COMMODITY ->{
                if(__AnchorComplexCommodityObj == null) __AnchorComplexCommodityObj = GsonUtils.fromJson(GsonUtils.toJson(this),CalendarCommodityCard::class.java)
                __AnchorComplexCommodityObj
            }
            FeedCardType.LIVE_COMMODITY -> {
                if (__liveCommodityObj == null) __liveCommodityObj = GsonUtils.fromJson(GsonUtils.toJson(this), LiveCommodityFeedCard::class.java)
                __liveCommodityObj
            }
            FeedCardType.BANNER -> {
                if (__bannerObj == null) __bannerObj = GsonUtils.fromJson(GsonUtils.toJson(this), BannerFeedCard::class.java)
                __bannerObj
            }
            FeedCardType.ANCHOR -> {
                if(__calendarAnchorObj == null) __calendarAnchorObj = GsonUtils.fromJson(GsonUtils.toJson(this),CalendarAnchorCard::class.java)
                __calendarAnchorObj
            }
            FeedCardType.AD -> {
                if (__adObj == null) __adObj = GsonUtils.fromJson(GsonUtils.toJson(this), AdFeedCard::class.java)
                __adObj
            }
            FeedCardType.REVIEW -> {
                if(__reviewObj == null) __reviewObj = GsonUtils.fromJson(GsonUtils.toJson(this),AnchorHomeReview::class.java)
                __reviewObj
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }


}
