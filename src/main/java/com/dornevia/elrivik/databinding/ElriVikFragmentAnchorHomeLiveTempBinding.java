/*
 * Base binding for an anchor home live item layout, holding the title and purchase text views and
 * a Live variable. The constructor receives ten views but stores only those two, after passing the
 * binding component, root and field count up to ViewDataBinding. setLive is abstract, and the
 * subclass fills both texts from the Live it stores.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dornevia.elrivik.data.model.bean.Live;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ElriVikFragmentAnchorHomeLiveTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass reads this during executeBindings for the title and the purchase count.
   */
  @Bindable
  public Live mLive;

  public ElriVikFragmentAnchorHomeLiveTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RecyclerView barrageRv,
      TextView goToLiveRoomTv, StyledPlayerView livePlayer, ImageView liveBgIv,
      AppCompatImageView liveCover, TextView titleText, TextView purchaseText,
      LottieAnimationView liveStatusLav, LinearLayout liveStatusLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.purchaseText = purchaseText;
  }

  public abstract void setLive(@Nullable Live live);
}
