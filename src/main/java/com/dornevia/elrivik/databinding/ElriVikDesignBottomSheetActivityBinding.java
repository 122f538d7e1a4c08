/*
 * Base binding for a design bottom-sheet activity layout. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps only frameContainer, dropping
 * the coordinator, sheet and touch-outside views it also receives.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ElriVikDesignBottomSheetActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public ElriVikDesignBottomSheetActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, CoordinatorLayout coordinator,
      FrameLayout designBottomSheet, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
