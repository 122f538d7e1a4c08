/*
 * Binds the included refreshable list. Its layout is a merge, so the binding receives its root
 * views as an array. mapBindings is given one slot and no id table, so only the root FrameLayout
 * is kept, in slot 0. The single dirty bit is set by invalidateAll and cleared by executeBindings,
 * and no view is ever written.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Built from the root views of a merge layout; the single root FrameLayout is slot 0.
 */
public class ElriVikIncludeRecyclerviewBindingImpl extends ElriVikIncludeRecyclerviewBinding {

    @NonNull
    public final FrameLayout mboundView0;

    public ElriVikIncludeRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // With a count of 1 and no id table, mapBindings records slot 0 and keeps no other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public ElriVikIncludeRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The base class takes the first root view as its root.
        super(bindingComponent, root[0], 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The array form of setRootTag tags each root view with this binding, so the binding can
        // be found from any of them.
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
}
