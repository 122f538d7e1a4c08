/*
 * Holds one banner page and loads a URL into its iv_img view with a 500 ms crossfade, a loading
 * placeholder and an error drawable; bindData routes through loadImage, so both entry points load
 * images the same way.
 */
package com.dornevia.elrivik.ui.adapter

import android.view.View
import android.widget.ImageView
import coil.load
import com.dornevia.elrivik.R
import com.zhpan.bannerview.BaseViewHolder

class CommodityDetailBannerViewHolder(view: View) : BaseViewHolder<String>(view) {

    fun loadImage(url: String?) {
        itemView.findViewById<ImageView>(R.id.iv_img).let {
            it.load(url) {
                crossfade(500)
                placeholder(R.drawable.kbl_sdk_image_loading_large)
                error(R.drawable.kbl_sdk_load_error_large)
            }
        }
    }

    override fun bindData(data: String?, position: Int, pageSize: Int) {
        loadImage(data)
    }
}
