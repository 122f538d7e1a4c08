/*
 * Tints the indeterminate progress bar in LoadSir loading views. setLoadingCallback registers
 * applyProgressTint for every LoadingCallback view the service sets up, and applyProgressTint
 * gives the bar with id loading_progress a tint list of one color. getThemeColor reads a stored
 * "color" preference and falls back to kbl_sdk_colorPrimary. createTintList wraps that color in
 * the same kind of one-state list.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dornevia.elrivik.R
import com.dornevia.elrivik.widget.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService

object LoadingTintUtil {

    fun applyProgressTint(
        color: Int,
        context: Context,
        view: View
    ) {
        // Below Lollipop the indeterminate tint properties do not exist, so the bar keeps its
        // default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SRC_ATOP draws the tint only over the bar's own pixels and keeps its shape.
            view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintMode =
                PorterDuff.Mode.SRC_ATOP

            // An empty state set matches every state, so the bar shows color in every state.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(color)
            view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList =
                ColorStateList(states, colors)
        }
    }

    fun getThemeColor(context: Context): Int {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        var color = preferences.getInt("color", ContextCompat.getColor(context, R.color.kbl_sdk_colorPrimary))
        // A stored color that is not fully opaque is replaced. For example, 0x80FF0000 (alpha 128)
        // becomes the primary color, while 0 is returned unchanged because of the first test.
        if (color != 0 && Color.alpha(color) != 255) {
            color = ContextCompat.getColor(context, R.color.kbl_sdk_colorPrimary)
        }
        return color
    }

    fun createTintList(context: Context): ColorStateList {
        val colors = intArrayOf(getThemeColor(context))
        val states = arrayOf(intArrayOf())
        return ColorStateList(states, colors)
    }

    /**
     * Each LoadingCallback view this service sets up gets its progress bar tinted with color.
     */
    fun setLoadingCallback(color: Int, loadsir: LoadService<Any>) {
        loadsir.setCallBack(LoadingCallback::class.java) { context, view ->
            applyProgressTint(color, context, view)

        }
    }
}
