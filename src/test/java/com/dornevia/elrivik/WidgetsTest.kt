/*
 * Unit tests under Robolectric for the SDK's custom views and view extensions. Each test builds
 * its view on a bare activity or on the application context and judges it by observable state.
 * That state includes span offsets and sizes in price text, text set once a view has a width, the
 * path handed to Canvas.clipPath, invalidation after reattaching, a model field after a late
 * answer, colours in a preference list and click handlers. Tests that depend on layout or posted
 * work run the activity lifecycle or the main looper before checking.
 */
package com.dornevia.elrivik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceFragmentCompat
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.ext.bindCommand
import com.dornevia.elrivik.ext.formatPrice
import com.dornevia.elrivik.ext.setMediumPriceText
import com.dornevia.elrivik.ext.setSmallPriceText
import com.dornevia.elrivik.viewmodel.bindadapter.command.Command
import com.dornevia.elrivik.viewmodel.bindadapter.command.CommandWithView
import com.dornevia.elrivik.widget.AnchorStatusTextView
import com.dornevia.elrivik.widget.SubscribeView
import com.dornevia.elrivik.widget.customview.ELRIVIKLivingView
import com.dornevia.elrivik.widget.customview.ELRIVIKRadiusCardView
import com.dornevia.elrivik.widget.preference.CheckBoxPreference
import com.dornevia.elrivik.widget.preference.PreferenceCategory
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.abs

class WidgetsTest : HostTest() {

    @Test
    fun pricesFormatByRangeAndEnlargeTheIntegerPart() {
        // The samples fix the ranges. Null, zero and negative prices give the placeholder. Small
        // prices keep two decimals (9.9 gives ¥9.90). Prices in the hundreds and thousands round
        // to an integer (1234.5 gives ¥1235). From ten thousand, prices are shown in units of w
        // with two decimals (123456 gives ¥12.35w).
        assertEquals(listOf("-.-", "-.-", "-.-", "¥9.90", "¥99.99", "¥100", "¥1235", "¥1.00w", "¥12.35w"),
            listOf(null, 0.0, -3.0, 9.9, 99.99, 100.0, 1234.5, 10000.0, 123456.0).map(::formatPrice))
        val view = TextView(RuntimeEnvironment.getApplication())
        // Each pair is a price and the span size expected. Only 25000 goes through
        // setSmallPriceText, the others through setMediumPriceText.
        for ((price, size) in listOf(12.5 to 24, 25000.0 to 14, 1234.0 to 24)) {
            val text = if (size == 14) view.setSmallPriceText(price).text else view.setMediumPriceText(price, true).text
            val span = (text as Spanned).getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
            val digits = text.substring(1).takeWhile { it.isDigit() }
            // The single size span must start after the ¥ at offset 1 and cover only the leading
            // digits; for ¥12.50 the digits are "12", so the span is 1 to 3.
            assertEquals("$text", listOf(1, 1 + digits.length, size), listOf(text.getSpanStart(span), text.getSpanEnd(span), span.size))
        }
        assertEquals("-.-", view.setMediumPriceText(null, true).text.toString())
    }

    @Test
    fun anchorStatusWaitsForItsWidthAndEllipsizesOnlyTheFirstText() {
        // The activity is only created, not resumed or shown, so no layout has run yet and text
        // set now must be held back.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val (short, long) = List(2) { AnchorStatusTextView(controller.get()) }
        // Both views are 300px wide and 60px high.
        controller.get().setContentView(FrameLayout(controller.get()).apply { listOf(short, long).forEach { addView(it, 300, 60) } })
        short.setTextWhenLaidOut("主播", "直播中")
        long.setTextWhenLaidOut("很长的主播名字".repeat(60), "直播中")
        assertEquals("", long.text.toString())
        // Making the activity visible attaches the views and lets layout give them a width.
        controller.start().resume().visible()
        settle { long.text.isNotEmpty() }
        assertEquals("主播 直播中", short.text.toString())
        val text = long.text.toString()
        // The long name is cut with ... while the status stays whole, and the measured width may
        // exceed the 300px view by at most one pixel.
        assertTrue(text, text.matches(Regex("很.+\\.\\.\\. 直播中")) && long.paint.measureText(text) <= 301)
    }

