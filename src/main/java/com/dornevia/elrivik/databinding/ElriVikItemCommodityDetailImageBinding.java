package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a description image whose root is the ImageView itself, with imageUrl as the one
 * bindable variable.
 */
public abstract class ElriVikItemCommodityDetailImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    public String imageUrl;

    public ElriVikItemCommodityDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}
