/*
 * Binding base for the anchor profile layout with no views or variables; the constructor just
 * forwards to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentAnchorProfileBinding extends ViewDataBinding {
  public ElriVikFragmentAnchorProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
