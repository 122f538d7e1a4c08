/*
 * Binds the child fragment layout, which includes the filter layout, and passes its view model
 * down to the filter binding. The root LinearLayout sits at slot 0, the include at 1, the swipe
 * refresh layout at 2 and the recycler view at 3. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the filter binding, so the include
 * refreshes together with its parent.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.R;

public class ElriVikAnchorHomeChildFragmentBindingImpl extends ElriVikAnchorHomeChildFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include lives inside the view at slot 0 and fills slot 1, built from
        // R.layout.kbl_sdk_anchor_home_child_filter.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_anchor_home_child_filter"},
            new int[] {1},
            new int[] {R.layout.kbl_sdk_anchor_home_child_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public ElriVikAnchorHomeChildFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ElriVikAnchorHomeChildFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which onFieldChange treats as the filter binding.
        super(bindingComponent, root, 1
            , (com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFilterBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is flag 0x4; the include is invalidated too, so both redraw
                // completely.
                mDirtyFlags = 0x4L;
        }
        filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings runs it.
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the include is observed on the same lifecycle.
        filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFilterBinding childFilter = (com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFilterBinding) object;
                return onChildFilterChanged(fieldId);
        }
        return false;
    }
    public final boolean onChildFilterChanged(int fieldId) {
        // Only fieldId 0, which the library uses for a change to all properties, marks flag 0x1
        // and returns true to request a rebind; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel viewModel = mViewModel;
        // Mask 0x6 covers the view model flag 0x2 and full invalidation 0x4. After setViewModel
        // only 0x2 is set, 0x2 & 0x6 is nonzero, and the filter receives the new view model. A
        // filter change sets only 0x1, so it skips this step and reaches executeBindingsOn only.
        if ((dirtyFlags & 0x6L) != 0) {
            filterBinding.setViewModel(viewModel);
        }
        // Runs the include's pending bindings in the same pass, after it has received the view
        // model.
        executeBindingsOn(filterBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childFilter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end
    */
}
