package com.dornevia.elrivik.data.model.bean

/**
 * 通用状态结果
 */
data class SimpleStatusResponse(
    var status: Boolean,
    var message: String?
)
