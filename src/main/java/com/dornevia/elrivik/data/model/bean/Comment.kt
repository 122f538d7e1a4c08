package com.dornevia.elrivik.data.model.bean

/**
 * 单条评论
 */
data class Comment(
    var avatar: String?,
    var nick: String?,
    var date: String?,
    var content: String?
)
