/*
 * Abstract base for a related-commodity item binding. It keeps three of the five constructor views
 * as public fields and holds the bound CommodityDetailResponse. ivLivingIcon and livingDescText
 * are accepted but not stored. getCommodity reads mCommodity directly, and setCommodity is
 * implemented by the Impl subclass.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

public abstract class ElriVikItemRelateCommodityBinding extends ViewDataBinding {



    @NonNull
    public final ImageView commodityImage;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView titleText;


    @Bindable
    public CommodityDetailResponse mCommodity;

    public ElriVikItemRelateCommodityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView ivLivingIcon, ImageView commodityImage, TextView livingDescText,
                                               TextView anchorName, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commodityImage = commodityImage;
        this.anchorName = anchorName;
        this.titleText = titleText;
    }

    @Nullable
    public CommodityDetailResponse getCommodity() {
        return mCommodity;
    }

    public abstract void setCommodity(@Nullable CommodityDetailResponse commodity);
}
