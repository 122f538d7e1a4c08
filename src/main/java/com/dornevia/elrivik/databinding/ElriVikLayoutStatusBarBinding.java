/*
 * Abstract base for the status-bar layout binding that exposes its FrameLayout as statusBar. The
 * constructor stores the view after passing the root and local field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ElriVikLayoutStatusBarBinding extends ViewDataBinding {



    @NonNull
    public final FrameLayout statusBar;


    public ElriVikLayoutStatusBarBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FrameLayout statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
    }

}
