/*
 * Checks the calendar screen against the server. It covers the day groups and category tabs, the
 * card request each selection sends, paging of a tab's list, and subscribing from a waiting card.
 * It also covers the built-in groups used when the category call fails.
 */
package com.dornevia.elrivik

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.list.state.ListDataUiState
import com.dornevia.elrivik.data.model.bean.CalendarCommodityCard
import com.dornevia.elrivik.ui.activity.CalendarActivity
import com.dornevia.elrivik.ui.fragment.calendar.CalendarChildFragment
import com.dornevia.elrivik.ui.fragment.calendar.CalendarFragment
import com.dornevia.elrivik.widget.SubscribeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CalendarTest : HostTest() {

    /**
     * Bodies sent to v1/calendar/card; the tests read last() as the newest.
     */
    private fun cards() = server.recorded("v1/calendar/card")

    private fun open(): CalendarFragment {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CalendarFragment") as CalendarFragment
        // The screen is ready once categories are loaded and the first tab's list has items.
        settle { fragment.mViewModel.categoryResult.value != null && child(fragment, 0)?.calendarChildAdapter?.data?.isNotEmpty() == true }
        return fragment
    }

    /**
     * ViewPager2 tags the fragments it adds as "f" plus the item id, which here is the page
     * position. The result is null until that page has been created.
     */
    private fun child(fragment: CalendarFragment, page: Int) =
        fragment.childFragmentManager.findFragmentByTag("f$page") as CalendarChildFragment?

    private fun tabs(fragment: CalendarFragment) = texts(fragment.mDatabind.categoryIndicator)

    @Test
    fun groupsBindAndASwitchChangesTheRequest() {
        val fragment = open()
        val activity = fragment.requireActivity()
        assertTrue(texts(activity).containsAll(listOf("前天", "昨天", "今天", "明天", "后天")))
        assertEquals(listOf("正在直播", "全部", "美妆", "数码"), tabs(fragment))
        // The default selection requests category "0" with subCategory "-2".
        assertTrue(cards().last().contains("\"category\":\"0\"") && cards().last().contains("\"subCategory\":\"-2\""))
        assertTrue(texts(activity).contains("小鹿优选"))

        activity.findViewById<View>(R.id.group_last_7_tv).performClick()
        // Tapping group_last_7_tv switches the request to category "-1" with subCategory "0" and
        // leaves two tabs.
        settle { cards().last().contains("\"category\":\"-1\"") }
        assertTrue(cards().last().contains("\"subCategory\":\"0\""))
        assertEquals(listOf("全部", "美妆"), tabs(fragment))
        settle { texts(activity).contains("全麦低糖吐司") }
        assertTrue(fragment.mDatabind.tabSecond.isSelected)
    }

    @Test
    fun aListPagesAndAWaitingCardSubscribes() {
        val fragment = open()
        // Page 1 serves three cards.
        fragment.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        settle { child(fragment, 1)?.calendarChildAdapter?.data?.size == 3 }
        val list = child(fragment, 1)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling toward index 3, past the end, asks for the next page. The 30 steps of 100 ms
        // let the smooth scroll run through.
        list.smoothScrollToPosition(3)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The next page starts at offset 3, the number of cards already loaded.
        settle { cards().last().contains("\"offset\":\"3\"") }
        assertTrue(cards().last().let { it.contains("\"category\":\"0\"") && it.contains("\"subCategory\":\"0\"") })

        // the waiting card subscribes (or cancels, as the server's state has it) and keeps the new flag
        val card = child(fragment, 1)!!.calendarChildAdapter.data[1].obj as CalendarCommodityCard
        // This is the flag expected after one tap. A null subscribe counts as 0, so 1 is sent.
        val next = 1 - (card.subscribe ?: 0)
        list.scrollToPosition(1)
        settle { list.findViewHolderForAdapterPosition(1) != null }
        // Counted before the tap, so drop(sent).single() proves exactly one subscribe request.
        val sent = server.recorded("v1/commodity/subscribe").size
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SubscribeView>(R.id.commodity_subscribe_view).performClick()
        settle { card.subscribe == next }
        val body = server.recorded("v1/commodity/subscribe").drop(sent).single()
        assertTrue(body, body.contains("\"commodityId\":\"c1002\"") && body.contains("\"status\":\"$next\"") && body.contains("\"liveId\":\"5002\""))
        assertEquals(next, card.subscribe)
    }

    @Test
    fun aFailedCategoryCallFallsBackToTheBuiltInGroups() {
        // Only the next category call fails, with the given message.
        server.failNext("v1/calendar/category", "参数错误")
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CalendarFragment") as CalendarFragment
        settle { fragment.mViewModel.categoryResult.value != null }
        assertEquals(false, fragment.mViewModel.categoryResult.value!!.isSuccess)
        // A failed result still carries five built-in groups, and the tabs fall back to two.
        assertEquals(5, fragment.mViewModel.categoryResult.value!!.listData.size)
        assertEquals(listOf("热门主播", "全部商品"), tabs(fragment))
        activity.findViewById<View>(R.id.group_next_7_tv).performClick()
        // idle() runs queued main-thread work so the tab change is in place before the tabs are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("全部商品"), tabs(fragment))

        // a served but empty group list: a group tap changes nothing
        fragment.mViewModel.categoryResult.value = ListDataUiState(isSuccess = true, isRefresh = true, isEmpty = true)
        activity.findViewById<View>(R.id.group_last_7_tv).performClick()
        // The tap must leave status at 2.
        assertEquals(2, fragment.mViewModel.status.get())
    }
}
