/*
 * Drives MainActivity's recommend feed under Robolectric against the shared backend, checking card
 * types, paging by offset, the error and retry path, and how push payloads become launches. open
 * builds the activity and waits until the RecommendAdapter has data, and list and adapter reach
 * the SwipeRecyclerView and the adapter it wraps. offsets reads the offset of every recommend
 * request the backend has recorded. That record spans the whole JVM, so tests count only the
 * requests made after a size they take before starting.
 */
package com.dornevia.elrivik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dornevia.elrivik.data.model.bean.PushMetaData
import com.dornevia.elrivik.ui.activity.CalendarActivity
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.activity.MainActivity
import com.dornevia.elrivik.ui.activity.WebViewActivity
import com.dornevia.elrivik.ui.adapter.RecommendAdapter
import com.google.gson.JsonObject
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeFeedTest : HostTest() {

    /**
     * A getter, so each use reads the Application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle { adapter(activity).data.isNotEmpty() }
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<SwipeRecyclerView>(R.id.recyclerView)
    /**
     * originAdapter is the RecommendAdapter itself, not the wrapper that SwipeRecyclerView
     * installs.
     */
    private fun adapter(activity: Activity) = list(activity).originAdapter as RecommendAdapter
    /**
     * Keeps the first intent seen, since reading nextStartedActivity removes it, and throws on !!
     * if nothing starts within settle's limit.
     */
    private fun nextStarted(): Intent {
        var started: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Pulls the quoted number after "offset" from each recorded body, so {"offset":"20"} gives
     * "20"; a body without one throws on !!.
     */
    private fun offsets() = server.recorded("v1/commodity/recommend").map { Regex("\"offset\":\"(\\d+)\"").find(it)!!.groupValues[1] }

    @Test
    fun firstPageShowsEveryCardTypePagesToTheEndAndTapsOpenTheirPages() {
        val before = offsets().size
        val activity = open()
        val adapter = adapter(activity)
        // live commodity, banner, commodity, commodity, ad, live commodity, commodity, ad: the data's cycle
        assertEquals(listOf(1, 4, 2, 2, 3, 1, 2, 3), (0 until 8).map { adapter.getItemViewType(it) })
        // The first page holds 20 items.
        assertEquals(20, adapter.data.size)
        assertTrue(texts(activity).containsAll(listOf("推荐", "水润保湿精华液 50ml", "玻尿酸配方，清爽不黏腻", "¥99.00", "小鹿优选",
            "全麦低糖吐司 10 袋装", "补贴5.00", "¥39.90", "券200.00")))
        // Opening the feed must also send a statistics event with page recommend and source
        // native.
        assertTrue(server.recorded("v1/statistics").any { it.contains("\"page\":\"recommend\"") && it.contains("\"source\":\"native\"") })

        // scrolling to the end appends the next pages by offset; the empty page after the 45 served ends paging
        val rv = list(activity)
        // Up to six rounds, each scrolling to the end and waiting for one more request, stopping
        // once four requests are recorded since the start.
        repeat(6) {
            if (offsets().size - before < 4) {
                val sent = offsets().size
                rv.smoothScrollToPosition(adapter.itemCount)
                // The scroll is animated, so main looper time is advanced by 3 s in 100 ms steps
                // before waiting for the load.
                repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                settle { offsets().size > sent }
            }
        }
        // A last scroll after the empty page must send no further request, which the exact offset
        // list below checks.
        rv.smoothScrollToPosition(adapter.itemCount)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        settle()
        assertEquals(listOf("0", "20", "40", "45"), offsets().drop(before))
        // 45 = 20 + 20 + 5: the pages at offsets 0, 20 and 40, and nothing from the page at 45.
        assertEquals(45, adapter.data.size)

        // a live commodity opens the detail with its live; a banner page opens the web view on its link
        rv.scrollToPosition(0)
        // Lets the jump to position 0 lay out its holders before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("c1001", detail.getStringExtra("commodityId"))
        assertEquals(5001L, detail.getLongExtra("liveId", 0))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bannerhome_img).performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The banner link is the server URL with api/ replaced by page/about.
        assertEquals(server.url().replace("api/", "page/about"), web.getStringExtra("url"))
    }

    @Test
    fun aFailedFirstPageShowsTheErrorStateAndATapRetries() {
        // Only this recommend call fails; after the retry, the normal 20-item page comes back.
        server.failNext("v1/commodity/recommend", "参数错误: 推荐暂不可用")
        // Built directly instead of through open, because open would wait for data that does not
        // arrive.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        settle { activity.findViewById<View>(R.id.error_text)?.isShown == true }
        assertTrue(texts(activity).contains("参数错误: 推荐暂不可用"))
        (activity.findViewById<View>(R.id.error_text).parent as View).performClick()
        settle { adapter(activity).data.isNotEmpty() }
        assertEquals(20, adapter(activity).data.size)
        assertTrue(list(activity).isShown)
    }

    @Test
    fun pushMetaDataOpensTheHomeAndThenItsDeeplink() {
        // A plain activity serves as the caller for the launches.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intents = mutableListOf<Intent>()
        MainActivity.launch(caller, PushMetaData(null, "c1001", null, 1, "elrivik://commodity?commodity_id=c1001"))
        // Taken at once, before the next launch queues another intent.
        intents += shadowOf(app).nextStartedActivity
        MainActivity.launch(caller, JsonObject().apply { addProperty("deeplink", "elrivik://liveroom?live_id=5001") })
        intents += shadowOf(app).nextStartedActivity
        // Three input forms are covered: a PushMetaData, a JsonObject and a JSON string passed to
        // launchIntent.
        intents += MainActivity.launchIntent(app, "{\"jumpType\":0,\"deeplink\":\"elrivik://calendar\"}")
        val expected = listOf(CommodityDetailActivity::class.java, LiveRoomActivity::class.java, CalendarActivity::class.java)
        intents.zip(expected).forEach { (intent, target) ->
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            // Each intent must target MainActivity; setting one up must then start the activity
            // named by its deeplink.
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            assertEquals(target.name, nextStarted().component!!.className)
        }
    }
}
