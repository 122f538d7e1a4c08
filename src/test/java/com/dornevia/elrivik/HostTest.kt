package com.dornevia.elrivik

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths

/**
 * Tests run under the example host (example/AndroidManifest.xml names its Application) against one
 * stand-in backend per test JVM: the SDK binds its API client once per process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class HostTest {

    companion object {
        val server: StandInServer by lazy {
            StandInServer.start(Paths.get("stubs/server/data.json"), "example-partner", "example-partner-key",
                0, 443, Paths.get("stubs/server/standin.p12"))
                .also { System.setProperty("elrivik.serverUrl", it.url()) }
        }

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server
        }
    }

    /** ARouter is set up once per JVM and keeps that test's Application for navigation without a context. */
    @Before
    fun pointARouterAtThisTestsApplication() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper while calls to the backend finish, until done() or about 5 s. */
    fun settle(done: () -> Boolean = { false }) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
