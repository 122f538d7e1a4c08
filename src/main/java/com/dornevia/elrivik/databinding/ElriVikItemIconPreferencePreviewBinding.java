/*
 * Declares a ViewBinding whose getRoot returns null, so it exposes no root view.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ElriVikItemIconPreferencePreviewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() { return null; }
}
