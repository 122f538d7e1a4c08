/*
 * Abstract binding for the commodity detail layout: holds final references to its views and to
 * five included-layout bindings, plus one bindable CommodityDetailResponse. A subclass supplies
 * every view positionally through the constructor, which stores them and registers each included
 * binding as a contained child. The detail is read through getCommodityDetail and written by the
 * subclass's setCommodityDetail.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;
import com.dornevia.elrivik.ui.itemview.AdCardView;
import com.dornevia.elrivik.widget.customview.ELRIVIKLivingNoScreenView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ElriVikFragmentCommodityDetailBinding extends ViewDataBinding {
    @NonNull
    public final AdCardView adCardView;
    @NonNull
    public final ImageView btnIcon;
    @NonNull
    public final LinearLayout container;
    /**
     * Included layouts are exposed as their own binding objects rather than views; this,
     * descriptionItem, layoutRelateCommodity, topRank and wholeNetComments are the five passed to
     * setContainedBinding.
     */
    @NonNull
    public final ElriVikItemCommodityDetailCommodityBinding commodityLayout;
    @NonNull
    public final ElriVikItemCommodityDetailDescriptionBinding descriptionItem;
    @NonNull
    public final ImageView ivLivingClose;
    @NonNull
    public final ImageView ivPageBack;
    @NonNull
    public final CardView layoutLiving;
    @NonNull
    public final ELRIVIKLivingNoScreenView livingView;
    @NonNull
    public final TextView tvImageIndicator;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final ElriVikLayoutRelateCommodityBinding layoutRelateCommodity;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final ImageView ivUpToTop;
    @NonNull
    public final ElriVikLayoutCommodityTopRankBinding topRank;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ElriVikLayoutCommodityWholeNetCommentsBinding wholeNetComments;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    public CommodityDetailResponse mCommodityDetail;

    /**
     * The parameters are positional and do not follow the field order. bottomLayout is accepted
     * but not kept in any field.
     */
    public ElriVikFragmentCommodityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdCardView adCardView, FrameLayout bottomLayout, ImageView btnIcon, TextView titleText
        , LinearLayout container, ViewPager2 viewPager, ElriVikItemCommodityDetailCommodityBinding commodityLayout
        , ImageView ivLivingClose, ImageView ivPageBack, ImageView ivUpToTop
        , ElriVikItemCommodityDetailDescriptionBinding descriptionItem, ELRIVIKLivingNoScreenView livingView
        , CardView layoutLiving, CardView rootCard, ElriVikLayoutRelateCommodityBinding layoutRelateCommodity
        , ElriVikLayoutCommodityTopRankBinding topRank, ElriVikLayoutCommodityWholeNetCommentsBinding wholeNetComments
        , StyledPlayerView playerView, NestedScrollView scrollView, TextView tvImageIndicator
        ) {
        // _localFieldCount sets how many observer slots the subclass gets for its registrations.
        super(_bindingComponent, _root, _localFieldCount
            );
        this.adCardView = adCardView;
        this.btnIcon = btnIcon;
        this.container = container;
        this.commodityLayout = commodityLayout;
        // Each include is registered as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.commodityLayout);
        this.descriptionItem = descriptionItem;
        setContainedBinding(this.descriptionItem);
        this.ivLivingClose = ivLivingClose;
        this.ivPageBack = ivPageBack;
        this.layoutLiving = layoutLiving;
        this.livingView = livingView;
        this.tvImageIndicator = tvImageIndicator;
        this.playerView = playerView;
        this.layoutRelateCommodity = layoutRelateCommodity;
        setContainedBinding(this.layoutRelateCommodity);
        this.scrollView = scrollView;
        this.rootCard = rootCard;
        this.ivUpToTop = ivUpToTop;
        this.topRank = topRank;
        setContainedBinding(this.topRank);
        this.titleText = titleText;
        this.wholeNetComments = wholeNetComments;
        setContainedBinding(this.wholeNetComments);
        this.viewPager = viewPager;
    }
    /**
     * Returns whatever was last stored, or null before any detail has been set.
     */
    @Nullable
    public CommodityDetailResponse getCommodityDetail() {
        return mCommodityDetail;
    }

    /**
     * The implementing class must store the value in mCommodityDetail and schedule a rebind.
     */
    public abstract void setCommodityDetail(@Nullable CommodityDetailResponse commodityDetail);
}
