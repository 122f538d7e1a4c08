/*
 * Binds a layout whose root CardView holds a LinearLayout with five included sub-layouts, plus
 * fourteen views found by id. A single flag word, guarded by this object's lock, records three
 * kinds of change: bits 0x1 to 0x10 for include changes, 0x20 for a new commodityDetail and 0x40
 * for a full invalidation. setCommodityDetail and invalidateAll set bits and schedule a rebind.
 * executeBindings then takes and clears the word, pushes commodityDetail into commodityLayout when
 * bit 0x20 or 0x40 is set, and runs each include's own pass. Lifecycle owners and invalidation are
 * passed down to all five includes.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;
import com.dornevia.elrivik.ui.itemview.AdCardView;
import com.dornevia.elrivik.widget.customview.ELRIVIKLivingNoScreenView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binds the commodity detail layout. The five included sub-layouts are observed as local fields
 * 0–4. The only variable, commodityDetail, is forwarded to commodityLayout and to no other include.
 */
public class ElriVikFragmentCommodityDetailBindingImpl extends ElriVikFragmentCommodityDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 21 covers the root (0), the linear layout (1), the five includes (2 to 6) and
        // the id-mapped views (7 to 20). It must match the size passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Includes sit inside view 1. Each layout name is placed, in order, into the slot at the
        // same position of the index array, so the first item layout lands in slot 2 and the
        // description layout in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"kbl_sdk_item_commodity_detail_commodity", "kbl_sdk_layout_commodity_top_rank", "kbl_sdk_layout_commodity_whole_net_comments", "kbl_sdk_layout_relate_commodity", "kbl_sdk_item_commodity_detail_description"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.kbl_sdk_item_commodity_detail_commodity, R.layout.kbl_sdk_layout_commodity_top_rank,
                R.layout.kbl_sdk_layout_commodity_whole_net_comments, R.layout.kbl_sdk_layout_relate_commodity,
                R.layout.kbl_sdk_item_commodity_detail_description});
        // Views reached only by id, each mapped to its slot in the bindings array. The constructor
        // casts each slot to a fixed widget type, so a view of another type under that id fails
        // there with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.commodity_banner, 8);
        sViewsWithIds.put(R.id.tv_image_indicator, 9);
        sViewsWithIds.put(R.id.ad_card_view, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.btn_ll, 12);
        sViewsWithIds.put(R.id.btn_icon, 13);
        sViewsWithIds.put(R.id.btn_jump, 14);
        sViewsWithIds.put(R.id.layout_live_no_screen, 15);
        sViewsWithIds.put(R.id.layout_living, 16);
        sViewsWithIds.put(R.id.player_view, 17);
        sViewsWithIds.put(R.id.iv_living_close, 18);
        sViewsWithIds.put(R.id.iv_up_to_top, 19);
        sViewsWithIds.put(R.id.iv_page_back, 20);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree under root and fills a 21-slot array using the include and
     * id tables above. It then hands the array to the second constructor.
     */
    public ElriVikFragmentCommodityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentCommodityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves one observer slot per include. Slots are cast in the
        // parameter order of the abstract base constructor, not in index order, so slot 10 comes
        // first and slot 0 becomes rootCard.
        super(bindingComponent, root, 5
            , (AdCardView) bindings[10]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (ViewPager2) bindings[8]
            , (ElriVikItemCommodityDetailCommodityBinding) bindings[2]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (ElriVikItemCommodityDetailDescriptionBinding) bindings[6]
            , (ELRIVIKLivingNoScreenView) bindings[15]
            , (CardView) bindings[16]
            , (CardView) bindings[0]
            , (ElriVikLayoutRelateCommodityBinding) bindings[5]
            , (ElriVikLayoutCommodityTopRankBinding) bindings[3]
            , (ElriVikLayoutCommodityWholeNetCommentsBinding) bindings[4]
            , (StyledPlayerView) bindings[17]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[9]
            );
        // Clears the tags the inflated layout used to mark these views for mapBindings. setRootTag
        // then ties the root view to this binding.
        this.rootCard.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes commodityDetail to commodityLayout even
        // while it is still null.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flag word with 0x40, so earlier include bits are dropped. Each
     * include is then invalidated itself and redoes its own pass during executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        commodityLayout.invalidateAll();
        topRank.invalidateAll();
        wholeNetComments.invalidateAll();
        layoutRelateCommodity.invalidateAll();
        descriptionItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are set or any include still has work.
     * Includes are checked in a fixed order, stopping at the first hit, and the lock covers only
     * the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commodityLayout.hasPendingBindings()) {
            return true;
        }
        if (topRank.hasPendingBindings()) {
            return true;
        }
        if (wholeNetComments.hasPendingBindings()) {
            return true;
        }
        if (layoutRelateCommodity.hasPendingBindings()) {
            return true;
        }
        if (descriptionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers learn the variable is not declared on this
        // layout. For id 1, a value of another type throws ClassCastException, and null is passed
        // through as a cleared detail.
        boolean variableSet = true;
        // 1 is the id of the commodityDetail variable
        if (1 == variableId) {
            setCommodityDetail((CommodityDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommodityDetail(@Nullable CommodityDetailResponse CommodityDetail) {
        // The field is written before the lock is taken. The lock guards only the flag word, which
        // executeBindings reads and clears under the same lock.
        this.mCommodityDetail = CommodityDetail;
        synchronized(this) {
            // Flag 5 is set on every call, even when the same object is passed again, so each call
            // forces a forward to commodityLayout.
            mDirtyFlags |= 0x20L;
        }
        // Property listeners on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding, so any lifecycle-aware values they
        // observe follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commodityLayout.setLifecycleOwner(lifecycleOwner);
        topRank.setLifecycleOwner(lifecycleOwner);
        wholeNetComments.setLifecycleOwner(lifecycleOwner);
        layoutRelateCommodity.setLifecycleOwner(lifecycleOwner);
        descriptionItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId numbering does not follow the constructor order. 0 is topRank, 1
        // commodityLayout, 2 layoutRelateCommodity, 3 wholeNetComments and 4 descriptionItem, matching
        // flag bits 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeTopRank(fieldId);
            case 1 :
                return onChangeCommodityItem(fieldId);
            case 2 :
                return onChangeRelateCommodity(fieldId);
            case 3 :
                return onChangeWholeNetComments(fieldId);
            case 4 :
                return onChangeDescriptionItem(fieldId);
        }
        // Ids outside 0 to 4 are not observed here and report no change.
        return false;
    }
    // fieldId 0 means all properties changed
    public final boolean onChangeTopRank(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any nonzero fieldId is ignored and returns false, so no rebind is requested for it. The bit
     * set on 0 only marks work pending, because executeBindings tests bits 0x20 and 0x40 alone.
     */
    public final boolean onChangeCommodityItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRelateCommodity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWholeNetComments(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescriptionItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The detail is read after the snapshot. A detail set between the snapshot and this read
        // is pushed now and pushed again on the next pass, because its 0x20 bit is set anew.
        CommodityDetailResponse commodityDetail = mCommodityDetail;

        // Mask 0x60 is bits 5 and 6. After invalidateAll the word is 0x40, and 0x40 & 0x60 = 0x40,
        // so the forward runs. A pass caused only by a topRank change has word 0x1, and 0x1 & 0x60
        // = 0, so the forward is skipped.
        if ((dirtyFlags & 0x60L) != 0) {
                commodityLayout.setCommodityDetail(commodityDetail);

        }
        // commodityLayout receives the new detail above before its own pass runs here.
        executeBindingsOn(commodityLayout);
        // The remaining includes run in a fixed order after commodityLayout, each handling its own
        // pending work.
        executeBindingsOn(topRank);
        executeBindingsOn(wholeNetComments);
        executeBindingsOn(layoutRelateCommodity);
        executeBindingsOn(descriptionItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topRank
        flag 1 (0x2L): commodityLayout
        flag 2 (0x4L): layoutRelateCommodity
        flag 3 (0x8L): wholeNetComments
        flag 4 (0x10L): descriptionItem
        flag 5 (0x20L): commodityDetail
        flag 6 (0x40L): null
    flag mapping end*/
}
