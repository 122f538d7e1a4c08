package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the description block; it keeps the list of detail images.
 */
public abstract class ElriVikItemCommodityDetailDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ElriVikItemCommodityDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
