/*
 * Drives the live flow in LiveListActivity under Robolectric against the shared backend. It checks
 * the first page's card types, a shared player that follows the most visible live card, paging by
 * offset, parcelling a live card, and reloading on new ids. open passes the live_id and
 * commodity_id extras, finds the LiveListFragment by tag and waits until its adapter holds data.
 * idle advances the main looper 3 s in 100 ms steps for scrolls and delayed work. offsets reads
 * each recorded v1/live/flow offset, so tests compare against a count taken before they open.
 */
package com.dornevia.elrivik

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.LiveCommodityFeedCard
import com.dornevia.elrivik.ui.activity.LiveListActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.adapter.LiveListAdapter
import com.dornevia.elrivik.ui.fragment.live.LiveListFragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LiveFlowTest : HostTest() {

    private fun open(liveId: String): LiveListFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveListActivity::class.java)
            .putExtra("live_id", liveId).putExtra("commodity_id", "c1001")
        val activity = Robolectric.buildActivity(LiveListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LiveListFragment") as LiveListFragment
        settle { fragment.listAdapter.data.isNotEmpty() }
        return fragment
    }

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun offsets() = server.recorded("v1/live/flow").map { Regex("\"offset\":\"(\\d+)\"").find(it)!!.groupValues[1] }

    @Test
    fun firstPageBindsThePlayerAndPagesOnAndATapOpensTheLiveRoom() {
        val before = offsets().size
        val fragment = open("5001")
        val adapter = fragment.listAdapter
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first page for 5001 has five items: two live cards, then a commodity, a banner and
        // an ad.
        assertEquals(listOf(LiveListAdapter.LIVE, LiveListAdapter.LIVE, LiveListAdapter.COMMODITY, LiveListAdapter.BANNER, LiveListAdapter.AdCard),
            (0 until adapter.data.size).map { adapter.getItemViewType(it) })
        assertTrue(texts(fragment.requireActivity()).containsAll(listOf("小鹿优选", "水润保湿精华液 50ml", "直播中")))
        // the first live card owns the shared player, which was given its stream
        assertEquals(server.url().replace("api/", "") + "live/5001.flv", adapter.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<StyledPlayerView>(R.id.player_view)
        assertSame(adapter.player, first.player)

        // scrolling to the end loads the next page by offset
        rv.smoothScrollToPosition(adapter.itemCount)
        idle()
        // before + 1 means both the first-page request and the next-page request have been
        // recorded.
        settle { offsets().size > before + 1 }
        // The second request asks from offset 5, the size of the first page.
        assertEquals(listOf("0", "5"), offsets().drop(before))

        // once the second live card is the most visible one, the player moves to it
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        idle()
        rv.smoothScrollBy(0, 1)
        idle()
        val second = rv.findViewHolderForAdapterPosition(1)!!
        assertEquals(1, adapter.playingPosition)
        assertSame(second, adapter.playingHolder)
        // The same player instance is now attached to the second card's view.
        assertSame(adapter.player, second.itemView.findViewById<StyledPlayerView>(R.id.player_view).player)

        second.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, started.component!!.className)
        // The room opens with liveId 5001, taken from the card at position 1.
        assertEquals(5001L, started.getLongExtra("liveId", 0))
    }

    @Test
    fun aLiveCardParcelsWholeAndACardOfAnotherTypeIsSkipped() {
        val fragment = open("5001")
        val adapter = fragment.listAdapter
        // the live status travels with the live, and the fields after it stay in place
        val card = adapter.data[0].obj as LiveCommodityFeedCard
        // The card is written and read through one Parcel, with the position reset to 0 between,
        // so the write and read orders must match.
        val parcel = Parcel.obtain().apply { writeParcelable(card, 0); setDataPosition(0) }
        // Read with the test's class loader.
        val back = parcel.readParcelable<LiveCommodityFeedCard>(javaClass.classLoader)!!
        assertEquals(1, back.live!!.liveStatus)
        assertEquals(listOf(card.live, card.commodityId, card.title, card.recommendReason),
            listOf(back.live, back.commodityId, back.title, back.recommendReason))

        // an anchor card, which the live flow has no layout of its own for, takes an empty row
        adapter.addData(0, FeedCard().apply { put("cardType", 6.0) })
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rv.scrollToPosition(0)
        idle()
        // The card must take a row of height 0 rather than throw, and the rest of the list keeps
        // showing.
        assertEquals(0, rv.findViewHolderForAdapterPosition(0)!!.itemView.height)
        assertTrue(texts(fragment.requireActivity()).contains("小鹿优选"))
    }

    @Test
    fun aShortFirstPageFetchesTheNextAndNewIdsReload() {
        val before = offsets().size
        val fragment = open("5002")
        // a first page under five items fetches the next one by itself
        assertEquals(3, fragment.listAdapter.data.size)
        // Advances looper time by 600 ms so that a delayed fetch can run before waiting for its
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle { offsets().size > before + 1 }
        // The follow-up asks from offset 3, the size of the short first page.
        assertEquals(listOf("0", "3"), offsets().drop(before))

        // the app view model's bundle with other ids reloads the list from the first page
        ELRIVIK.appViewModelInstance.userEvent.value = bundleOf("liveId" to 5001L, "commodityId" to "c1001")
        // The reload for 5001 yields the five-item first page again, and its request carries
        // liveId 5001.
        settle { fragment.listAdapter.data.size == 5 }
        assertTrue(server.recorded("v1/live/flow").last().contains("\"liveId\":\"5001\""))
        assertEquals(5, fragment.listAdapter.data.size)
    }
}
