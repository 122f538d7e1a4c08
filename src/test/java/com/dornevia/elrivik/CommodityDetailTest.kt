/*
 * Drives CommodityDetailActivity under Robolectric against the backend that HostTest shares across
 * the JVM, and checks what a commodity page shows, which requests it sends and which activities
 * its taps start. Each test goes through open, which packs the full_screen, commodityId and liveId
 * extras, builds and sets up the activity, and keeps its controller in a field for later lifecycle
 * calls. open then waits through settle until the binding holds a commodity detail. Backend state
 * such as a subscription outlives a single test, so the subscription test first returns c1002 to
 * unsubscribed when it finds it set.
 */
package com.dornevia.elrivik

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.LiveListActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CommodityDetailTest : HostTest() {

    /**
     * Reassigned by every open call, so lifecycle calls on it reach the most recently opened
     * activity, not necessarily the one a test is still asserting on.
     */
    private lateinit var controller: ActivityController<CommodityDetailActivity>

    /**
     * fullScreen false is what the sheet tests pass; there bottomSheetBehavior and the
     * touch_outside view are present.
     */
    private fun open(commodityId: String, fullScreen: Boolean = true, liveId: Long = -1): CommodityDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity::class.java)
            .putExtras(Bundle().apply {
                putBoolean("full_screen", fullScreen)
                putString("commodityId", commodityId)
                putLong("liveId", liveId)
            })
        controller = Robolectric.buildActivity(CommodityDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // settle gives up after about 5 s without failing, so a page whose detail never arrives is
        // still returned, which the error-state test relies on.
        settle { activity.binding.commodityDetail != null }
        return activity
    }

    /** ToastUtils shows its text in a view of its own. */
    @Suppress("DEPRECATION")
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    @Test
    fun livingCommodityShowsItsDetailRelatedItemsAndLivePreview() {
        val activity = open("c1001", liveId = 5001)
        settle { activity.binding.layoutRelateCommodity.recyclerView.adapter != null }
        val shown = texts(activity)
        listOf("水润保湿精华液 50ml", "1/2", "直播价", "快手", "直达快手直播间", "券20.00", "补贴10.00",
            "2个商品", "轻薄防晒霜 SPF50", "全麦低糖吐司 10 袋装")
            .forEach { assertTrue("$it in $shown", shown.any { t -> it in t }) }
        // The detail request must carry the live id as the string "5001" and must contain no tljId
        // field at all.
        assertTrue(server.recorded("v1/commodity/detail").any { "\"liveId\":\"5001\"" in it && "tljId" !in it })
        val player = activity.binding.playerView.player!!
        // If there is no media item, toString on the null uri gives "null", so the contains check
        // fails with that message instead of throwing.
        val uri = player.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.contains("/live/5001"))

        // a related item opens the live flow of its live
        val related = activity.binding.layoutRelateCommodity.recyclerView
        // The list is measured and laid out by hand, in a 1000 by 3000 box, so that child 0 exists
        // to be clicked.
        related.measure(0, 0); related.layout(0, 0, 1000, 3000)
        related.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LiveListActivity::class.java.name, next.component!!.className)

        // the live card opens the live room; back from it, the preview is prepared again
        val states = mutableListOf<Int>()
        // The listener is registered before the live card tap, so the pause and resume below
        // record every state change; finding STATE_BUFFERING among them shows that the preview was
        // prepared again.
        player.addListener(object : Player.Listener { override fun onPlaybackStateChanged(state: Int) { states += state } })
        activity.binding.layoutLiving.performClick()
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Pausing and resuming stands for leaving for the live room and coming back.
        controller.pause().resume()
        assertTrue("$states", Player.STATE_BUFFERING in states)

        // closing the preview stops it
        activity.binding.ivLivingClose.performClick()
        // Written as not VISIBLE, so either GONE or INVISIBLE passes.
        assertFalse(activity.binding.layoutLiving.visibility == View.VISIBLE)
    }

    @Test
    fun waitingCommodityTogglesItsSubscriptionOnTheServer() {
        var activity = open("c1002", fullScreen = false)
        if (activity.binding.titleText.text.toString() == "开卖提醒已设置") {
            // another test subscribed c1002 on the shared stand-in: cancel it first
            activity.binding.container.performClick()
            // Waits for the cancel toast, and the reset below clears it so that later waits only
            // see toasts from the clicks that follow.
            settle { toast() != null }
            ShadowToast.reset()
            // A fresh page reads the now unsubscribed state back from the server.
            activity = open("c1002", fullScreen = false)
        }
        assertEquals("开卖提醒", activity.binding.titleText.text.toString())
        activity.binding.container.performClick()
        settle { toast() != null }
        assertEquals("开卖提醒已设置", activity.binding.titleText.text.toString())
        assertEquals("订阅成功", toast())
        assertTrue(server.recorded("v1/commodity/subscribe").last().contains("\"status\":\"1\""))
        // Besides the title and toast, the change must reach both shared view models:
        // commodityEvent is enabled and subscribeStateEvent holds c1002 with 5002 and status 1.
        assertTrue(ELRIVIK.eventViewModelInstance.commodityEvent.value!!.enabled)
        assertEquals(SubscribeStateChanged("c1002", 5002, 1), ELRIVIK.appViewModelInstance.subscribeStateEvent.value)
        // A second page for c1002 must read subscribe 1 from the server; opening it replaces
        // controller, but the steps below keep using the first activity.
        assertEquals(1, open("c1002").binding.commodityDetail!!.subscribe)

        activity.binding.container.performClick()
        // Waits for this exact text, because the earlier success toast stays the latest one until
        // the new toast appears.
        settle { toast() == "取消订阅成功" }
        assertEquals("取消订阅成功", toast())
        assertTrue(server.recorded("v1/commodity/subscribe").last().contains("\"status\":\"0\""))

        // as a sheet, a tap outside closes the page
        activity.findViewById<View>(R.id.touch_outside).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSheetPausedWhileItSettlesStartsAgain() {
        // Opened as a sheet so that bottomSheetBehavior is set.
        val activity = open("c1003", fullScreen = false)
        val sheet = activity.bottomSheetBehavior!!
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        // Asking for EXPANDED here leaves the sheet in STATE_SETTLING; a pause, stop and start in
        // that state must not finish the page.
        assertEquals(BottomSheetBehavior.STATE_SETTLING, sheet.state)
        controller.pause().stop().start()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun subsidyIsAcquiredAndItsRedirectOpened() {
        val activity = open("c1003")
        assertEquals("领取福利", activity.binding.titleText.text.toString())
        activity.binding.container.performClick()
        var started: Intent? = null
        // Reading nextStartedActivity removes the intent, so the first non-null one is kept in
        // started.
        settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertTrue(server.recorded("v1/commodity/acquire_subsidy").any { "c1003" in it })
        assertTrue(started!!.data.toString().startsWith("tbopen://"))
        assertTrue(started!!.data!!.getQueryParameter("h5Url")!!.endsWith("page/subsidy"))
    }

    @Test
    fun unknownCommodityShowsTheErrorState() {
        val activity = open("nope")
        // The error view is looked up until it exists, because it is not found before the failed
        // load.
        settle { activity.findViewById<View>(R.id.error_text) != null }
        assertTrue(activity.findViewById<View>(R.id.error_text).isShown)
    }
}
