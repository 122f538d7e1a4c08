/*
 * Abstract data-binding base for the web view layout; its constructor passes only the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikActivityWebviewBinding extends ViewDataBinding {
  public ElriVikActivityWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
