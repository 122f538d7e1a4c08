/*
 * Models an ad entry in a feed that can be passed between Android components as a Parcelable. Only
 * the card type, id and slot priorities go into the parcel. The platform ad objects, the
 * third-party id and the placeholder are @Transient and come back as null after unparcelling. The
 * two platform lookup methods read those transient fields.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dornevia.elrivik.data.model.bean.ad.ADX
import com.dornevia.elrivik.data.model.bean.ad.AdPriority
import com.dornevia.elrivik.data.model.enums.AdPlatformTypeEnum
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.kwad.sdk.api.KsNativeAd

data class AdFeedCard(
    var cardType: FeedCardType = FeedCardType.AD,
    var id: String?,
    var slot_priority: List<AdPriority>?,
    @Transient var ksAD: KsNativeAd?,
    @Transient var adxAD: ADX?,
    @Transient var csjAD: Any?,
    @Transient var thirdPlatformAmpId: String?,
    @Transient var placeHolder: String? = null
) : Parcelable {

    /**
     * Reads an int, a string and a typed list, in the same order writeToParcel writes them. The
     * four transient fields are set to null, and placeHolder falls back to its null default.
     */
    constructor(parcel: Parcel) : this(
        FeedCardType.byType(parcel.readInt()),
        parcel.readString(),
        parcel.createTypedArrayList(AdPriority),
        null,
        null,
        null,
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These three writes must keep the order the Parcel constructor reads them in, or every
        // later field is read from the wrong offset.
        parcel.writeInt(cardType.type)
        parcel.writeString(id)
        parcel.writeTypedList(slot_priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdFeedCard> {
        override fun createFromParcel(parcel: Parcel): AdFeedCard {
            return AdFeedCard(parcel)
        }

        override fun newArray(size: Int): Array<AdFeedCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * KS returns thirdPlatformAmpId, or "" when it is null. Any platform other than KS and CSJ
     * returns the ADX ad's id, or "" when there is no ADX ad.
     */
    fun getADObjTracerId(adPlatformTypeEnum: AdPlatformTypeEnum): String {
        when (adPlatformTypeEnum) {
            AdPlatformTypeEnum.KS -> return this.thirdPlatformAmpId ?: ""
            AdPlatformTypeEnum.CSJ -> return this.thirdPlatformAmpId.toString()
            else -> {
                return this.adxAD?.id ?: ""
            }
        }
    }

    /**
     * Any platform except KS returns adxAD, which may be null.
     */
    fun getObj(platformTypeEnum: AdPlatformTypeEnum): Any? {
        val obj: Any?
        if (platformTypeEnum == AdPlatformTypeEnum.KS) {
            obj = hashMapOf("key" to "ks obj insteader")
        } else {
            obj = this.adxAD
        }
        return obj

    }
}
