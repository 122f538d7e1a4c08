/*
 * Abstract binding base that passes the binding component, root view and local field count up to
 * ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ElriVikIncludeListBinding extends ViewDataBinding {
    public ElriVikIncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fabTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
