/*
 * Declares the filter row's five views and its bindable view model for a subclass to fill in. The
 * constructor keeps the views the subclass hands it in final fields, and setViewModel is left for
 * the subclass to implement.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel;

/**
 * Abstract base for the filter row: three filter texts, two state icons and the view model the
 * click listeners report to.
 */
public abstract class ElriVikAnchorHomeChildFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstFilterText;

  @NonNull
  public final TextView secondFilterText;

  @NonNull
  public final TextView thirdFilterText;

  @NonNull
  public final ImageView firstFilterIcon;

  @NonNull
  public final ImageView secondFilterIcon;

  @Bindable
  public AnchorHomeChildViewModel viewModel;

  /**
   * The arguments come as first text, third text, second text, second icon, first icon, not in
   * field order. A caller must pass each view in that position, because two views of the same type
   * in swapped positions raise no error.
   */
  public ElriVikAnchorHomeChildFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstFilterText, TextView thirdFilterText,
      TextView secondFilterText, ImageView secondFilterIcon, ImageView firstFilterIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFilterText = firstFilterText;
    this.thirdFilterText = thirdFilterText;
    this.secondFilterText = secondFilterText;
    this.secondFilterIcon = secondFilterIcon;
    this.firstFilterIcon = firstFilterIcon;
  }

  public abstract void setViewModel(@Nullable AnchorHomeChildViewModel viewModel);
}
