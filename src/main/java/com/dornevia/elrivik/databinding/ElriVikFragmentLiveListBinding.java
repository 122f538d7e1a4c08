/*
 * Abstract base for a layout binding whose constructor receives four views: an image view, a swipe
 * recycler view, a plain view and a refresh layout. It forwards only the binding component, root
 * and field count to ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ElriVikFragmentLiveListBinding extends ViewDataBinding {
    public ElriVikFragmentLiveListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView pageBackIv,
        SwipeRecyclerView recyclerView, View statusBarSpacer, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
