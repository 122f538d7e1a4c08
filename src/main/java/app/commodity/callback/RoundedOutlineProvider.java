/*
 * Gives a view a rounded-rectangle outline covering its whole width and height, with a 10 dp
 * corner radius converted to pixels through the fragment's activity.
 */
package app.commodity.callback;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeFragment;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.Nullable;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final AnchorHomeFragment fragment;

    public RoundedOutlineProvider(AnchorHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void getOutline(@Nullable View view, @Nullable Outline outline) {
        if (view != null) {
            if (outline != null) {
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // a null view or outline leaves the outline untouched.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(fragment.requireActivity(), 10.0F));
            }
        }

    }

}
