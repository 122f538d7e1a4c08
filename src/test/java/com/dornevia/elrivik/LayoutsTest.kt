/*
 * Inflates every layout whose R.layout field name starts with kbl_sdk_, under the SDK theme, and
 * counts how many yield a data binding. Both totals are fixed, so adding, removing or converting a
 * layout fails the test.
 */
package com.dornevia.elrivik

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LayoutsTest : HostTest() {

    /** Every layout inflates by its R id; the 34 data-binding ones give their binding (a wrong tag throws). */
    @Test
    fun everyLayoutInflatesAndDataBindingLayoutsBind() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.kbl_sdk_AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = R.layout::class.java.fields.filter { it.name.startsWith("kbl_sdk_") }
        assertEquals(60, layouts.size)
        var bound = 0
        for (field in layouts) {
            val parent = FrameLayout(context)
            // Each layout goes into a fresh FrameLayout; a layout without a data-binding root
            // gives null and is not counted.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), parent, true)
            if (binding != null) bound++
        }
        assertEquals(34, bound)
    }
}