    @Test
    fun radiusCardClipsOnlyTheCornersItsAttributesRound() {
        // Only the top-left and bottom-right corners get a 30px radius.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.kbl_sdk_rcv_top_left_radius, "30px")
            .addAttribute(R.attr.kbl_sdk_rcv_bottom_right_radius, "30px").build()
        val card = ELRIVIKRadiusCardView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.kbl_sdk_AppTheme), attrs)
        card.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        card.layout(0, 0, 100, 100)
        var clip: Path? = null
        // The canvas records the path handed to clipPath; the last call wins.
        card.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun clipPath(path: Path, op: Region.Op): Boolean = super.clipPath(path, op).also { clip = path }
        })
        // approximate returns triples of fraction, x and y, and chunked(3) keeps only the points.
        val outline = clip!!.approximate(0.5f).toList().chunked(3).map { (_, x, y) -> x to y }
        val near = { cx: Float, cy: Float -> outline.any { (x, y) -> abs(x - cx) < 2 && abs(y - cy) < 2 } }
        // Rounded corners keep the outline away from their corner point, while square corners lie
        // on it.
        assertEquals(listOf(false, true, true, false), listOf(0f to 0f, 100f to 0f, 0f to 100f, 100f to 100f).map { (x, y) -> near(x, y) })
        // The top-left arc must meet the edges 30px from the corner, matching its radius.
        assertTrue(near(0f, 30f) && near(30f, 0f))
    }

    @Test
    fun livingBarsAnimateAgainAfterAReattach() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val bars = ELRIVIKLivingView(activity)
        frame.addView(bars, 100, 100)
        shadowOf(Looper.getMainLooper()).idle()
        frame.removeView(bars)
        shadowOf(Looper.getMainLooper()).idle()
        // The flag is cleared after detaching, so only invalidations after re-adding count.
        shadowOf(bars).clearWasInvalidated()
        frame.addView(bars, 100, 100)
        // Advancing the main looper by 300ms runs the frames posted after reattaching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(shadowOf(bars).wasInvalidated())
    }

    @Test
    fun aSubscribeViewDetachedBeforeItsAnswerStopsFollowingEvents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val card = Gson().fromJson("""{"cardType": 2, "commodityId": "c1004", "liveId": 5001, "subscribe": 0}""", FeedCard::class.java)
        val view = SubscribeView(activity).apply { setViewModel(BaseViewModel()); setData(card) }
        frame.addView(view)
        // The click sends a request, and the view is removed before its answer comes back.
        view.performClick()
        frame.removeView(view)
        settle { (card["subscribe"] as Number).toInt() == 1 }
        // A later app-wide event for the same commodity and live id must leave the card unchanged,
        // because the detached view no longer applies events.
        ELRIVIK.appViewModelInstance.subscribeStateEvent.value = SubscribeStateChanged("c1004", 5001, 0)
        assertEquals(1, (card["subscribe"] as Number).toInt())
    }

    /**
     * Two rows result, the category at position 0 and the checkbox at position 1, which the colour
     * test relies on.
     */
    class Settings : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
                val category = PreferenceCategory(context, null).apply { title = "提醒" }
                addPreference(category)
                category.addPreference(CheckBoxPreference(context, null).apply { key = "push"; title = "开播提醒"; isChecked = true })
            }
        }
    }

    @Test
    fun preferencesTakeTheSavedColour() {
        val saved = 0xFF1E88E5.toInt()
        // commit writes synchronously, so the colour is stored before the activity and its
        // preferences are created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color", saved).commit()
        // The SDK theme is set before setup so that the inflated preference rows can resolve its
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.kbl_sdk_AppTheme) }.setup().get()
        val fragment = Settings().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        settle { fragment.listView.childCount == 2 }
        assertEquals(saved, fragment.listView.getChildAt(0).findViewById<TextView>(android.R.id.title).currentTextColor)
        val box = fragment.listView.getChildAt(1).findViewById<CompoundButton>(android.R.id.checkbox)
        val gray = ContextCompat.getColor(activity, R.color.kbl_sdk_colorGray)
        // The checked state is tinted with the saved colour, while the default state uses the
        // SDK's gray.
        assertEquals(listOf(true, saved, gray), listOf(box.isChecked, box.buttonTintList!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0),
            box.buttonTintList!!.getColorForState(intArrayOf(), 0)))
    }

    @Test
    fun commandBindingRunsACommandOrHandsTheViewOn() {
        val view = View(RuntimeEnvironment.getApplication())
        var ran = 0
        var got: View? = null
        bindCommand(view, object : Command { override fun execute() { ran++ } })
        view.performClick()
        bindCommand(view, object : CommandWithView { override fun execute(view: View?) { got = view } })
        view.performClick()
        // ran staying at 1 shows the second binding replaced the first instead of adding to it.
        assertEquals(1, ran)
        assertSame(view, got)
    }
}
