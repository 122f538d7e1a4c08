/*
 * Base binding for an anchor-info dialog layout that stores five views and a LiveRoomViewModel
 * variable. The constructor receives the views in a different order from the field declarations
 * and assigns each one by name. getViewModel reads the field directly. setViewModel is abstract,
 * so storing the model and scheduling any rebind fall to a subclass.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel;

public abstract class ElriVikDialogAnchorInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView signatureText;

  @Bindable
  public LiveRoomViewModel mViewModel;

  public ElriVikDialogAnchorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView signatureText, ImageView avatarImage,
      LinearLayout infoLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.signatureText = signatureText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
  }

  @Nullable
  public LiveRoomViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);
}
