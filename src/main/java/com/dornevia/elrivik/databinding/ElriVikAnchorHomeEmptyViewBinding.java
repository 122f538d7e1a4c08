/*
 * A ViewBinding with no view fields whose getRoot returns null, so it supplies no view.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ElriVikAnchorHomeEmptyViewBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
