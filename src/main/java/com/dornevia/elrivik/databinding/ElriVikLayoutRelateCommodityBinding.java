/*
 * Abstract base for the related-commodity card binding. It keeps the list and one count text as
 * public fields, while tvMore is accepted by the constructor but not stored.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ElriVikLayoutRelateCommodityBinding extends ViewDataBinding {



    /**
     * Set once in the constructor from the list view passed in.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView commodityCountTv;


    public ElriVikLayoutRelateCommodityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, RecyclerView recyclerView, TextView tvLivingMore, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        // recyclerView is the rv_relate_commodity_list view, and commodityCountTv is the
        // tv_living_more view.
        this.recyclerView = recyclerView;
        this.commodityCountTv = tvLivingMore;
    }
}
