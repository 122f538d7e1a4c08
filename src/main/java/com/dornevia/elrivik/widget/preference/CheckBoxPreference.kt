/*
 * Shows a two-state preference with a checkbox tinted from the "color" entry in the default shared
 * preferences. Attributes are read once at construction. Each bind, and each click while
 * accessibility is on, hands the row's checkbox to bindCheckBox, which copies the checked state
 * into it, attaches the shared listener and tints it. Taps on the checkbox flow back through
 * CheckedChangeListener, which asks the change listener before committing the new state.
 */
package com.dornevia.elrivik.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.preference.PreferenceViewHolder
import androidx.preference.TwoStatePreference
import com.dornevia.elrivik.R

/**
 * A preference that displays a checkbox as its widget, along with its title,
 * summary and optional icon.
 *
 * [summaryOn][getSummaryOn] and [summaryOff][getSummaryOff] can be used
 * as well as the summary. The checkbox is tinted with the color saved under
 * "color" in the default shared preferences.
 */
@SuppressLint("RestrictedApi")
class CheckBoxPreference @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = TypedArrayUtils.getAttr(
        context,
        R.attr.checkBoxPreferenceStyle, android.R.attr.checkBoxPreferenceStyle
),
        defStyleRes: Int = 0
) : TwoStatePreference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * One listener instance reused for every bound checkbox; bindCheckBox detaches it before
     * pushing state and reattaches it afterwards.
     */
    val  checkedChangeListener = CheckedChangeListener()
    /**
     * Last CompoundButton passed to bindCheckBox; null until one is bound, and it keeps the old
     * view if a later bind gets a view that is not a CompoundButton.
     */
    var  checkBox: CompoundButton ?= null

    init {
        // Each value is read from the app attribute first and the android: attribute second, so
        // either spelling works in XML; disableDependentsState defaults to false.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxPreference,
                defStyleAttr, defStyleRes)
        setSummaryOn(TypedArrayUtils.getString(typedArray, R.styleable.CheckBoxPreference_summaryOn,
                R.styleable.CheckBoxPreference_android_summaryOn))
        setSummaryOff(TypedArrayUtils.getString(typedArray, R.styleable.CheckBoxPreference_summaryOff,
                R.styleable.CheckBoxPreference_android_summaryOff))
        setDisableDependentsState(TypedArrayUtils.getBoolean(typedArray,
                R.styleable.CheckBoxPreference_disableDependentsState,
                R.styleable.CheckBoxPreference_android_disableDependentsState, false))
        typedArray.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The widget must use the framework id android.R.id.checkbox, or neither state nor tint is
        // applied.
        bindCheckBox(holder.findViewById(android.R.id.checkbox))
        // Sync the summary view
        syncSummaryView(holder)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public override fun performClick(view: View) {
        // super toggles and stores the checked state; the clicked view is refreshed here only when
        // accessibility is enabled, so assistive services read the new checkbox and summary from
        // that same view.
        super.performClick(view)
        // Sync the checkbox view state and summary with Preference
        val accessibilityManager = context
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled()) {
            bindCheckBox(view!!.findViewById(android.R.id.checkbox))
            syncSummaryView(view.findViewById(android.R.id.summary))
        }
    }

    fun bindCheckBox(view: View?) {
        val isCompoundButton = view is CompoundButton
        if (isCompoundButton) {
            checkBox = view as CompoundButton
            // The listener is cleared first so that pushing mChecked below does not fire
            // onCheckedChanged and re-enter callChangeListener and setChecked.
            checkBox!!.setOnCheckedChangeListener(null)
        }
        if (view is Checkable) {
            view.setChecked(mChecked)
        }
        if (isCompoundButton) {
            checkBox!!.setOnCheckedChangeListener(checkedChangeListener)
            // Tint with the saved color, falling back to the primary color when it is not opaque
            val context: Context? = getContext()
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // A saved color is kept if it is 0 or fully opaque, and any other alpha falls back to
            // primary: 0x80FF0000 (alpha 128) becomes primary, while 0xFFFF0000 is kept. With
            // nothing saved the default is primary.
            var color = ContextCompat.getColor(context!!, R.color.kbl_sdk_colorPrimary)
            var savedData = sharedPreferences.getInt("color", color)
            if (savedData != 0) {
                if (Color.alpha(savedData) != 255) {
                    savedData = color
                }
            }

            // ColorStateList uses the first set that matches. The checked set must therefore come
            // before the empty set, which matches every state and gives the unchecked box gray.
            val buttonStates = arrayOf(intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked)
                    , intArrayOf())
            color = ContextCompat.getColor(context, R.color.kbl_sdk_colorGray)
            val buttonColors = intArrayOf(savedData, color)
            checkBox!!.buttonTintList = ColorStateList(buttonStates, buttonColors)
        }
    }

    inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // If the new value is rejected, the button is flipped back and mChecked is left
            // unchanged; otherwise setChecked stores it.
            if (!callChangeListener(isChecked)) {
                buttonView.setChecked(!isChecked)
                return
            }
            setChecked(isChecked)
        }
    }
}
