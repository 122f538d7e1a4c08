/*
 * Shows a list of Banner items as pages in a zhpan banner view; each page uses one layout and is
 * filled by HomeBannerViewHolder, which loads the banner image.
 */
package com.dornevia.elrivik.widget.banner

import android.view.View
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Banner
import com.zhpan.bannerview.BaseBannerAdapter

class HomeBannerAdapter(data: List<Banner>) : BaseBannerAdapter<Banner, HomeBannerViewHolder>() {
    init {
        // Items are added in the constructor, so the adapter already holds them before the banner
        // asks for any page.
        mList.addAll(data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.kbl_sdk_banner_itemhome
    }

    override fun createViewHolder(itemView: View, viewType: Int): HomeBannerViewHolder {
        return HomeBannerViewHolder(itemView)
    }

    override fun onBind(
        holder: HomeBannerViewHolder?,
        data: Banner?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder skips binding, but a null banner is still passed on to loadImage.
        holder?.loadImage(data)
    }

}
