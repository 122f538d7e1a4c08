package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the included refreshable list. It declares no variables; its views are looked
 * up by id.
 */
public abstract class ElriVikIncludeRecyclerviewBinding extends ViewDataBinding {
    public ElriVikIncludeRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
