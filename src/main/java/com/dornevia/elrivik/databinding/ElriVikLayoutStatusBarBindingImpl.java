/*
 * Binds a layout whose single view is a FrameLayout and which has no variables. invalidateAll sets
 * bit 0x1 and requests a rebind, and executeBindings just clears the flags. hasPendingBindings is
 * therefore true only between an invalidation and the next pass.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ElriVikLayoutStatusBarBindingImpl extends ElriVikLayoutStatusBarBinding  {

    // dirty flags; non-zero means a rebind is pending
    public long mDirtyFlags = -1L;

    public ElriVikLayoutStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so slot 0 holds the FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public ElriVikLayoutStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.statusBar.setTag(null);
        setRootTag(root);
        // Sets 0x1; no other method here sets a flag.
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
        // Returns true for any id and ignores the value, unlike the other bindings here, which
        // return false for unknown ids.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; the FrameLayout has no bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
