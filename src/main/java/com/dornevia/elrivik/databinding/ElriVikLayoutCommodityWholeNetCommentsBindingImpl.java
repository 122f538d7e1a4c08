/*
 * Binds the comments card layout, which has no bound expressions. The root CardView is kept as a
 * field, and four child views are located by id and passed to the base constructor. setVariable
 * accepts id 1 without storing it, so only invalidateAll sets dirty flags. executeBindings just
 * clears them, so hasPendingBindings is true only from construction or an invalidation until the
 * next binding pass.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.CommodityDetailResponse;

public class ElriVikLayoutCommodityWholeNetCommentsBindingImpl extends ElriVikLayoutCommodityWholeNetCommentsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 4, which the constructor casts in the order 4, 3, 1, 2 to
        // match the base constructor's parameters; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_comments_count_tv, 1);
        sViewsWithIds.put(R.id.view_more_comments_tv, 2);
        sViewsWithIds.put(R.id.fl_comment_tags, 3);
        sViewsWithIds.put(R.id.comments_recycler_view, 4);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // dirty flags; non-zero means a rebind is pending
    public long mDirtyFlags = -1L;

    public ElriVikLayoutCommodityWholeNetCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root CardView plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ElriVikLayoutCommodityWholeNetCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the total count text, is passed as commentCountTv, and slot 2, the view-more
        // text, as viewMoreCommentsTv.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dornevia.elrivik.widget.ELRIVIKFlowLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so hasPendingBindings stays true until the first pass clears it.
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
        // Returns true for id 1 without storing the value; a wrong type still makes the cast
        // throw, and other ids return false.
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
        // Only resets the flags under the lock, because no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
