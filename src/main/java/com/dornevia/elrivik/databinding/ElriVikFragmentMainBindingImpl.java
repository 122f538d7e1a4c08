/*
 * Binds a layout whose only view it finds is the root ConstraintLayout, held in slot 0 of a
 * one-slot bindings array. There are no variables or observed data, so a rebind only resets the
 * dirty flag.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ElriVikFragmentMainBindingImpl extends ElriVikFragmentMainBinding  {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ElriVikFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table or id table is passed, because only the root needs to be found and one
        // slot holds it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public ElriVikFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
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
