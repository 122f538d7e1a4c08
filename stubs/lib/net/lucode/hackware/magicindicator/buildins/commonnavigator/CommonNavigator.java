// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served: a scrollable row of the adapter's titles with its indicator on top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private boolean adjustMode;
    private int selected;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    /** In adjust mode the titles share the width equally instead of scrolling. */
    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    /**
     * The views are built at once on setAdapter or setAdjustMode; the library's adapter can also
     * notify data changes, which this stub has no hook for, so changed titles need setAdapter
     * again.
     */
    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f) : new LinearLayout.LayoutParams(WRAP, MATCH));
            titles.add(title);
        }
        FrameLayout holder = new FrameLayout(context);
        holder.addView(row, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            indicator.setTitleViews(titles);
            holder.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        }
        if (adjustMode) {
            addView(holder, new LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new LayoutParams(WRAP, MATCH));
            addView(scrollView, new LayoutParams(MATCH, MATCH));
        }
        selected = Math.max(0, Math.min(selected, titles.size() - 1));
        lastScroll = selected;
        onPageSelected(selected);
        onPageScrolled(selected, 0f, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && position >= 0 && position < count) {
            View from = titles.get(position);
            View to = titles.get(Math.min(position + 1, count - 1));
            float center = (from.getLeft() + from.getRight()) / 2f
                    + ((to.getLeft() + to.getRight()) / 2f - (from.getLeft() + from.getRight()) / 2f) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }
}
