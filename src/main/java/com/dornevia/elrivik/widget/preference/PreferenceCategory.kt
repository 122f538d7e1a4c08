/*
 * Groups preferences under a title row that always reports itself as disabled. On some API levels
 * the title is colored from the "color" entry in the default shared preferences. API 28 and later
 * mark the row as an accessibility heading during binding. Older levels get the same marking
 * through the collection item info in onInitializeAccessibilityNodeInfo.
 */
package com.dornevia.elrivik.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceViewHolder
import com.dornevia.elrivik.R

/**
 * Used to group [Preference] objects
 * and provide a disabled title above the group.
 *
 */
class PreferenceCategory @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int = TypedArrayUtils.getAttr(
        context,
        R.attr.preferenceCategoryStyle, android.R.attr.preferenceCategoryStyle
),
        defStyleRes: Int = 0
) : PreferenceGroup(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Title view from the most recent bind. It is null when the layout has no android.R.id.title,
     * and on API 21–27 it is never looked up.
     */
    var  titleView : TextView?= null

    /**
     * Always false, so the preference framework treats the category row as disabled and not
     * clickable, whatever setEnabled was given.
     */
    override fun isEnabled() :Boolean{
        return false
    }

    /**
     * Uses the group's real enabled flag from super. If it used the hard-wired isEnabled above,
     * every dependent would always be disabled.
     */
    override fun shouldDisableDependents(): Boolean {
        return !super.isEnabled()
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Only API 28+ and pre-21 devices are handled; on API 21–27 the title keeps its themed
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.itemView.isAccessibilityHeading = true
            titleView = holder.findViewById(android.R.id.title) as TextView?
            if (titleView == null) {
                return
            }
            val color=ContextCompat.getColor(context,R.color.kbl_sdk_colorPrimary)
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            var savedColor=sharedPreferences.getInt("color", color)
            // A saved color of 0 or any fully opaque color is kept. A partly transparent value,
            // such as one with alpha 0x80, is replaced by the primary color, which is also the
            // default when nothing is saved.
            if(savedColor!=0&& Color.alpha(savedColor) != 255){
                savedColor=color
            }
            titleView!!.setTextColor(savedColor)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Recolor the title only when the theme defines colorAccent and the title
            // still uses the fallback accent color.
            val tv = TypedValue()
            if (!context.getTheme().resolveAttribute(R.attr.colorAccent, tv, true)) {
                return
            }
            titleView = holder.findViewById(android.R.id.title) as TextView?
            if (titleView == null) {
                return
            }
            val preferenceTitleColor = ContextCompat.getColor(context, R.color.preference_fallback_accent_color)
            // Any other current text color means the title was styled some other way, so it is
            // left unchanged.
            if (titleView!!.getCurrentTextColor() != preferenceTitleColor) {
                return
            }
            val color=ContextCompat.getColor(context,R.color.kbl_sdk_colorPrimary)
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            var savedColor=sharedPreferences.getInt("color", color)
            if(savedColor!=0&& Color.alpha(savedColor) != 255){
                savedColor=color
            }
            titleView!!.setTextColor(savedColor)
        }
    }

    @SuppressLint("RestrictedApi")
    @Deprecated("Deprecated in Java")
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(info)

        // Before API 28, mark the category as a heading through its collection item info
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Without collection item info there is nothing to rebuild, so no heading flag is set.
            // The rebuilt info copies row, column, spans and selection, and passes true as the
            // heading argument.
            val collectionItemInfo: CollectionItemInfoCompat = info.getCollectionItemInfo() ?: return
            info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(
                    collectionItemInfo.getRowIndex(),
                    collectionItemInfo.getRowSpan(),
                    collectionItemInfo.getColumnIndex(),
                    collectionItemInfo.getColumnSpan(),
                    true,
                    collectionItemInfo.isSelected()))
        }
    }
}
