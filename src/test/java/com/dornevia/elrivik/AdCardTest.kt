/*
 * Exercises the ad card view against the server: fill and no-fill templates, impression and click
 * monitor URLs, union-sdk-pv reports, landing pages and the close button. It also covers a rebind
 * while a load is in flight, a cached ad reused by another view, and a slot priority chain that
 * starts on a KsAdSDK slot. Assertions read the requests the server recorded, so each one first
 * waits with settle or settleFor until the expected request exists.
 */
package com.dornevia.elrivik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dornevia.elrivik.data.model.bean.AdFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.MainActivity
import com.dornevia.elrivik.ui.activity.WebViewActivity
import com.dornevia.elrivik.ui.adapter.RecommendAdapter
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.elrivik.viewmodel.state.HomeViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kwad.sdk.api.KsAdSDK
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AdCardTest : HostTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Like settle, moving the main looper's clock on for the card's delayed retries. */
    private fun settleFor(done: () -> Boolean) {
        // Runs up to 80 rounds of 100 ms looper time, about 8 s, with a short real sleep in each
        // round so work on other threads can progress. It returns as soon as done() holds.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** "sdk_type:status:other_trace_id" of each union-sdk-pv report for the card id. */
    private fun pv(id: String) = server.recorded("union-sdk-pv").map { JsonParser.parseString(it).asJsonObject }
        .filter { it["id"].asString == id }.map { it["pv"].asJsonArray[0].asJsonObject }
        .map { "${it["sdk_type"].asInt}:${it["status"].asInt}:${it["other_trace_id"].asString}" }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured inside the
        // predicate instead of being read a second time.
        settle { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun anAdxFillIsShownFiredAndReportedItsClickOpensTheLandingAndCloseRemovesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val rv = activity.findViewById<SwipeRecyclerView>(R.id.recyclerView)
        val adapter = rv.originAdapter as RecommendAdapter
        // The list must have loaded before position 4, the slot-1001 card, can be scrolled to.
        settle { adapter.data.isNotEmpty() }
        rv.scrollToPosition(4)
        settle { server.recorded("monitor").any { "slot=slot-1001" in it } }
        val card = rv.findViewHolderForAdapterPosition(4)!!.itemView as AdCardView
        assertTrue(card.findViewById<View>(R.id.adx_img).isShown)
        // The impression URL must end with the expanded timestamp parameters: 13 digits of
        // milliseconds, then 10 digits of seconds.
        assertTrue(server.recorded("monitor").any { Regex("/monitor/imp\\?slot=slot-1001.*&__TS__=\\d{13}&__TS__SECOND__=\\d{10}$").containsMatchIn(it) })
        // "1:1:" alone is 4 characters, so length > 4 requires a non-empty other_trace_id on the
        // success report.
        settle { pv("tpl-home").any { it.startsWith("1:1:") && it.length > 4 } }
        assertTrue(pv("tpl-home").any { it.startsWith("1:1:") && it.length > 4 })
        // the lucky bag shows the same template; its close hides it
        val bag = activity.findViewById<AdCardView>(R.id.ad_bag)
        settle { bag.isShown }
        assertTrue(bag.isShown)
        bag.findViewById<View>(R.id.close_view).performClick()
        assertFalse(bag.isShown)

        card.findViewById<View>(R.id.adx_img).performClick()
        val landing = nextStarted()
        assertEquals(WebViewActivity::class.java.name, landing.component!!.className)
        assertEquals(server.url().replace("api/", "page/ad-1001"), landing.getStringExtra("url"))
        settle { server.recorded("monitor").any { "/monitor/clk?slot=slot-1001" in it } }
        // The click URL must carry the touch coordinate parameters.
        assertTrue(server.recorded("monitor").any { Regex("/monitor/clk\\?slot=slot-1001.*&__DOWN_X__=.*&__UP_Y__=").containsMatchIn(it) })

        // the no-fill template ends on the placeholder
        rv.scrollToPosition(7)
        // Position 7 holds the tpl-nofill card. Its placeholder showing means no slot filled, and
        // a pv with status 0 must have been sent.
        settle { rv.findViewHolderForAdapterPosition(7)?.itemView?.findViewById<View>(R.id.place_holder_ad_img)?.isShown == true }
        assertTrue(pv("tpl-nofill").any { it.startsWith("1:0:") })

        // close removes that very card, though an earlier card in the list has equal content
        val first = adapter.data[4]
        rv.scrollToPosition(12)
        settle { rv.findViewHolderForAdapterPosition(12) != null }
        val closed = adapter.data[12]
        rv.findViewHolderForAdapterPosition(12)!!.itemView.findViewById<View>(R.id.close_view).performClick()
        // One card is gone. assertSame and the identity check below prove the removal matched the
        // tapped object by reference, since a card with equal content sits at position 4.
        assertEquals(19, adapter.data.size)
        assertSame(first, adapter.data[4])
        assertTrue(adapter.data.none { it === closed })
    }

    @Test
    fun aRebindWhileAnAdLoadsKeepsEachCardsOwnAndACachedAdShowsClicksAndRedraws() {
        // A bare Activity hosts the view, so no list or adapter is involved.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        // Builds a one-slot card of cardType 7 from JSON; its obj is read as AdFeedCard below.
        val card = { id: String, slot: String ->
            Gson().fromJson("""{"cardType": 7, "id": "$id", "slot_priority": [{"id": "$slot", "sdk_type": 1, "priority": 1}]}""", FeedCard::class.java)
        }
        val filled = card("tpl-early", "slot-1001")
        val empty = card("tpl-late", "slot-9999")
        val view = AdCardView(activity).apply { setViewModel(HomeViewModel()) }
        frame.addView(view)
        // Binding empty right after filled leaves slot-1001's load running while the view already
        // shows tpl-late. That result must land on filled's AdFeedCard, not on the view.
        view.setFeedCard(filled)
        view.setFeedCard(empty)
        // slot-9999 does not fill, so empty ends with a placeholder and no adxAD.
        settle { (filled.obj as AdFeedCard).adxAD != null && (empty.obj as AdFeedCard).placeHolder != null }
        assertNull((empty.obj as AdFeedCard).adxAD)
        assertFalse(view.findViewById<View>(R.id.adx_img).isShown)

        // another view bound to the card with the cached ad shows it, and a tap opens its landing page
        frame.removeView(view)
        // A fresh view bound to filled uses the adxAD already stored on the card, so the click
        // works without another load.
        val again = AdCardView(activity).apply { setViewModel(HomeViewModel()) }
        frame.addView(again)
        again.setFeedCard(filled)
        val image = again.findViewById<ImageView>(R.id.adx_img)
        image.performClick()
        assertEquals(server.url().replace("api/", "page/ad-1001"), nextStarted().getStringExtra("url"))

        // attached again without a rebind, it draws the wide ad image over the square loading one
        frame.removeView(again)
        frame.addView(again)
        // After reattaching, the ad image must replace the loading drawable.
        settle { image.drawable.intrinsicWidth > image.drawable.intrinsicHeight }
        assertTrue(image.drawable.intrinsicWidth > image.drawable.intrinsicHeight)
    }

    @Test
    fun kuaishouRetriesOnceThenANoFillFallsToTheNextFillWhoseClickOpensTheDeeplink() {
        // The chain's first slot uses KsAdSDK, so its load manager must exist before binding.
        settle { KsAdSDK.getLoadManager() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AdCardView(activity)
        activity.setContentView(view)
        // Slots are tried in ascending priority: 90010001 (1), then slot-9999 (2), then slot-1002
        // (3).
        val card = Gson().fromJson("""{"cardType": 7, "id": "tpl-chain", "slot_priority": [
            {"id": "slot-1002", "sdk_type": 1, "priority": 3}, {"id": "slot-9999", "sdk_type": 1, "priority": 2},
            {"id": "90010001", "sdk_type": 2, "priority": 1}]}""", FeedCard::class.java)
        view.setViewModel(HomeViewModel())
        view.setFeedCard(card)
        // settleFor is used because the retry is delayed. Four reports are expected: two sdk_type
        // 2 failures, a no-fill with an empty trace id for slot-9999, then a fill.
        settleFor { pv("tpl-chain").size == 4 }
        val reports = pv("tpl-chain")
        assertEquals(listOf("2:0:tpl-chain-2", "2:0:tpl-chain-1", "1:0:"), reports.take(3))
        assertTrue(reports[3].startsWith("1:1:"))
        assertTrue(server.recorded("monitor").any { "/monitor/imp?slot=slot-1002" in it })
        assertTrue(view.findViewById<View>(R.id.adx_img).isShown)

        view.findViewById<View>(R.id.adx_img).performClick()
        val opened = nextStarted()
        // This ad's click target is an in-app deeplink to commodity c1002.
        assertEquals(CommodityDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("c1002", opened.getStringExtra("commodityId"))
        // The click monitor request comes after the navigation, so it is awaited separately.
        settle { server.recorded("monitor").any { "/monitor/clk?slot=slot-1002" in it } }
    }
}
