/*
 * Binds a layout with a ConstraintLayout root and four views found by id, with no variables and no
 * observed fields. Its flag word only tracks whether a pass is pending. invalidateAll sets bit 0x1
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings just clears it
 * because nothing is bound from data.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.R;

public class ElriVikFragmentDoubleCheckBindingImpl extends ElriVikFragmentDoubleCheckBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the five-slot bindings array, with slot 0 for the root. The
        // constructor passes slots 4, 3, 1 and 2 in the base constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.double_check_cl, 1);
        sViewsWithIds.put(R.id.source_name_tv, 2);
        sViewsWithIds.put(R.id.confirm_tv, 3);
        sViewsWithIds.put(R.id.cancel_tv, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ElriVikFragmentDoubleCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ElriVikFragmentDoubleCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes nothing, so onFieldChange has no cases
        // to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass. Afterwards hasPendingBindings
        // returns false until the next invalidateAll.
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
