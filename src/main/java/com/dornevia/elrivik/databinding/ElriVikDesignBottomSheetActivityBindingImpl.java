/*
 * Binds the design bottom-sheet activity layout, which has no binding expressions. The public
 * constructor walks the inflated tree into a four-slot array: the root FrameLayout sits at slot 0,
 * and the coordinator, touch-outside view and sheet sit at slots 1 to 3. The array constructor
 * then casts each slot to its parent-class parameter. mDirtyFlags only records whether a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.elrivik.R;

public class ElriVikDesignBottomSheetActivityBindingImpl extends ElriVikDesignBottomSheetActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.touch_outside, 2);
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
    }

    public ElriVikDesignBottomSheetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ElriVikDesignBottomSheetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the sheet is slot 3 but the third view
        // argument, and the touch-outside view is slot 2 but the fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the layout tag on the root view, which doubles as frameContainer, once mapping
        // has read it.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
