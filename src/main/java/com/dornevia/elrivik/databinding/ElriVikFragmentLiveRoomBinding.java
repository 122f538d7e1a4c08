/*
 * Holds the views of a layout built around a StyledPlayerView: the player's cover, loading bar and
 * end text, the anchor's name and avatar, title and subtitle texts, a label row, a close icon, and
 * a commodity pager with its MagicIndicator. The subclass finds all of these and passes them in.
 * It also keeps the LiveRoomViewModel last set, and the subclass reads that model at the start of
 * each rebind to fill the texts, the badge visibility and the avatar.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel;
import com.dornevia.elrivik.widget.NoTouchLinearLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ElriVikFragmentLiveRoomBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator categoryIndicator;
    @NonNull
    public final NoTouchLinearLayout commodityContainerLl;
    @NonNull
    public final TextView gotoLiveRoomTv;
    @NonNull
    public final LinearLayout labelLl;
    @NonNull
    public final ImageView liveCloseIv;
    @NonNull
    public final FrameLayout liveCommodityContainer;
    @NonNull
    public final ViewPager2 liveCommodityVp;
    @NonNull
    public final TextView anchorNameTv;
    @NonNull
    public final ImageView anchorAvatarIv;
    @NonNull
    public final StyledPlayerView livePlayer;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final ImageView playerCover;
    @NonNull
    public final TextView videoEnd;
    @NonNull
    public final ContentLoadingProgressBar videoLoading;
    /**
     * Stays null until setViewModel is called. While it is null, every read in the subclass rebind
     * yields null, and the badge visibility falls back to 0.
     */
    @Bindable
    public LiveRoomViewModel mViewModel;

    /**
     * Each argument is a view the subclass has already cast from its bindings array. That cast
     * list must follow this parameter order position for position, or the casts fail at run time
     * with a ClassCastException.
     */
    public ElriVikFragmentLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout anchorInfoHeadCl, MagicIndicator categoryIndicator
        , NoTouchLinearLayout commodityContainerLl, TextView gotoLiveRoomTv, View ivHolder, LinearLayout labelLl
        , ImageView liveCloseIv, FrameLayout liveCommodityContainer
        , ViewPager2 liveCommodityVp, TextView anchorNameTv, ImageView anchorAvatarIv
        , StyledPlayerView livePlayer, FrameLayout rootLayout, TextView titleTv, TextView subtitleTv
        , ImageView playerCoverIv, TextView videoEndTv, ContentLoadingProgressBar videoLoadingBar
    ) {
        // The subclass passes 5 as the field count, one slot for each observed LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIndicator = categoryIndicator;
        this.commodityContainerLl = commodityContainerLl;
        this.gotoLiveRoomTv = gotoLiveRoomTv;
        this.labelLl = labelLl;
        this.liveCloseIv = liveCloseIv;
        this.liveCommodityContainer = liveCommodityContainer;
        this.liveCommodityVp = liveCommodityVp;
        this.anchorNameTv = anchorNameTv;
        this.anchorAvatarIv = anchorAvatarIv;
        this.livePlayer = livePlayer;
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.playerCover = playerCoverIv;
        this.videoEnd = videoEndTv;
        this.videoLoading = videoLoadingBar;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so views change only
     * when the next executeBindings runs.
     */
    public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);

}
