/*
 * Abstract base for a layout binding that exposes the content LinearLayout as a public final
 * field. It is set once from the view the subclass passes in, and the binding component, root and
 * field count go to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.ui.itemview.AdCardView;

public abstract class ElriVikFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  public ElriVikFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdCardView adBag, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
