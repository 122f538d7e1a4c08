/*
 * Abstract base for a layout binding that exposes three text views as public final fields. They
 * are assigned once in the constructor from views a subclass finds in the inflated hierarchy, and
 * the local field count is passed through to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ElriVikFragmentDoubleCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView sourceNameTv;

  public ElriVikFragmentDoubleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, ConstraintLayout doubleCheckContainer,
      TextView sourceNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.sourceNameTv = sourceNameTv;
  }
}
