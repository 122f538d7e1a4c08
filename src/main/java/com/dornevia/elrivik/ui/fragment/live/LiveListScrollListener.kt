/*
 * Waits for the live list to stop scrolling, then gives the adapter's player to the live item with
 * the largest visible share. The listener records the latest vertical delta and, on idle, posts
 * autoPlayVisibleVideo. That function measures how much of the first and last visible children
 * shows and treats the rows between them as fully visible. It switches only above 66% visibility:
 * it pauses the player, detaches it from the previous holder and shows that holder's cover, then
 * binds the new item through the adapter.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.LiveCommodityFeedCard
import com.dornevia.elrivik.ui.adapter.LiveListAdapter
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LiveListScrollListener(
    private val fragment: LiveListFragment,
    private val swipeRecyclerView: SwipeRecyclerView
) : RecyclerView.OnScrollListener() {
    /**
     * Holds the dy from the most recent onScrolled call; it is read when the posted check runs.
     */
    var scrollDy = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LogUtils.d("LIVEFLOW", "SCROLL_STATE_IDLE")
            // Posting defers the check until the current callback returns.
            recyclerView.post { autoPlayVisibleVideo(fragment, this, swipeRecyclerView) }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollDy = dy
    }
}

// Starts playback on the most visible live item once scrolling has stopped.
private fun autoPlayVisibleVideo(
    fragment: LiveListFragment,
    scrollListener: LiveListScrollListener,
    swipeRecyclerView: SwipeRecyclerView
) {
    val dy = scrollListener.scrollDy
    val layoutManager = swipeRecyclerView.layoutManager as LinearLayoutManager
    // A detached or removing fragment has no list to play into, so nothing is done.
    if (fragment.isDetached || fragment.isRemoving) {
        return
    }
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()
    LogUtils.d("LIVEFLOW", "Visible items: [$first, $last, ${fragment.listAdapter.itemCount}]")
    var positionList: MutableList<Float> = mutableListOf()
    var firstPercent = 0.0f
    var lastPercent = 0.0f

    val firstChild = layoutManager.findViewByPosition(first)
    // Falls back to -1 when no view exists for that position; the loop below then exits early.
    val firstPosition =
        firstChild?.let {
            fragment.view?.findViewById<SwipeRecyclerView>(R.id.recyclerView)
                ?.getChildAdapterPosition(it)
        } ?: -1
    if (firstChild != null) {
        val viewRect = Rect()
        // The drawing rect spans the whole child, e.g. 600 px tall.
        val height = firstChild.getDrawingRect(viewRect).let { viewRect.height() }
        val visibleHeight = firstChild.getGlobalVisibleRect(viewRect).let { viewRect.height() }
        // The global visible rect covers only the part on screen, e.g. 240 of 600 px gives 0.4.
        firstPercent = ((visibleHeight * 1.0f) / height)
    }

    val lastChild = layoutManager.findViewByPosition(last)

    val lastPosition =
        lastChild?.let {
            fragment.view?.findViewById<SwipeRecyclerView>(R.id.recyclerView)
                ?.getChildAdapterPosition(it)
        } ?: -1
    if (lastChild != null) {
        val viewRect = Rect()
        val height = lastChild.getDrawingRect(viewRect).let { viewRect.height() }
        val visibleHeight = lastChild.getGlobalVisibleRect(viewRect).let { viewRect.height() }
        lastPercent = ((visibleHeight * 1.0f) / height)
    }

    LogUtils.d(
        "LIVEFLOW",
        "Visible items adapter position : [$firstPosition, $lastPosition], percent [$firstPercent,  $lastPercent]"
    )

    positionList.add(firstPercent)
    // For first 3 and last 6, this adds two 1.0 entries for rows 4 and 5, giving [first%, 1, 1,
    // last%], one entry per position.
    if (lastPosition - firstPosition >= 2)
        repeat((lastPosition - firstPosition - 1)) { positionList.add(1.0f) }
    positionList.add(lastPercent)

    var maxPercent = -1.0f
    // Strict > below keeps the earliest row when visibility ties.
    var maxPosition = firstPosition
    for (position in firstPosition..lastPosition) {
        // Covers a -1 position when no child view was found.
        if (position < 0)
            return
        if (fragment.listAdapter.getItemViewType(position) == LiveListAdapter.LIVE) {
            // The offset from firstPosition indexes positionList, which starts at the first
            // visible row.
            val p = positionList.get(position - firstPosition)
            if (p > maxPercent) {
                maxPercent = p
                maxPosition = position
            }
        }
    }
    val viewHolder: BaseViewHolder?
    if (maxPercent > 0.66) {
        // May be null if that row has no laid-out holder; binding is then skipped.
        viewHolder =
            fragment.view?.findViewById<SwipeRecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(maxPosition) as BaseViewHolder?
        LogUtils.d("LIVEFLOW", "$maxPosition,  $maxPercent", viewHolder)
    } else {
        return
    }

    fragment.view?.findViewById<SwipeRecyclerView>(R.id.recyclerView)?.let {
        // The runnable runs after the scroll stopped, so scrolling may have resumed; only an idle
        // list is changed.
        if (it.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val adapter = fragment.listAdapter
            // Nothing changes while the chosen row is already playing.
            if (adapter.playingPosition == maxPosition && adapter.player.isPlaying) {
                return
            }

            adapter.playingPosition = maxPosition
            // The old holder gives up the player view and shows its cover before another row
            // binds.
            if (adapter.playingHolder != viewHolder) {
                val lastHolder = adapter.playingHolder
                if (lastHolder != null) {
                    adapter.player.pause()
                    val lastPlayerView = lastHolder.getView<StyledPlayerView>(R.id.player_view)
                    lastPlayerView.player = null
                    lastHolder.setVisible(R.id.player_view, false)
                    lastHolder.setVisible(R.id.player_cover, true)
                    lastHolder.setGone(R.id.video_loading, true)
                }
            } else {
                // When the chosen holder already is the playing one, the field is cleared instead.
                adapter.playingHolder = null
            }
            // Only rows of liveType get a holder bound; any other type leaves playingHolder null.
            if (adapter.getItemViewType(adapter.playingPosition) != LiveListAdapter.liveType) {
                adapter.playingHolder = null
            } else {
                // The item's obj must be a LiveCommodityFeedCard, or the cast below throws.
                viewHolder?.let { holder ->
                    val item = adapter.getItem(maxPosition)
                    adapter.bindLiveVideo(
                        holder,
                        item.obj as LiveCommodityFeedCard,
                        maxPosition
                    )
                }
            }
        }
    }
}
