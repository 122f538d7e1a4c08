package example.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DeepLinkOpener
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Opens one route of the SDK under the example host, as start.sh asks (elrivik.route, elrivik.params:
 * "commodity_id=… live_id=… anchor_id=… subsidy_id=…" go into the elrivik:// link DeepLinkOpener
 * routes, any other key=value becomes a string extra), runs the main looper until the page has bound
 * what the server returned, then prints the texts on screen (again after scrolling each list to its
 * end) and writes target/start-<route>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleHostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleHostRun {

    @Test
    fun open() {
        val route = System.getProperty("elrivik.route", "/elrivik/recommend")
        val params = System.getProperty("elrivik.params", "").split(' ', ',').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val linkKeys = setOf("commodity_id", "live_id", "anchor_id", "subsidy_id")
        val query = params.filterKeys { it in linkKeys }.entries.joinToString("&") { "${it.key}=${it.value}" }
        settle(50) { runCatching { ARouter.getInstance() }.isSuccess }
        DeepLinkOpener.openDeepLink(null, "elrivik://${route.removePrefix("/elrivik/")}?$query")
        val app = RuntimeEnvironment.getApplication()
        var intent: android.content.Intent? = null
        settle(50) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        intent ?: error("no activity for $route")
        params.filterKeys { it !in linkKeys }.forEach { (k, v) -> intent!!.putExtra(k, v) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(100) { false }
        val root = activity.window.decorView
        println("== $route (${cls.simpleName}) ==")
        texts(root).forEach { println(it) }
        // Under Robolectric a WebView renders nothing: say what it was given to load.
        views(root).filterIsInstance<WebView>().forEach { println("== web view loads: ${it.url}") }
        // Lists scrolled to their end show what load more brought.
        val lists = views(root).filterIsInstance<RecyclerView>().filter { (it.adapter?.itemCount ?: 0) > 0 }
        if (lists.isNotEmpty()) {
            lists.forEach { it.smoothScrollToPosition(it.adapter!!.itemCount) }
            settle(50) { false }
            println("== scrolled to the end of each list (items: ${lists.map { it.adapter!!.itemCount }}) ==")
            texts(root).forEach { println(it) }
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-${route.substringAfterLast('/')}.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath}")
    }

    /** Runs the main looper (its clock with it) in steps of 100 ms until done() or the step count is reached. */
    private fun settle(steps: Int, done: () -> Boolean) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
