package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the ad card content: the three ad images and the close button. The
 * layout is a merge, so these are the root views themselves.
 */
public abstract class ElriVikWidgetAdCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adxImg;
    @NonNull
    public final View closeView;
    @NonNull
    public final ImageView kwImg;
    @NonNull
    public final ImageView placeHolderAdImg;

    public ElriVikWidgetAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView adxImg, View closeView, ImageView kwImg, ImageView placeHolderAdImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adxImg = adxImg;
        this.closeView = closeView;
        this.kwImg = kwImg;
        this.placeHolderAdImg = placeHolderAdImg;
    }
}
