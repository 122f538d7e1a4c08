/*
 * Binds the calendar child layout: a root LinearLayout that contains one included recyclerview
 * layout, with no observed fields. Construction maps two slots from the include table, registers
 * the include as a child binding and marks everything dirty. Invalidation, pending checks, the
 * lifecycle owner and execution are passed on to that included binding, so it is refreshed along
 * with this one.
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
import com.dornevia.elrivik.viewmodel.state.CalendarChildViewModel;

public class ElriVikFragmentCalendarChildBindingImpl extends ElriVikFragmentCalendarChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at index 0, whose include list puts the recyclerview binding in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_include_recyclerview"},
            new int[] {1},
            new int[] {R.layout.kbl_sdk_include_recyclerview});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout root;
    @Nullable
    public final ElriVikIncludeRecyclerviewBinding recyclerBinding;

    public ElriVikFragmentCalendarChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the IncludedLayouts size of 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentCalendarChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, matching the onFieldChange below that always returns false.
        super(bindingComponent, root, 0
            );
        this.root =  ((android.widget.LinearLayout) bindings[0]) ;
        this.root.setTag(null);
        // Registered as contained, so the include's rebind requests go through this binding.
        this.recyclerBinding = (com.dornevia.elrivik.databinding.ElriVikIncludeRecyclerviewBinding) bindings[1];
        setContainedBinding(this.recyclerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind bit here; any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, or its views would stay stale after a full rebind.
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is cast to CalendarChildViewModel, so a value of another type throws
        // ClassCastException; true is returned for id 7 and false for any other id.
        if (7 == variableId) {
            CalendarChildViewModel vm = (CalendarChildViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data it observes follows this
        // fragment's lifecycle.
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change during execution marks this binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
