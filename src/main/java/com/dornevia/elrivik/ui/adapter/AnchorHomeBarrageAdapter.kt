/*
 * Binds each Barrage into the barrage item layout, with the nickname followed by a full-width
 * colon in nick_name and the content text unchanged in content.
 */
package com.dornevia.elrivik.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Barrage

class AnchorHomeBarrageAdapter(data: MutableList<Barrage>) :
    BaseQuickAdapter<Barrage, BaseViewHolder>(R.layout.kbl_sdk_anchor_home_barrage_item, data) {
    override fun convert(holder: BaseViewHolder, item: Barrage) {
        holder.setText(R.id.nick_name, item.nickName + "：")
        holder.setText(R.id.content, item.content)
    }
}
