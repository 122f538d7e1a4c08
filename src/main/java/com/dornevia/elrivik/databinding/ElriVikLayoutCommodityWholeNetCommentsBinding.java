/*
 * Abstract base for the comments card binding. Its constructor receives the recycler view, the tag
 * flow layout and two text views but stores none of them, passing only the root and field count to
 * ViewDataBinding.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.elrivik.widget.ELRIVIKFlowLayout;

public abstract class ElriVikLayoutCommodityWholeNetCommentsBinding extends ViewDataBinding {

    public ElriVikLayoutCommodityWholeNetCommentsBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, RecyclerView commentsRecyclerView, ELRIVIKFlowLayout flCommentTags,
                                                           TextView commentCountTv, TextView viewMoreCommentsTv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
