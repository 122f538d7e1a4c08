/*
 * Binds the filter row of three texts and two icons, and routes each click through a
 * FilterClickListener that carries this host and a fixed id. The listeners are attached in
 * executeBindings only when the full-invalidation flag 0x2 is set, which the constructor's call to
 * invalidateAll ensures on the first pass. setViewModel stores the view model under variable id 4
 * and marks flag 0x1.
 */
package com.dornevia.elrivik.databinding;

import elrivik.ui.filter.FilterClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ElriVikAnchorHomeChildFilterBindingImpl extends ElriVikAnchorHomeChildFilterBinding implements FilterClickListener.FilterHost {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ElriVikAnchorHomeChildFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no id map: the root sits at slot 0 and the five tagged views at slots 1 to
        // 5, all located by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    public ElriVikAnchorHomeChildFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view.
        this.firstFilterText.setTag(null);
        this.thirdFilterText.setTag(null);
        this.secondFilterText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondFilterIcon.setTag(null);
        this.firstFilterIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new FilterClickListener(this, 5);
        mCallback4 = new FilterClickListener(this, 3);
        mCallback7 = new FilterClickListener(this, 4);
        mCallback5 = new FilterClickListener(this, 1);
        mCallback3 = new FilterClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 4, the view model, is accepted; any other id returns false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so flags set while bindings run survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners never change after construction, so they are set only on a full invalidation,
        // not when only the view model flag 0x1 is dirty.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstFilterText.setOnClickListener(mCallback5);
            this.thirdFilterText.setOnClickListener(mCallback7);
            this.secondFilterText.setOnClickListener(mCallback3);
            this.secondFilterIcon.setOnClickListener(mCallback6);
            this.firstFilterIcon.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end
    */
}
