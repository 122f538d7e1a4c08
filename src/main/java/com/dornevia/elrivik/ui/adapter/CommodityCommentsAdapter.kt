/*
 * Binds each Comment into a row: the avatar loaded as a circle crop with loading and error
 * drawables, the nickname, the date with null shown as empty text, and the content.
 */
package com.dornevia.elrivik.ui.adapter

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Comment

class CommodityCommentsAdapter : BaseDelegateMultiAdapter<Comment, BaseViewHolder>() {

    override fun convert(helper: BaseViewHolder, item: Comment) {
        helper.getView<ImageView>(R.id.comment_photo_iv).let {
            // The placeholder shows while the avatar loads, and the error drawable replaces it
            // when loading fails.
            it.load(item.avatar) {
                placeholder(R.drawable.kbl_sdk_image_loading_double)
                transformations(CircleCropTransformation())
                error(R.drawable.kbl_sdk_load_error_double)
            }
        }
        helper.setText(R.id.title_tv,item.nick)

        helper.setText(R.id.time_tv,item.date ?: "")
        helper.setText(R.id.comment_content_tv,item.content)
    }

}
