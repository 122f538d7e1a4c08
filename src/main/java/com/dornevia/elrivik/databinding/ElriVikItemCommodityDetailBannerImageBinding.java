package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a banner page whose root is the ImageView itself, held in slot 0.
 */
public abstract class ElriVikItemCommodityDetailBannerImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;

    public ElriVikItemCommodityDetailBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
    }
}
