/*
 * Builds the commodity block's binding from ten slots and keeps the title in step with
 * commodityDetail. setCommodityDetail, or setVariable with id 1, stores the detail and sets dirty
 * bit 0x1. invalidateAll sets bit 0x2. executeBindings takes both bits under the lock and clears
 * them; if either was set, it writes the detail's title into titleTv. A null detail writes a null
 * title, and titleTv is the only view driven here.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

/**
 * Binds the commodity title from commodityDetail, variable id 1. The other views are filled by
 * the detail page itself.
 */
public class ElriVikItemCommodityDetailCommodityBindingImpl extends ElriVikItemCommodityDetailCommodityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the bound title, so the id-only views take 2 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_tv, 2);
        sViewsWithIds.put(R.id.price_desc_tv, 3);
        sViewsWithIds.put(R.id.discount_tag_layout, 4);
        sViewsWithIds.put(R.id.live_status_tv, 5);
        sViewsWithIds.put(R.id.platform_tv, 6);
        sViewsWithIds.put(R.id.live_normal_price_tv, 7);
        sViewsWithIds.put(R.id.tmall_price_tv, 8);
        sViewsWithIds.put(R.id.live_30_cheapest_price_tv, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ElriVikItemCommodityDetailCommodityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the bound title and the eight id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ElriVikItemCommodityDetailCommodityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the parent's alphabetical argument order. For example, slot 4
        // becomes discountTagLayout and slot 1 becomes titleTv.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so the all-ones dirty value is
        // replaced here by 0x2. The first pass therefore still sets the title.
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
        // Any other id returns false, telling the caller this binding has no such variable.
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
        this.mCommodityDetail = CommodityDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1, the same id setVariable accepts, hear of the change. Then a
        // rebind is scheduled so that executeBindings picks up bit 0x1.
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
            // Snapshot and clear happen in one locked step. A setter that runs after this sets its
            // bit again and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommodityDetailResponse commodityDetail = mCommodityDetail;
        String commodityDetailTitle = null;

        // Example: invalidateAll followed by setCommodityDetail leaves 0x2 | 0x1 = 0x3. Since 0x3
        // & 0x3 is non-zero, the title is read once and set once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (commodityDetail != null) {
                    // read commodityDetail.title
                    commodityDetailTitle = commodityDetail.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, commodityDetailTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commodityDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
