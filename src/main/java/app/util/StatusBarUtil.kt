/*
 * Adjusts the status bar of an activity window. setTranslucentStatusBar picks an approach by API
 * level and brand. From Lollipop MR1 it makes the bar transparent over a full-screen layout. Below
 * that, it sets FLAG_TRANSLUCENT_STATUS on vivo or oppo; on other devices it also pads the content
 * children and adds or reuses a black overlay view sized by getStatusBarHeight. setDarkStatusIcon
 * asks for dark icons through reflection on MIUI and Meizu window fields, then through the
 * light-status-bar flag from Marshmallow. statusBarViewId links calls: the overlay created by one
 * call is found by this id on the next.
 */
package app.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.dornevia.elrivik.R
import java.lang.reflect.Field

object StatusBarUtil {
    /**
     * Id of the overlay view. Because lookup uses this id, repeated calls reuse one overlay
     * instead of stacking new ones.
     */
    var statusBarViewId = R.id.kbl_sdk_statusbarutil_translucent_view

    /**
     * statusBarAlpha is the alpha (0 to 255) of the black overlay; the default 112 is about 44%
     * opacity.
     */
    fun setTranslucentStatusBar(activity: Activity, statusBarAlpha: Int = 112) {
        val version = Build.VERSION.SDK_INT
        // Below KitKat the window is left unchanged.
        if (version >= Build.VERSION_CODES.KITKAT) {
            if (version >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                activity.window
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, so
                // the transparent bar color shows that content.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = Color.TRANSPARENT
            } else if ("vivo" == Build.BRAND || "oppo" == Build.BRAND) {
                // Reached only on vivo or oppo below Lollipop MR1. The brand compare is
                // case-sensitive, so "VIVO" takes the generic branch.
                val window = activity.window
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            } else {
                if (version >= Build.VERSION_CODES.KITKAT) {
                    // Only plain Lollipop (API 21) on other brands gets here, since MR1 and above
                    // took the first branch.
                    if (version >= Build.VERSION_CODES.LOLLIPOP) {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                        activity.window.statusBarColor = Color.TRANSPARENT
                    } else {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    }

                    // 内容布局适配系统窗口，增加padding
                    val mContentView = activity.findViewById<ViewGroup>(android.R.id.content)
                    // Every direct ViewGroup child of the content frame gets fitsSystemWindows, so
                    // it is padded below the status bar instead of drawing under it.
                    var i = 0
                    val count = mContentView.childCount
                    while (i < count) {
                        val childView = mContentView.getChildAt(i)
                        if (childView is ViewGroup) {
                            childView.fitsSystemWindows = true
                            childView.clipToPadding = true
                        }
                        i++
                    }

                    val mContentView2 = activity.findViewById<ViewGroup>(android.R.id.content)
                    val statusBarView = mContentView2.findViewById<View>(statusBarViewId)
                    if (statusBarView != null) {
                        if (statusBarView.visibility == View.GONE) {
                            statusBarView.visibility = View.VISIBLE
                        }
                        // An existing overlay is shown again and recolored; with alpha 112 the
                        // color is argb(112, 0, 0, 0).
                        statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
                    } else {
                        // A new overlay is exactly one status bar tall and is appended as the last
                        // child of the content frame.
                        val statusBarView2 = View(activity)
                        val lParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight(activity)
                        )
                        statusBarView2.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
                        statusBarView2.layoutParams = lParams
                        statusBarView2.id = statusBarViewId
                        mContentView2.addView(statusBarView2)
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun setDarkStatusIcon(activity: Activity) {
        // The runtime window class is used, because setExtraFlags exists only on some ROMs' window
        // implementations.
        val clazz: Class<*> = activity.window.javaClass
        /*兼容小米*/
        try {
            // MIUI path: the dark-mode flag is read from MiuiWindowManager$LayoutParams and passed
            // to setExtraFlags as both value and mask. On other ROMs the lookup throws, and the
            // exception is ignored.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod(
                "setExtraFlags",
                Integer.TYPE,
                Integer.TYPE
            )
            extraFlagField.invoke(activity.window, darkModeFlag, darkModeFlag)
        } catch (ignored: Exception) {
        }

        /*兼容魅族*/
        try {
            // Meizu path: the dark-icon bit is ORed into the private meizuFlags field of the
            // attributes, which are then set back on the window so the change applies.
            val lp: WindowManager.LayoutParams = activity.window.attributes
            val darkFlag: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = value or bit
            meizuFlags.setInt(lp, value)
            activity.window.attributes = lp
        } catch (ignored: Exception) {
        }

        /*6.0以上版本*/if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces all systemUiVisibility flags. LAYOUT_STABLE set earlier by
            // setTranslucentStatusBar is dropped, while LAYOUT_FULLSCREEN is kept.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // The framework's status_bar_height dimension is looked up by name. If it is missing,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        var resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }
}
