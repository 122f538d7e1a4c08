/*
 * Acts as the result callback for the anchor profile request: it stores the response, then derives
 * the subtitle from the anchor's platform type.
 */
package com.dornevia.elrivik.viewmodel.state

import com.dornevia.elrivik.data.model.bean.AnchorProfileResponse
import com.dornevia.elrivik.data.model.enums.Platform

class AnchorProfileHandler (
    private val viewModel: AnchorHomeViewModel
) : (AnchorProfileResponse) -> Unit {

    override fun invoke(response: AnchorProfileResponse) {
        viewModel.anchorProfile.value = response
        // A null anchor, a null platform or an unmatched type falls to else and gives an empty
        // subtitle.
        viewModel.subtitle.value = when (response.anchor?.platform) {
            Platform.TAOBAO.type -> "淘宝"
            Platform.DOUYIN.type -> "抖音"
            Platform.KUAISHOU.type -> "快手"
            Platform.XIAOHONGSHU.type -> "小红书"
            Platform.WECHAT.type -> "微信"
            Platform.BILIBILI.type -> "bilibili"
            Platform.WEIBO.type -> "微博"
            else -> ""
        }
    }

}
