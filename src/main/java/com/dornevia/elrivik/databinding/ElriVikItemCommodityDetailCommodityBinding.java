/*
 * Declares the views of the commodity block as public final fields and the commodityDetail
 * variable that subclasses store through setCommodityDetail. Each field is filled once, from the
 * constructor. Callers reach each view by its field and hand the detail to the setter. The
 * subclass decides which views the detail drives.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

/**
 * Abstract binding for the commodity block of the detail page: price, discount chips, platform,
 * live status and the three statistics prices. The title is bound from commodityDetail.
 */
public abstract class ElriVikItemCommodityDetailCommodityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout discountTagLayout;
    @NonNull
    public final TextView live30CheapestPriceTv;
    @NonNull
    public final TextView liveNormalPriceTv;
    @NonNull
    public final TextView liveStatusTv;
    @NonNull
    public final TextView platformTv;
    @NonNull
    public final TextView priceDescTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tmallPriceTv;
    /**
     * Null until setCommodityDetail is called, and the subclass reads it when bindings run.
     * Writing this field directly does not mark the binding dirty.
     */
    @Bindable
    public CommodityDetailResponse mCommodityDetail;

    /**
     * The view arguments follow the field names alphabetically, not the layout's slot order, so a
     * subclass must cast each slot into the matching position.
     */
    public ElriVikItemCommodityDetailCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout discountTagLayout, TextView live30CheapestPriceTv, TextView liveNormalPriceTv
        , TextView liveStatusTv, TextView platformTv, TextView priceDescTv, TextView priceTv
        , TextView titleTv, TextView tmallPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTagLayout = discountTagLayout;
        this.live30CheapestPriceTv = live30CheapestPriceTv;
        this.liveNormalPriceTv = liveNormalPriceTv;
        this.liveStatusTv = liveStatusTv;
        this.platformTv = platformTv;
        this.priceDescTv = priceDescTv;
        this.priceTv = priceTv;
        this.titleTv = titleTv;
        this.tmallPriceTv = tmallPriceTv;
    }

    public abstract void setCommodityDetail(@Nullable CommodityDetailResponse commodityDetail);
}
