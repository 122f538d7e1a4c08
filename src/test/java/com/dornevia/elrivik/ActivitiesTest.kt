/*
 * Smoke test that starts each routed activity under Robolectric with the extras its callers pass.
 * It checks that none of them finishes itself during startup.
 */
package com.dornevia.elrivik

import android.app.Activity
import android.content.Intent
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity
import com.dornevia.elrivik.ui.activity.CalendarActivity
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.LiveListActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.activity.MainActivity
import com.dornevia.elrivik.ui.activity.WebViewActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ActivitiesTest : HostTest() {

    /** Each routed activity opens with its usual extras and lays out its page. */
    @Test
    fun eachRoutedActivityOpensWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        // Pairs each activity with an Intent builder. The WebView entry points at the server by
        // replacing "api/" in server.url() with "page/about".
        val screens: List<Pair<Class<out Activity>, Intent.() -> Unit>> = listOf(
            MainActivity::class.java to {},
            CommodityDetailActivity::class.java to { putExtra("commodityId", "c1001"); putExtra("full_screen", true) },
            AnchorHomeActivity::class.java to { putExtra("anchorId", 301) },
            LiveListActivity::class.java to { putExtra("liveId", 5001L); putExtra("commodityId", "c1001") },
            LiveRoomActivity::class.java to { putExtra("liveId", 5001L) },
            CalendarActivity::class.java to {},
            WebViewActivity::class.java to { putExtra("url", server.url().replace("api/", "page/about")) },
        )
        for ((cls, extras) in screens) {
            // setup() drives create, start and resume. settle() runs before the check so that work
            // begun during startup has had its turn.
            val activity = Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get()
            settle()
            // The class name is the failure message, so a failing screen names itself.
            assertFalse(cls.simpleName, activity.isFinishing)
            activity.finish()
        }
    }
}
