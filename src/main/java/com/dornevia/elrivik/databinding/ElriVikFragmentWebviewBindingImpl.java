/*
 * Binds a LinearLayout root that includes two other layouts, a status bar and a toolbar, each with
 * its own child binding, plus a WebView found by id. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all passed down to both child bindings, so callers use only
 * this parent binding.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.viewmodel.state.WebViewViewModel;

public class ElriVikFragmentWebviewBindingImpl extends ElriVikFragmentWebviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the two included layouts at 1 and 2, and web_host
        // at 3. The include table attaches the child bindings at slots 1 and 2 under the root at
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_layout_status_bar", "kbl_sdk_include_toolbar"},
            new int[] {1, 2},
            new int[] {R.layout.kbl_sdk_layout_status_bar,
                R.layout.kbl_sdk_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_host, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final ElriVikLayoutStatusBarBinding mboundView1;
    @Nullable
    public final ElriVikIncludeToolbarBinding mboundView2;

    public ElriVikFragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[3]
            );
        this.mboundView1 = (ElriVikLayoutStatusBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ElriVikIncludeToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own bit and then invalidates both children, so the next
                // executeBindings refreshes the included layouts too.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either child is dirty. The children must be checked
     * because their changes are kept in their own flags, not in this binding's.
     */
    public boolean hasPendingBindings() {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // the view model is accepted but not bound to any view
            WebViewViewModel viewModel = (WebViewViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both children so that any LiveData they observe follows the same lifecycle as
        // this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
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
        // This binding's flag is cleared first, and then each child is asked to run its bindings,
        // the status bar before the toolbar.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
