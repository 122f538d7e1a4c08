package com.dornevia.elrivik.viewmodel.state

import com.dornevia.elrivik.data.model.bean.AnchorProfileResponse

class AnchorProfileHandler (
    private val viewModel: AnchorHomeViewModel
) : (AnchorProfileResponse) -> Unit {

    override fun invoke(response: AnchorProfileResponse) {
        viewModel.anchorProfile.value = response
        // Platform codes outside 1–7, or a missing anchor, give an empty name rather than null.
        viewModel.subtitle.value = when (response.anchor?.platform) {
            1 -> "淘宝"
            2 -> "抖音"
            3 -> "快手"
            4 -> "小红书"
            5 -> "微信"
            6 -> "bilibili"
            7 -> "微博"
            else -> ""
        }
    }

}
