/*
 * Fills a related-commodity item from a CommodityDetailResponse. The title and the anchor's name
 * go to two text views, and the picture URL with a string resource appended goes to
 * ImageBindings.loadImage. setCommodity, or setVariable with id 1, stores the item, sets dirty bit
 * 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings swaps out the flags
 * under the instance lock, reads the fields behind null checks and updates all three views
 * whenever either bit was set.
 */
package com.dornevia.elrivik.databinding;

import app.ui.ImageBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

public class ElriVikItemRelateCommodityBindingImpl extends ElriVikItemRelateCommodityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_living_icon, 4);
        sViewsWithIds.put(R.id.tv_living_desc, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: bit 0 = commodity changed, bit 1 = full rebind requested
    public long mDirtyFlags = -1L;

    public ElriVikItemRelateCommodityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the image, 2 the title text, 3 the anchor
        // name, and 4 and 5 the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ElriVikItemRelateCommodityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.commodityImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.anchorName.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills all three views even before any commodity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted, and the cast throws for any other type; other ids return false.
        if (1 == variableId) {
            setCommodity((CommodityDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommodity(@Nullable CommodityDetailResponse Commodity) {
        this.mCommodity = Commodity;
        synchronized(this) {
            // OR keeps a pending full-rebind bit from being overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setCommodity's bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String commodityTitle = null;
        com.dornevia.elrivik.data.model.bean.CommodityDetailResponse commodity = mCommodity;
        java.lang.String anchorName = null;
        com.dornevia.elrivik.data.model.bean.Anchor anchor = null;
        java.lang.String commodityImageUrl = null;
        java.lang.String commodityPic = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When commodity is null, title, pic and anchor stay null, so the text views
                // receive null.
                if (commodity != null) {
                    // read commodity.title
                    commodityTitle = commodity.getTitle();
                    // read commodity.pic
                    commodityPic = commodity.getPic();
                    // read commodity.anchor
                    anchor = commodity.getAnchor();
                }


                // read (commodity.pic) + (@string/kbl_sdk_small_pic_oss)
                commodityImageUrl = (commodityPic) + (commodityImage.getResources().getString(R.string.kbl_sdk_small_pic_oss));


                // anchor is null if commodity or its anchor is null, which leaves the anchor name
                // null.
                if (anchor != null) {
                    // read commodity.anchor.name
                    anchorName = anchor.getName();
                }
        }
        // Same mask, so any change rewrites all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.commodityImage, commodityImageUrl, false, true, 24f, 24f, 24f, 24f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, anchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commodityTitle);
        }
    }
}
