/*
 * Binds one nullable image URL to a single ImageView. setImageUrl, or setVariable with id 6,
 * stores the URL, sets bit 0 of mDirtyFlags and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the instance lock and, if either bit was set,
 * passes the URL to ImageBindings.loadImage.
 */
package com.dornevia.elrivik.databinding;

import app.ui.ImageBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ElriVikItemCommodityDetailImageBindingImpl extends ElriVikItemCommodityDetailImageBinding {

    // dirty flags: bit 0 = imageUrl changed, bit 1 = full rebind requested
    public long mDirtyFlags = -1L;

    public ElriVikItemCommodityDetailImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot and no id table, so slot 0 is the only ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public ElriVikItemCommodityDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass calls loadImage even if no URL is ever set.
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
        // Only id 6 is accepted, and a non-String value makes the cast throw; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            // OR keeps a pending full-rebind bit 0x2 from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a bit set by a setter during this pass is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        // Mask 0x3 covers both bits; a null URL is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.imageView, imageUrl, false, false, 0, 0, 0, 0, null);
        }
    }
}
