/*
 * Process-wide slot holding at most one dialog, null when none is stored.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import org.jetbrains.annotations.Nullable;

public final class DialogHolder {
    @Nullable
    public static MaterialDialog dialog;
}
