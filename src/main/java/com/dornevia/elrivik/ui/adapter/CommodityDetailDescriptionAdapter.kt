/*
 * Sizes each description image to the full app screen width, with a height that keeps the image's
 * aspect ratio, and then passes its URL to the data binding.
 */
package com.dornevia.elrivik.ui.adapter

import androidx.annotation.Keep
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dornevia.elrivik.data.model.bean.Image
import com.dornevia.elrivik.databinding.ElriVikItemCommodityDetailImageBinding

@Keep
class CommodityDetailDescriptionAdapter(data: MutableList<Image>, layoutResId: Int) :
    BaseQuickAdapter<Image, BaseDataBindingHolder<ElriVikItemCommodityDetailImageBinding>>(layoutResId, data) {
    override fun convert(holder: BaseDataBindingHolder<ElriVikItemCommodityDetailImageBinding>, item: Image) {
        val width = ScreenUtils.getAppScreenWidth()
        // This is integer math that multiplies before dividing, so an 800x1200 image on a
        // 1080-pixel-wide screen gets 1200 x 1080 / 800 = 1620 pixels; item.width must be nonzero.
        val height = item.height * width / item.width
        holder.dataBinding?.root?.layoutParams?.let {
            it.width = width
            it.height = height
        }
        // Assigning layoutParams back to the root calls setLayoutParams, which requests a new
        // layout so that the changed size is applied.
        holder.dataBinding?.root?.layoutParams = holder.dataBinding?.root?.layoutParams
        holder.dataBinding?.setImageUrl(item.url)
    }
}
