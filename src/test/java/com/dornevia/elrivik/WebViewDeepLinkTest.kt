package com.dornevia.elrivik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.util.DeepLinkOpener
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$elrivik`
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.elrivik.ui.activity.WebViewActivity
import com.dornevia.elrivik.ui.fragment.WebViewFragment
import com.ut.device.UTDevice
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

class WebViewDeepLinkTest : HostTest() {

    /** Per route with ids: the request its screen sends, holding the ids it read from the link's extras. */
    private val reads = mapOf(
        "/elrivik/commodity" to ("v1/commodity/detail" to listOf("\"commodityId\":\"c1001\"", "\"liveId\":\"5001\"", "\"tljId\":\"s1\"")),
        "/elrivik/anchor" to ("v1/anchor/detail" to listOf("\"anchorId\":301")),
        "/elrivik/liveflow" to ("v1/live/flow" to listOf("\"liveId\":\"5001\"", "\"commodityId\":\"c1001\"")),
        "/elrivik/liveroom" to ("v1/live/detail" to listOf("\"liveId\":\"5001\"")),
    )

    @Test
    fun everyRouteOpensByItsLinkAndItsScreenReadsTheIds() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Routes are read from the route group itself, so a newly added route is covered without
        // editing this test.
        val routes = HashMap<String, RouteMeta>().also { `ARouter$$Group$$elrivik`().loadInto(it) }
        for ((path, meta) in routes) {
            val link = "elrivik://${path.removePrefix("/elrivik/")}?commodity_id=c1001&live_id=5001&anchor_id=301&subsidy_id=s1"
            assertTrue(path, DeepLinkOpener.openDeepLink(from, link))
            var intent: Intent? = null
            // nextStartedActivity takes the intent off Robolectric's queue, so it is kept in
            // intent when first seen.
            settle { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
            assertEquals(path, meta.destination.name, intent?.component?.className)
            val (endpoint, ids) = reads[path] ?: continue
            // Requests are counted before launch because several routes hit the same endpoints.
            // Only the requests this screen adds are examined.
            val before = server.recorded(endpoint).size
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(meta.destination as Class<Activity>, intent).setup()
            settle { server.recorded(endpoint).size > before }
            // orEmpty gives an empty string when no request arrived, so the assertion message
            // shows an empty body instead of throwing.
            val body = server.recorded(endpoint).drop(before).firstOrNull().orEmpty()
            ids.forEach { assertTrue("$path sent $body", it in body) }
        }
    }

    @Test
    fun otherLinksGoToTheMarketOrTheirAppAndTaobaoGetsTheUtdid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val started = { shadowOf(activity).nextStartedActivity }
        assertTrue(DeepLinkOpener.openDeepLink(activity, "snssdk1128://aweme/detail/1", Platform.DOUYIN))
        assertEquals("market://details?id=com.ss.android.ugc.aweme", started().dataString)
        assertTrue(DeepLinkOpener.openDeepLink(activity, "https://m.example/item?id=1"))
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://m.example/item?id=1", it.dataString) }
        assertFalse(DeepLinkOpener.openDeepLink(activity, ""))
        // Nothing is left on the queue, so an empty link started no activity.
        assertNull(started())

        DeepLinkOpener.openTbOpenPage(activity, "https://m.example/item?id=1")
        val tb = started().data!!
        assertEquals("tbopen", tb.scheme)
        assertEquals("https://m.example/item?id=1", tb.getQueryParameter("h5Url"))
        assertEquals(UTDevice.getUtdid(activity), tb.getQueryParameter("utdid"))
        assertEquals("641763860973", JSONObject(tb.getQueryParameter("params")!!).getString("itemId"))
    }

    /** Robolectric's WebView loads nothing: the client's callbacks stand for the page's progress. */
    @Test
    fun webViewLoadsInsideAndShowsTheErrorPageOnALoadError() {
        val url = server.url().replace("api/", "page/about")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_host)
        val shadow = shadowOf(web)
        assertEquals(url, shadow.lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // The page stays hidden until loading has progressed.
        assertEquals(View.INVISIBLE, web.visibility)

        val client = shadow.webViewClient
        val next = server.url().replace("api/", "page/buy")
        shadow.performSuccessfulPageLoadClientCallbacks()
        // Returning true while lastLoadedUrl becomes next means the client loads the link in this
        // WebView itself rather than handing it to another app.
        assertTrue(client.shouldOverrideUrlLoading(web, next))
        assertEquals(next, shadow.lastLoadedUrl)
        // The view is still hidden right after page finish; it is shown only later, after the wait
        // below.
        assertEquals(View.INVISIBLE, web.visibility)
        settle { web.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, web.visibility)
        val ssl = Shadow.newInstanceOf(SslErrorHandler::class.java)
        // With a null SslError the handler must still be cancelled, so the load never proceeds.
        client.onReceivedSslError(web, ssl, null)
        assertTrue(shadowOf(ssl).wasCancelCalled())

        // WebResourceRequest is an interface, so a dynamic proxy answers isForMainFrame and
        // getUrl. Every other method returns null, which would fail if the client called a method
        // returning a primitive.
        val request = { mainFrame: Boolean ->
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
                when (m.name) { "isForMainFrame" -> mainFrame; "getUrl" -> Uri.parse(next); else -> null }
            } as WebResourceRequest
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // a failed image or script keeps the page; the page's own failure shows the error state
        client.onReceivedError(web, request(false), error)
        assertEquals(View.VISIBLE, web.visibility)
        client.onReceivedError(web, request(true), error)
        assertTrue(texts(activity).toString(), "页面加载失败" in texts(activity))
        val fragment = activity.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        // The fragment tagged WebViewFragment must hold, through its binding, the same WebView
        // that was found by id.
        assertSame(web, fragment.mDatabind.webHost)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("活动详情", toolbar.title.toString())
        // The first ImageButton among the toolbar's children is its navigation button, and
        // clicking it must finish the activity.
        toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
