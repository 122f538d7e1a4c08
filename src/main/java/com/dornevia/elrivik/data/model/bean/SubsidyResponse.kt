package com.dornevia.elrivik.data.model.bean

/**
 * 领取补贴结果，redirectUrl 为领取后打开的地址
 */
data class SubsidyResponse(var redirectUrl: String?)
