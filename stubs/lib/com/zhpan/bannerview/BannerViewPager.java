// Stand-in for BannerViewPager (com.zhpan.bannerview), not served: a ViewPager2 over the adapter's pages that turns them while the lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000L;
    private final ViewPager2 pager;
    private BaseBannerAdapter<T, ?> adapter;
    private OnPageClickListener onPageClickListener;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    };
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // After the last page the next one is 0, reached without animation, so the pages
                // wind back to the start; by default the library loops endlessly over a widened
                // page count instead.
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // A page being dragged by hand is not turned under the finger.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseBannerAdapter<T, ?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseBannerAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    /** Pages turn only while this lifecycle is resumed. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /** Shows data as the pages of the adapter set before. */
    public void create(List<T> data) {
        List<T> pages = new ArrayList<>(data);
        adapter.mList.clear();
        adapter.mList.addAll(pages);
        adapter.pageClickListener = onPageClickListener;
        pager.setAdapter(adapter);
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        boolean resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (resumed && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
