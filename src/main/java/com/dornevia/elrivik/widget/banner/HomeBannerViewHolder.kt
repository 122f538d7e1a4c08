/*
 * Loads one banner's image into its page's ImageView with Coil; both the library's bindData
 * callback and HomeBannerAdapter.onBind go through loadImage, so they share one request setup.
 */
package com.dornevia.elrivik.widget.banner

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Banner
import com.dornevia.elrivik.ext.toResizedImageUrl
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerViewHolder(view: View) : BaseViewHolder<Banner>(view) {
    override fun bindData(data: Banner?, position: Int, pageSize: Int) {
        loadImage(data)
    }

    fun loadImage(data: Banner?) {
        val imageView = itemView.findViewById<ImageView>(R.id.bannerhome_img)

        // A null banner gives a null img, which is still handed to toResizedImageUrl.
        val url = (data?.img).toResizedImageUrl()

        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(500)
            .placeholder(R.drawable.kbl_sdk_image_loading_large)
            .error(R.drawable.kbl_sdk_load_error_large)
            .build()
        // enqueue returns at once; the placeholder shows until the load ends, then the image fades
        // in over 500 ms or the error drawable appears.
        loader.enqueue(request)
    }

}
