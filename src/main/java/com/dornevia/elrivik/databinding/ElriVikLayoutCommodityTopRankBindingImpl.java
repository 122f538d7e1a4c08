/*
 * Binds the top-rank card layout, which has no bound expressions. The root CardView is kept as a
 * field, and the flow layout is only handed to the base class. setVariable accepts id 1 but
 * discards the value, so of the methods here only invalidateAll sets dirty flags. executeBindings
 * merely clears them, which makes hasPendingBindings true from construction until the first
 * binding pass.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

public class ElriVikLayoutCommodityTopRankBindingImpl extends ElriVikLayoutCommodityTopRankBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The flow layout gets slot 1; slot 0 is the root card.
        sViewsWithIds.put(R.id.fl_top_ranks, 1);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // dirty flags; non-zero means a rebind is pending
    public long mDirtyFlags = -1L;

    public ElriVikLayoutCommodityTopRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root CardView and the flow layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public ElriVikLayoutCommodityTopRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornevia.elrivik.widget.ELRIVIKFlowLayout) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets 0x2, the only dirty bit this class ever sets, which the next executeBindings
        // clears.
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
        // Returns true for id 1 while storing nothing; a value that is not a
        // CommodityDetailResponse still makes the cast throw.
        if (1 == variableId) {
            // the commodity variable is accepted but not bound in this layout
            CommodityDetailResponse commodity = (CommodityDetailResponse) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing here depends on a variable, so the pass only resets the flags and touches no
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
