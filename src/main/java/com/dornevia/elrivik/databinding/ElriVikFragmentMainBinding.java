/*
 * Abstract binding base with no views or variables; it only forwards the binding component, root
 * and local field count.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentMainBinding extends ViewDataBinding {
    public ElriVikFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
