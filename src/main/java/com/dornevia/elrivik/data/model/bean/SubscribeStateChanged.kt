package com.dornevia.elrivik.data.model.bean

/**
 * 商品开播订阅状态变化，state 1 已订阅、0 未订阅
 */
data class SubscribeStateChanged(
    val commodityId: String,
    val liveId: Long,
    val state: Int
)
