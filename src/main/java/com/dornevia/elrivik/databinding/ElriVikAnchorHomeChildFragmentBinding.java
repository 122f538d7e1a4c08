/*
 * Abstract base for the anchor home child fragment layout, holding the included filter binding,
 * the list layout, the recycler view and a bindable view model that the subclass sets.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel;

public abstract class ElriVikAnchorHomeChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ElriVikAnchorHomeChildFilterBinding filterBinding;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read through getViewModel; the subclass sets it under variable id 4.
   */
  @Bindable
  public AnchorHomeChildViewModel mViewModel;

  public ElriVikAnchorHomeChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElriVikAnchorHomeChildFilterBinding filterBinding,
      LinearLayout listLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBinding = filterBinding;
    // Registers the include as a child of this binding, so the filter binding's rebind requests go
    // through this one.
    setContainedBinding(this.filterBinding);
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public AnchorHomeChildViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AnchorHomeChildViewModel viewModel);
}
