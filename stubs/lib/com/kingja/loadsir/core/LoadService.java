// Stand-in for LoadSir (com.kingja.loadsir), not served: swaps state pages and the registered content in one place.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout layout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.content = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        }
        layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Switches at once on the calling thread, unlike LoadSir, which posts the switch to the main
     * thread when called from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View shown = callback == SuccessCallback.class ? content : viewOf(callback);
        content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Runs transport on the state page's view now; the view keeps what it did. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        View view = callback == SuccessCallback.class ? content : viewOf(callback);
        transport.order(view.getContext(), view);
        return this;
    }

    private View viewOf(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            Callback callback = callbacks.get(type);
            if (callback == null) {
                throw new IllegalArgumentException(type.getName() + " is not registered with this LoadSir");
            }
            view = LayoutInflater.from(layout.getContext()).inflate(callback.onCreateView(), layout, false);
            view.setOnClickListener(v -> {
                if (!callback.onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            view.setVisibility(View.GONE);
            layout.addView(view);
            views.put(type, view);
        }
        return view;
    }
}
