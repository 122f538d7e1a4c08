/*
 * Abstract binding base that holds the layout's WebView; the subclass finds the view and passes it
 * in with the binding component, root and field count.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webHost;

    public ElriVikFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webHost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webHost = webHost;
    }

}
