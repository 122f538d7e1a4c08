/*
 * Drives AnchorHomeActivity for anchors 301, 302 and 999 against the server. It covers the
 * profile, the barrage ticker, live player binding and a player kept across view rebuilds. It also
 * covers tab paging in steps of ten, the sales filter, subscribe toggling with its cross-screen
 * event, and the error path. Request checks parse the bodies the server recorded for a path and
 * compare fields in their string form.
 */
package com.dornevia.elrivik

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeChildFragment
import com.dornevia.elrivik.widget.SubscribeView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class AnchorHomeTest : HostTest() {

    private fun open(anchorId: Int): AnchorHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorHomeActivity::class.java).putExtra("anchorId", anchorId)
        // setup() brings the activity to resumed, so its fragments and first requests have
        // started.
        return Robolectric.buildActivity(AnchorHomeActivity::class.java, intent).setup().get()
    }

    /**
     * The anchor page hosts three child tabs. Each is picked by its category argument once all
     * three exist.
     */
    private fun tab(activity: AnchorHomeActivity, category: String): AnchorHomeChildFragment {
        val home = activity.supportFragmentManager.findFragmentByTag("AnchorFragment")!!
        settle { home.childFragmentManager.fragments.size == 3 }
        return home.childFragmentManager.fragments.map { it as AnchorHomeChildFragment }
            .first { it.requireArguments().getString("category") == category }
    }

    private fun bodies(path: String) = server.recorded(path).map { JsonParser.parseString(it).asJsonObject }

    @Test
    fun profileBarragesAndFirstTabAreBound() {
        val activity = open(301)
        val barrages = activity.findViewById<RecyclerView>(R.id.barrageRv)
        // Anchor 301 serves six barrages, and the item count must reach that before the ticker is
        // checked.
        settle { (barrages.adapter?.itemCount ?: 0) == 6 }
        // more than four barrages tick by themselves
        val shown = texts(barrages)
        // With six items against four visible, the shown texts must change with no input.
        settle { texts(barrages) != shown }
        assertTrue(texts(barrages) != shown)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("小鹿优选", "每晚八点，好物不停", "带货榜 TOP3", "美妆榜 TOP10",
            "直播", "领券", "爆款", "水润保湿精华液 50ml")))
        // at most two rank tags; the anchor id goes out as a JSON number
        assertFalse(texts.contains("新人榜 TOP1"))
        assertTrue(bodies("v1/anchor/detail").last().get("anchorId").asJsonPrimitive.isNumber)
        assertEquals("topic-5001", bodies("v1/live/barrage").last().get("topicId").asString)
        assertTrue(server.recorded("v1/statistics").any { it.contains("\"anchor\"") })
        // the living live plays its stream, and a tap opens its room
        val live = activity.findViewById<StyledPlayerView>(R.id.live)
        // The current media item must point at the stream of live 5001.
        assertTrue(live.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/live/5001."))
        activity.findViewById<android.view.View>(R.id.anchorLive).performClick()
        // The tap must start the live room with liveId 5001 as a long extra.
        assertEquals(5001L, shadowOf(activity).nextStartedActivity.getLongExtra("liveId", 0))

        // a view rebuilt around the same fragment shows the same player; the old view lets go
        val player = live.player
        val home = activity.supportFragmentManager.findFragmentByTag("AnchorFragment")!!
        // Detach and then attach destroy and recreate the fragment's view while the fragment
        // stays. commitNow runs each step at once.
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        val rebuilt = activity.findViewById<StyledPlayerView>(R.id.live)
        settle { rebuilt.player != null }
        // The new view must reuse the player object, and the old view must have released it.
        assertSame(player, rebuilt.player)
        assertNull(live.player)
    }

    @Test
    fun aTabPagesByTenAndAShortPageEndsPaging() {
        val activity = open(301)
        val tab = tab(activity, "爆款")
        // The first page holds ten cards.
        settle { tab.adapter.data.size == 10 }
        // Forces the next page. Two more cards make a page shorter than ten, which must end
        // paging.
        tab.adapter.loadMoreModule.loadMoreToLoading()
        settle { tab.adapter.data.size == 12 }
        // Offsets advance by the page size: 0, then 10.
        assertEquals(listOf("0", "10"), bodies("v1/anchor/history_commodity").takeLast(2).map { it.get("offset").asString })
        assertEquals(LoadMoreStatus.End, tab.adapter.loadMoreModule.loadMoreStatus)

        // a card tap opens the commodity detail of that card
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommodityDetailActivity::class.java.name, started.component!!.className)
        // Cards are read by key, so the started commodityId must equal the first card's.
        assertEquals(tab.adapter.data[0]["commodityId"], started.getStringExtra("commodityId"))
    }

    @Test
    fun theHotStyleFilterChangesTheRequest() {
        val activity = open(301)
        val tab = tab(activity, "爆款")
        settle { tab.adapter.data.size == 10 }
        val sales = tab.requireView().findViewById<android.view.View>(R.id.filterSalesTv)
        // The first tap selects sales in descending order: filterType 1, sortType 1.
        sales.performClick()
        // sales, descending first
        settle { tab.adapter.data.firstOrNull()?.get("title") == "轻薄防晒霜 SPF50" }
        assertEquals(listOf("1", "1"), bodies("v1/anchor/history_commodity").last().let { b -> listOf("filterType", "sortType").map { b.get(it).asString } })
        sales.performClick()
        // A second tap on the same filter flips only the order, to 0, and restarts from offset 0.
        settle { bodies("v1/anchor/history_commodity").last().get("sortType").asString == "0" }
        val last = bodies("v1/anchor/history_commodity").last()
        assertEquals(listOf("1", "0", "0"), listOf("filterType", "sortType", "offset").map { last.get(it).asString })
    }

    @Test
    fun aWaitingItemSubscribesAndFollowsSubscribeEvents() {
        val activity = open(302)
        val tab = tab(activity, "直播")
        settle { tab.adapter.data.isNotEmpty() }
        val card = tab.adapter.data.first()
        // subscribe is held as a Number and read as Int so it can be compared after the toggle.
        val before = (card["subscribe"] as Number).toInt()
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SubscribeView>(R.id.subscribeView).performClick()
        settle { (card["subscribe"] as Number).toInt() != before }
        val sent = bodies("v1/commodity/subscribe").last()
        // The status sent is the flip of the old value: 0 becomes 1 and 1 becomes 0.
        assertEquals(listOf("c1002", "5002", "${1 - before}"), listOf("commodityId", "liveId", "status").map { sent.get(it).asString })
        // a change made on another screen reaches the card
        ELRIVIK.appViewModelInstance.subscribeStateEvent.value = SubscribeStateChanged("c1002", 5002, before)
        // Read at once with no settle: setValue on the main thread dispatches to active observers
        // before it returns.
        assertEquals(before, (card["subscribe"] as Number).toInt())

        // a planned start in the evening shows its 24-hour time
        val evening = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }
        // livingTime goes in as seconds in a Double. The copy keeps every other field of the card.
        tab.adapter.setData(0, FeedCard().apply { putAll(card); put("livingTime", (evening.timeInMillis / 1000).toDouble()) })
        settle { rv.findViewHolderForAdapterPosition(0) != null }
        val plan = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.liveInfoTv).text.toString()
        assertTrue(plan, plan.endsWith(" 20:00开播"))
    }

    @Test
    fun anUnknownAnchorTakesTheErrorPath() {
        val activity = open(999)
        val tab = tab(activity, "直播")
        // Anchor 999 is unknown to the server, and the failure must surface as a toast.
        settle { ShadowToast.getLatestToast() != null }
        // the SDK's toasts carry their text in a view
        assertTrue(texts(ShadowToast.getLatestToast().view!!).single().contains("未知 anchorId 999"))
        // On failure, neither tab data nor profile text may be bound.
        assertTrue(tab.adapter.data.isEmpty())
        assertFalse(texts(activity).contains("小鹿优选"))
    }
}
