/*
 * Binds the included list layout, whose root FrameLayout holds a floating button. The constructor
 * maps the root to slot 0 and the view with id floatbtn to slot 1, passes the button to the base
 * class, and keeps the root. The layout declares no variables, so rebinding only turns a single
 * dirty bit on and off. invalidateAll sets that bit and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornevia.elrivik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ElriVikIncludeListBindingImpl extends ElriVikIncludeListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout; the floating button takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatbtn, 1);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public ElriVikIncludeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills two slots, the root and the one view
        // whose id appears in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public ElriVikIncludeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to FloatingActionButton, so a view with id floatbtn of any other type
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run after super returned, so this call replaces
        // its all-ones value with 0x1 and schedules the first rebind.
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
        // With no variables there is nothing to write into views, and clearing the flag is what
        // makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
