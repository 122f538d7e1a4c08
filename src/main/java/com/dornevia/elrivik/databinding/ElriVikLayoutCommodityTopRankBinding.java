/*
 * Abstract base for the top-rank card binding. Its constructor takes the flow layout but keeps no
 * field for it and passes only the root and field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.widget.ELRIVIKFlowLayout;

public abstract class ElriVikLayoutCommodityTopRankBinding extends ViewDataBinding {

    public ElriVikLayoutCommodityTopRankBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ELRIVIKFlowLayout flTopRanks) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
