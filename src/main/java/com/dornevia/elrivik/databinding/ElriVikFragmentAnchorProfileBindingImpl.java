/*
 * Binds a fragment layout whose root LinearLayout holds two included layouts, a toolbar and a
 * list, and has no variables or observed fields of its own. Construction maps the inflated views
 * into a three-slot array from the include table, registers both included bindings as children,
 * then marks everything dirty. Invalidation, pending checks, the lifecycle owner and execution are
 * each passed on to both child bindings, so the included layouts refresh whenever this one does.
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

public class ElriVikFragmentAnchorProfileBindingImpl extends ElriVikFragmentAnchorProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root, and its include list puts the toolbar binding in slot
        // 1 and the list binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_include_toolbar", "kbl_sdk_include_list"},
            new int[] {1, 2},
            new int[] {R.layout.kbl_sdk_include_toolbar,
                R.layout.kbl_sdk_include_list});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout root;
    @Nullable
    public final ElriVikIncludeToolbarBinding toolbarBinding;
    @Nullable
    public final ElriVikIncludeListBinding listBinding;

    public ElriVikFragmentAnchorProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count given to mapBindings must match the IncludedLayouts size, or the casts
        // below read the wrong entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentAnchorProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, because no field is observed here; onFieldChange therefore
        // never gets a real id.
        super(bindingComponent, root, 0
            );
        this.root =  ((android.widget.LinearLayout) bindings[0]) ;
        // Clears the inflation tag on the root now that the view has been mapped into the array.
        this.root.setTag(null);
        this.toolbarBinding = (com.dornevia.elrivik.databinding.ElriVikIncludeToolbarBinding) bindings[1];
        // Makes this binding the container of the include, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbarBinding);
        this.listBinding = (com.dornevia.elrivik.databinding.ElriVikIncludeListBinding) bindings[2];
        setContainedBinding(this.listBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, otherwise a full rebind would leave the included views
        // stale.
        toolbarBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole layout.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during execution
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings right away instead of on its own
        // later pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(listBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
