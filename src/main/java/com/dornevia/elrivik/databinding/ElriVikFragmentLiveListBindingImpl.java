/*
 * Binds a layout that has no variables and no observed data. It only finds four views by id (a
 * swipe refresh container, a swipeable list, a status bar spacer and a back image) and hands them
 * to the parent binding, so a rebind just clears the dirty flag and never touches a view.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornevia.elrivik.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ElriVikFragmentLiveListBindingImpl extends ElriVikFragmentLiveListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root ConstraintLayout, so
        // these four take slots 1 to 4 and mapBindings is told there are 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.status_bar_spacer, 3);
        sViewsWithIds.put(R.id.page_back_iv, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ElriVikFragmentLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ElriVikFragmentLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, and each cast must match the
        // slot number given to that view above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (SwipeRecyclerView) bindings[2]
            , (View) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, and executeBindings later clears it
                // without writing to any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
