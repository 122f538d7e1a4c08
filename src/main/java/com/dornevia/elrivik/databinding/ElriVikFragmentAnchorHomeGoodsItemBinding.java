/*
 * A ViewBinding that holds no views; its single method, getRoot, returns null.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ElriVikFragmentAnchorHomeGoodsItemBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
