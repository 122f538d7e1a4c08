/*
 * Callback for a feed card click that passes along the grid adapter and the card; either argument
 * may be null.
 */
package app.commodity.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornevia.elrivik.data.model.bean.FeedCard;

import org.jetbrains.annotations.Nullable;

public interface FeedCardClickListener {
    void onFeedCardClick(@Nullable BaseQuickAdapter<?, ?> gridAdapter, @Nullable FeedCard feedCard);
}
