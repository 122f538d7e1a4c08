/*
 * Base binding for the anchor home fragment layout with an AnchorHomeViewModel variable. The
 * constructor takes ten views and forwards only the binding component, root and local field count
 * to ViewDataBinding before storing the views it keeps. setViewModel is abstract, so storing the
 * model and marking the binding dirty fall to the subclass. That subclass also reads the model
 * during executeBindings to load the avatar.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Only four of the views passed in are kept. These are appBar, avatarImage, rootLayout and
 * statusBarSpacer. The others are accepted and dropped.
 */
public abstract class ElriVikFragmentAnchorHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarSpacer;

  @Bindable
  public AnchorHomeViewModel mViewModel;

  public ElriVikFragmentAnchorHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionBar, AppBarLayout appBar, ImageView backIv,
      MagicIndicator categoryIndicator, LinearLayout rootLayout,
      CoordinatorLayout coordinator, FrameLayout rightContainer, ImageView avatarImage,
      View statusBarSpacer, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.statusBarSpacer = statusBarSpacer;
  }

  public abstract void setViewModel(@Nullable AnchorHomeViewModel viewModel);
}
