/*
 * Wraps the four root views of the ad card merge layout in one binding with no variables, so
 * binding passes only clear the pending flag. The parent receives root[0] as its root, and each
 * image and the close button is reached through its own field.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Built from the root views of a merge layout. Each root carries a layout tag whose suffix is its
 * slot: 0 kw_img, 1 adx_img, 2 place_holder_ad_img, 3 close_view.
 */
public class ElriVikWidgetAdCardBindingImpl extends ElriVikWidgetAdCardBinding {

    public ElriVikWidgetAdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Four slots are filled from the roots' layout tags, with no includes and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    public ElriVikWidgetAdCardBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical arguments: slot 1 becomes adxImg, 3
        // closeView, 0 kwImg and 2 placeHolderAdImg.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (ImageView) bindings[0]
            , (ImageView) bindings[2]
            );
        this.adxImg.setTag(null);
        this.closeView.setTag(null);
        this.kwImg.setTag(null);
        this.placeHolderAdImg.setTag(null);
        // The array form tags every root, not just root[0], with this binding.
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
