/*
 * Abstract data-binding base for the bottom sheet layout; the constructor forwards only the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikBottomSheetFragmentBinding extends ViewDataBinding {
  public ElriVikBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View secondaryDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
