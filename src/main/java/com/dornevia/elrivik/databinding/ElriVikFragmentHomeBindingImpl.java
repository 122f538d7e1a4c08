/*
 * Binds a layout whose FrameLayout root holds a content LinearLayout with three included
 * sub-layouts, plus one AdCardView found by id. It has no variables and observes no fields, so its
 * work is owning the three child bindings and passing calls down to them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the includes in
 * the same order: status bar, toolbar, list.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.ui.itemview.AdCardView;

public class ElriVikFragmentHomeBindingImpl extends ElriVikFragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root frame (0), the content layout (1), the three includes (2 to 4)
        // and the ad card (5). The includes are attached under view 1, in name order, to slots 2,
        // 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"kbl_sdk_layout_status_bar", "kbl_sdk_include_toolbar", "kbl_sdk_include_list"},
            new int[] {2, 3, 4},
            new int[] {R.layout.kbl_sdk_layout_status_bar,
                R.layout.kbl_sdk_include_toolbar, R.layout.kbl_sdk_include_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_bag, 5);
    }
    @Nullable
    public final ElriVikIncludeToolbarBinding mboundView3;
    @Nullable
    public final ElriVikIncludeListBinding mboundView4;
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final ElriVikLayoutStatusBarBinding mboundView2;
    public ElriVikFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the ad card and the content layout go to the base class. The include slots are kept
        // in this class's own fields.
        super(bindingComponent, root, 0
            , (AdCardView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ElriVikLayoutStatusBarBinding) bindings[2];
        // setContainedBinding registers each include binding as contained in this one. The fields
        // are then used by every method that passes work to the includes.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ElriVikIncludeToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ElriVikIncludeListBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag word to 0x1 so hasPendingBindings stays true until the next
        // executeBindings. Each include is invalidated too, so it redoes its own pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any include still has work. The includes are checked
        // only when the own flag word is zero, stopping at the first one with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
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
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can reach here and every call reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data here, so the pass clears the flags and hands over to each
        // include in turn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
