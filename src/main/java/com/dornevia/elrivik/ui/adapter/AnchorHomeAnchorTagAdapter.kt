/*
 * Shows each RankInfo's name in the tagTv view of the tag item layout, cut to its first 10
 * characters; a null name shows as empty text.
 */
package com.dornevia.elrivik.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.RankInfo

class AnchorHomeAnchorTagAdapter(data: MutableList<RankInfo>) :
    BaseQuickAdapter<RankInfo, BaseViewHolder>(R.layout.kbl_sdk_anchor_tag_item, data) {
    override fun convert(holder: BaseViewHolder, item: RankInfo) {
        // A 12-character name shows its first 10 characters, and a name of 10 or fewer passes
        // unchanged.
        val tagName = item.name?.let {
            if (it.length > 10) {
                it.substring(0, 10)
            } else {
                it
            }
        } ?: ""
        holder.setText(R.id.tagTv, tagName)
    }
}
