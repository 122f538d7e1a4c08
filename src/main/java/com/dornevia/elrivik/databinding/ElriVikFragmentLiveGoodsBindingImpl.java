/*
 * Binds a layout whose LinearLayout root directly includes a toolbar sub-layout and a list
 * sub-layout, with no other views found by id. It has no variables and observes no fields, so its
 * flag word only marks that a pass is pending. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the two includes, toolbar first, then
 * list.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornevia.elrivik.R;

public class ElriVikFragmentLiveGoodsBindingImpl extends ElriVikFragmentLiveGoodsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots hold the root (0), the toolbar include (1) and the list include (2). The
        // includes are attached to the root view itself, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_include_toolbar", "kbl_sdk_include_list"},
            new int[] {1, 2},
            new int[] {R.layout.kbl_sdk_include_toolbar, R.layout.kbl_sdk_include_list});
        // A null id table means mapBindings finds no views by id, so only the root and the two
        // includes fill the array.
        sViewsWithIds = null;
    }
    @Nullable
    public final ElriVikIncludeToolbarBinding mboundView1;
    @Nullable
    public final ElriVikIncludeListBinding mboundView2;
    @NonNull
    public final LinearLayout mboundView0;
    public ElriVikFragmentLiveGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentLiveGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class and the local field count is 0, so the includes are held
        // only in this class's fields.
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (ElriVikIncludeToolbarBinding) bindings[1];
        // Each include is registered as contained in this binding before the fields are used by
        // the methods below.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ElriVikIncludeListBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag so a pass is pending, then invalidates both includes before the
        // rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if the own flag is set, otherwise asks the toolbar include and then the
        // list include.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data here, so the pass clears the flag and runs the toolbar
        // include before the list include.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
