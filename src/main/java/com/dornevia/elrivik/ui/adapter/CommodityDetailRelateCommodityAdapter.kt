/*
 * Binds each related-commodity item to its data-binding row by handing the whole
 * CommodityDetailResponse to the layout's commodity variable, so the layout itself decides what to
 * show.
 */
package com.dornevia.elrivik.ui.adapter

import androidx.annotation.Keep
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse
import com.dornevia.elrivik.databinding.ElriVikItemRelateCommodityBinding

@Keep
class CommodityDetailRelateCommodityAdapter(
    data: ArrayList<CommodityDetailResponse>,
    layoutResId: Int
):BaseQuickAdapter<CommodityDetailResponse,BaseDataBindingHolder<ElriVikItemRelateCommodityBinding>>(layoutResId,data) {

    override fun convert(holder: BaseDataBindingHolder<ElriVikItemRelateCommodityBinding>, item: CommodityDetailResponse) {
        // The binding can be null, in which case the row is left unbound for this item.
        holder.dataBinding?.commodity = item
    }
}
