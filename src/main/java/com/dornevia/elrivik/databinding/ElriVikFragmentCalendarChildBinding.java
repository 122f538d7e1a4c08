/*
 * Abstract base for the calendar child layout binding; it declares no views or variables and
 * passes construction straight to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentCalendarChildBinding extends ViewDataBinding {

    public ElriVikFragmentCalendarChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
