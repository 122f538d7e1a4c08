/*
 * Drives LiveRoomActivity and its LiveRoomFragment under Robolectric against the shared backend.
 * It covers the detail and panel tabs the room binds, the anchor and double-check dialogs,
 * switching rooms through app view model events, the player's play state across lifecycle changes,
 * and a missing live id. open builds and sets up the activity with the given extras. room finds
 * the fragment by its tag and waits until the commodity ViewPager has an adapter. The player
 * checked is playerHolder's player, or the one attached to the fragment's livePlayer view.
 */
package com.dornevia.elrivik

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.anchor.commodity.AnchorHomeCommodityClick
import com.dornevia.elrivik.ext.FragmentListAdapter
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeChildFragment
import com.dornevia.elrivik.ui.fragment.live.LiveRoomFragment
import com.dornevia.elrivik.util.playerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LiveRoomTest : HostTest() {

    /**
     * Extras of any type go through bundleOf, so tests pass liveId as a Long or live_id as a
     * String, and passing none gives the case without an id.
     */
    private fun open(vararg extras: Pair<String, Any>): LiveRoomActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java).putExtras(bundleOf(*extras))
        return Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
    }

    private fun room(activity: LiveRoomActivity): LiveRoomFragment {
        val fragment = activity.supportFragmentManager.findFragmentByTag("LiveRoomFragment") as LiveRoomFragment
        settle { fragment.mDatabind.liveCommodityVp.adapter != null }
        return fragment
    }

    @Test
    fun theDetailIsBoundWithTheStreamAndThePanelTabs() {
        val activity = open("liveId" to 5001L)
        val room = room(activity)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("小鹿优选", "直达快手直播间", "直播", "领券", "爆款")))
        // The shared player from playerHolder must be loaded with a stream of live 5001.
        assertTrue(playerHolder.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/live/5001."))
        val tabs = (room.mDatabind.liveCommodityVp.adapter as FragmentListAdapter).fragments.map { it as AnchorHomeChildFragment }
        assertEquals(listOf("直播", "领券", "爆款"), tabs.map { it.requireArguments().getString("category") })
        // There are three tabs, one per category, each with anchorId 301 and an
        // AnchorHomeCommodityClick listener.
        assertTrue(tabs.all { it.requireArguments().getInt("anchorId") == 301 && it.cardClickListener is AnchorHomeCommodityClick })
        assertTrue(server.recorded("v1/statistics").any { it.contains("\"room\"") })
        // a card of the panel opens the commodity detail as a sheet
        settle { tabs[0].adapter.data.isNotEmpty() }
        tabs[0].requireView().findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        // full_screen false means the detail opens as a bottom sheet.
        assertFalse(detail.getBooleanExtra("full_screen", true))

        // a tap opens the panel; back collapses it first, then finishes
        val panel = room.mDatabind.liveCommodityContainer
        activity.findViewById<View>(R.id.commodity_container_ll).performClick()
        // Advances 400 ms so that the panel animation can finish; a translationY of 0 means the
        // panel is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0f, panel.translationY)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The first back only moves the panel down again, and the second back finishes the
        // activity.
        assertTrue(panel.translationY > 0)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAnchorDialogOpensAnchorHomeAndTheDoubleCheckDialogConfirmsOrCancels() {
        // The live_id key with a String value must open the same room as liveId with a Long value.
        val activity = open("live_id" to "5001")
        val room = room(activity)
        room.mDatabind.anchorNameTv.performClick()
        // The dialog is found only by its tag, after it has been added.
        settle { room.childFragmentManager.findFragmentByTag("dialogInfoTag") != null }
        val info = room.childFragmentManager.findFragmentByTag("dialogInfoTag") as DialogFragment
        assertTrue(texts(info.requireView()).containsAll(listOf("小鹿优选", "每晚八点，好物不停")))
        // A click on the dialog's root view opens the anchor home for anchor 301.
        info.requireView().performClick()
        val anchorHome = shadowOf(activity).nextStartedActivity
        assertEquals(AnchorHomeActivity::class.java.name, anchorHome.component!!.className)
        assertEquals(301, anchorHome.getIntExtra("anchorId", 0))

        room.mDatabind.gotoLiveRoomTv.performClick()
        settle { room.childFragmentManager.findFragmentByTag("doubleCheckDialog") != null }
        var check = room.childFragmentManager.findFragmentByTag("doubleCheckDialog") as DialogFragment
        assertTrue(texts(check.requireView()).contains("直达快手直播间"))
        check.requireView().findViewById<View>(R.id.cancel_tv).performClick()
        // Cancel must remove the dialog before it is opened again for the confirm path.
        settle { room.childFragmentManager.findFragmentByTag("doubleCheckDialog") == null }

        room.mDatabind.gotoLiveRoomTv.performClick()
        settle { room.childFragmentManager.findFragmentByTag("doubleCheckDialog") != null }
        check = room.childFragmentManager.findFragmentByTag("doubleCheckDialog") as DialogFragment
        // Confirm starts an ACTION_VIEW intent whose data ends with page/live?id=5001.
        check.requireView().findViewById<View>(R.id.confirm_tv).performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.endsWith("page/live?id=5001"))
    }

    @Test
    fun aWaitingRoomShowsItsCoverAndASwitchEventLoadsTheOtherRoom() {
        val activity = open("liveId" to 5002L)
        val room = room(activity)
        assertEquals(View.VISIBLE, room.mDatabind.playerCover.visibility)
        // Room 5002 shows its cover and attaches no player.
        assertEquals(null, room.mDatabind.livePlayer.player)
        // Posting another liveId on navigateEvent loads that room in the same fragment.
        ELRIVIK.appViewModelInstance.navigateEvent.value = bundleOf("liveId" to 5001L)
        settle { room.mDatabind.livePlayer.player != null }
        assertTrue(texts(activity).contains("小鹿优选"))
    }

    @Test
    fun theStreamPausesWithTheScreenAndARoomWithoutOneDoesNotPlayTheLast() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java).putExtra("liveId", 5001L)
        val controller = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup()
        val room = room(controller.get())
        val player = room.mDatabind.livePlayer.player!!
        // The stream plays while the screen is resumed, stops on pause and plays again on resume.
        assertTrue(player.playWhenReady)
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.resume()
        assertTrue(player.playWhenReady)

        // 5002 has no stream: back on screen, the stream of 5001 does not start again
        ELRIVIK.appViewModelInstance.navigateEvent.value = bundleOf("liveId" to 5002L)
        // Waits until the view model holds the detail of 5002 before cycling the screen.
        settle { room.mViewModel.liveDetail.value?.live?.id == 5002L }
        controller.pause().resume()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun liveIdZeroToastsAndCloses() {
        // No extras at all.
        val activity = open()
        settle { ShadowToast.getLatestToast() != null }
        // The toast's own view carries the message, so its texts are read directly.
        assertEquals(listOf("主播信息异常！"), texts(ShadowToast.getLatestToast().view!!))
        assertTrue(activity.isFinishing)
    }
}
