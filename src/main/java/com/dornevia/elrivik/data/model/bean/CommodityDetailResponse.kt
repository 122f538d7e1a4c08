/*
 * Holds the data for a product detail screen and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in the same order. CREATOR is how the framework calls that constructor.
 */
package com.dornevia.elrivik.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品详情数据模型
 *
 * 封装商品详情页面的完整数据信息
 * 包括商品基本信息、直播详情、评论、广告等
 */
data class CommodityDetailResponse(
    val commodityId: String?,      // 商品ID
    val liveId: Long,              // 直播ID
    val liveStatus: Int,           // 直播状态
    val pic: String?,              // 商品主图
    val title: String?,            // 商品标题
    val description: String?,      // 商品描述
    val coupon: Double,            // 优惠券金额
    val subsidy: Double,           // 补贴金额
    val price: Double,             // 商品价格
    val priceDesc: String?,        // 价格描述
    val link: String?,             // 商品链接
    val recommendReason: String?,  // 推荐理由
    var subscribe: Int,            // 订阅状态
    val platform: Int,             // 所属平台
    val displayImages: List<String>?, // 展示图片列表
    val detailImages: List<Image>?,   // 详情图片列表
    val commodityStatistics: CommodityStatistics?, // 商品统计信息
    val anchor: Anchor?,           // 主播信息
    val live: Live?,              // 直播信息
    val adCard: FeedCard?,        // 广告卡片信息
    val topRank: List<TopRank>?,   // 商品排行榜
    val comments: Comments?        // 商品评论信息
) : Parcelable {

    /**
     * 从Parcel构造对象
     * 用于Android系统序列化
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(Image.CREATOR),
        parcel.readParcelable(CommodityStatistics::class.java.classLoader),
        parcel.readParcelable(Anchor::class.java.classLoader),
        parcel.readParcelable(Live::class.java.classLoader),
        parcel.readParcelable(FeedCard::class.java.classLoader),
        parcel.createTypedArrayList(TopRank.CREATOR),
        parcel.readParcelable(Comments::class.java.classLoader)
    )

    /**
     * 将对象写入Parcel
     * 用于Android系统序列化
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write must match the read at the same position in the Parcel constructor; adding,
        // dropping or reordering one on only one side shifts every later value.
        parcel.writeString(commodityId)
        parcel.writeLong(liveId)
        parcel.writeInt(liveStatus)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(coupon)
        parcel.writeDouble(subsidy)
        parcel.writeDouble(price)
        parcel.writeString(priceDesc)
        parcel.writeString(link)
        parcel.writeString(recommendReason)
        // subscribe is a var, so the value written is whatever it holds at the moment of
        // parceling.
        parcel.writeInt(subscribe)
        parcel.writeInt(platform)
        // Paired with createStringArrayList; a null list comes back as null, not empty.
        parcel.writeStringList(displayImages)
        // Rebuilt with Image.CREATOR on read; a null list round-trips as null.
        parcel.writeTypedList(detailImages)
        // Stores the concrete class name before the contents, which readParcelable resolves
        // through the given class loader; null reads back as null.
        parcel.writeParcelable(commodityStatistics, flags)
        parcel.writeParcelable(anchor, flags)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(adCard, flags)
        parcel.writeTypedList(topRank)
        parcel.writeParcelable(comments, flags)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field the framework looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CommodityDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CommodityDetailResponse {
            return CommodityDetailResponse(parcel)
        }

        /**
         * Size 3 gives [null, null, null] for the framework to fill.
         */
        override fun newArray(size: Int): Array<CommodityDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
