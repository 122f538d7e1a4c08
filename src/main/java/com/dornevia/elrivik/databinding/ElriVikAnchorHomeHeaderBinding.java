/*
 * Abstract base for the anchor home header layout. It keeps the avatar, name, subtitle and
 * signature views, the included live binding and a bindable view model. The ad card, ad container,
 * info container and tag recycler view arguments are not stored.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.elrivik.ui.itemview.AdCardView;
import com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel;

public abstract class ElriVikAnchorHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ElriVikFragmentAnchorHomeLiveTempBinding liveTempBinding;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass sets this under variable id 4 and reads its subtitle and anchorProfile LiveData.
   */
  @Bindable
  public AnchorHomeViewModel mViewModel;

  public ElriVikAnchorHomeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdCardView adCardView, FrameLayout adContainer, ImageView avatarImage,
      ElriVikFragmentAnchorHomeLiveTempBinding liveTempBinding, TextView signatureText,
      TextView subtitleText, FrameLayout infoContainer, TextView nameText,
      RecyclerView tagRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.liveTempBinding = liveTempBinding;
    // Links the live include to this binding, so its rebind requests go through the header
    // binding.
    setContainedBinding(this.liveTempBinding);
    this.signatureText = signatureText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable AnchorHomeViewModel viewModel);
}
