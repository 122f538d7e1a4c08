package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the included toolbar layout. It declares no variables.
 */
public abstract class ElriVikIncludeToolbarBinding extends ViewDataBinding {
    public ElriVikIncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
