/*
 * Feeds a banner of image URLs: the list given at construction is copied into mList, every page
 * inflates the same image layout, and binding hands the page's URL to the holder's loadImage.
 */
package com.dornevia.elrivik.ui.adapter

import android.view.View
import com.dornevia.elrivik.R
import com.zhpan.bannerview.BaseBannerAdapter

class CommodityDetailBannerAdapter(
    data: List<String>,
) : BaseBannerAdapter<String, CommodityDetailBannerViewHolder>() {
    init {
        mList.addAll(data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.kbl_sdk_item_commodity_detail_banner_image
    }

    override fun createViewHolder(itemView: View?, viewType: Int): CommodityDetailBannerViewHolder {
        // itemView is asserted non-null, so a null view throws NullPointerException here.
        return CommodityDetailBannerViewHolder(itemView!!)
    }

    override fun onBind(holder: CommodityDetailBannerViewHolder?, data: String?, position: Int, pageSize: Int) {
        holder?.loadImage(data)
    }
}
