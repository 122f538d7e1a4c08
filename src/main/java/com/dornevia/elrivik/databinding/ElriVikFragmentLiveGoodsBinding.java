/*
 * Abstract base for a layout binding with no view fields. Its constructor only forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentLiveGoodsBinding extends ViewDataBinding {
  public ElriVikFragmentLiveGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
