/*
 * Binds a live-item layout to a Live object. The constructor maps an eleven-slot array, with the
 * root at 0, the purchase and title texts at 1 and 2 and id-mapped views at 3 to 10, and it stores
 * the ConstraintLayout root. setLive stores the object and sets bit 0x1. executeBindings snapshots
 * and clears the flags, then writes the title and the purchase count, followed by a fixed suffix,
 * into the two text views.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.elrivik.R;

public class ElriVikFragmentAnchorHomeLiveTempBindingImpl extends ElriVikFragmentAnchorHomeLiveTempBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liveBgIv, 3);
        sViewsWithIds.put(R.id.live, 4);
        sViewsWithIds.put(R.id.liveCover, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
        sViewsWithIds.put(R.id.liveStatusLl, 7);
        sViewsWithIds.put(R.id.live_status_lav, 8);
        sViewsWithIds.put(R.id.goToLiveRoomTv, 9);
        sViewsWithIds.put(R.id.barrageRv, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ElriVikFragmentAnchorHomeLiveTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ElriVikFragmentAnchorHomeLiveTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText and slot 1 becomes purchaseText. The id-mapped slots 3 to 10
        // are passed in parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the binding tags that mapping read from the two text views and from the root.
        this.purchaseText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask, so the next pass rewrites both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id that setLive notifies; any other id returns false without touching mLive.
        if (3 == variableId) {
            setLive((com.dornevia.elrivik.data.model.bean.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable com.dornevia.elrivik.data.model.bean.Live Live) {
        this.mLive = Live;
        synchronized(this) {
            // There is no equality check, so setting the same Live again still rewrites both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setLive during this pass sets a fresh
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String concatStringValue = null;
        long liveGetPurchase = 0;
        com.dornevia.elrivik.data.model.bean.Live live = mLive;
        java.lang.String liveGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When live is null, purchase stays 0 and title stays null, so purchaseText shows
                // 0 plus the suffix and titleText gets null.
                if (live != null) {
                    // read live.purchase
                    liveGetPurchase = live.getPurchase();
                    // read live.title
                    liveGetTitle = live.getTitle();
                }


                // read live.purchase + "人抢购中"
                concatStringValue = (liveGetPurchase) + ("人抢购中");
        }
        // Uses the same mask as above, so the texts are written only when the values have just
        // been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseText, concatStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, liveGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): live
        flag 1 (0x2L): null
    flag mapping end*/
}
