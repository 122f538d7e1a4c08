/*
 * Pager title that switches between the normal and selected color, and between the default and
 * bold typeface, once enter or leave progress crosses changePercent; onSelected and onDeselected
 * do nothing, so only progress changes the look.
 */
package elrivik.ui.indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.Nullable;

public final class ScaleTitleView extends SimplePagerTitleView {
    /**
     * Threshold compared with the enter and leave percents, 0.5 unless set; setChangePercent does
     * no range check.
     */
    public float changePercent;

    public final float getChangePercent() {
        return this.changePercent;
    }

    public final void setChangePercent(float percent) {
        this.changePercent = percent;
    }

    public void onSelected(int index, int totalCount) {
    }

    public void onDeselected(int index, int totalCount) {
    }

    /**
     * With the default 0.5, a tab leaving at 0.3 stays selected and bold, and switches to normal
     * once the percent reaches 0.5.
     */
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leavePercent >= this.changePercent) {
            this.setTextColor(this.mNormalColor);
            this.setTypeface(Typeface.DEFAULT);
        } else {
            this.setTextColor(this.mSelectedColor);
            this.setTypeface(Typeface.DEFAULT_BOLD);
        }

    }
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: entering at 0.3 stays normal, and at 0.5 or more it turns selected
        // and bold, so both tabs swap at the same point.
        if (enterPercent >= this.changePercent) {
            this.setTextColor(this.mSelectedColor);
            this.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            this.setTextColor(this.mNormalColor);
            this.setTypeface(Typeface.DEFAULT);
        }
    }

    public ScaleTitleView(@Nullable Context context) {
        super(context);
        this.changePercent = 0.5F;
    }
}
