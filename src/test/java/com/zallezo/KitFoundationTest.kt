/*
 * Robolectric tests for the component kit's basics under the base kit theme. They cover theme
 * colour lookups by day and by night, the fixed width of the list row, the composite touch
 * delegate built from expanded touch areas, the Lottie loading views, the real button's tint and
 * loading state, and ListItem's title and summary. Every view is created on a themed() context.
 */
package com.zallezo

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.zallezo.component.R
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getPrimary40
import com.zallezo.component.color.getPrimaryContainer40
import com.zallezo.component.color.getRealButton
import com.zallezo.component.databinding.ZallezoListWithRealButtonItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.component.list.item.ListItem
import com.zallezo.component.list.item.ZallezoListIT
import com.zallezo.lottie.ZallezoIosLoadingView
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.lottie.ZallezoLoadingView
import com.zallezo.zui_common.ktx.expandTouchArea
import com.zallezo.zui_common.touch.TouchDelegateComposite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitFoundationTest {
    /**
     * Builds a new wrapper on each call, so a view made after setQualifiers("+night") resolves its
     * colours from night resources.
     */
    private fun themed() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zallezo.theme.R.style.Base_ZallezoTheme)

    @Test
    fun themeColoursResolveInDayAndNight() {
        val day = View(themed())
        assertEquals(0xFF1B1B1F.toInt(), getPrimary(day))
        // The 40 variant keeps the same RGB and sets alpha to 0x66, which is 102 of 255, about 40
        // percent.
        assertEquals(0x661B1B1F, day.getPrimary40())
        // The qualifier change only affects contexts built afterwards, so a new themed View is
        // made for the night check.
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(0xFFE4E2E6.toInt(), View(themed()).getPrimary())
    }

    @Test
    fun listRowKeepsAnExactSpecAndReplacesAnother() {
        val row = ZallezoListIT(themed(), Robolectric.buildAttributeSet().build())
        // The width is offered as AT_MOST 300 yet must measure to ZALLEZO_LIST_ITEM_WIDTH, while
        // the EXACTLY 40 height must be kept.
        row.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
        assertEquals(ZALLEZO_LIST_ITEM_WIDTH, row.measuredWidth)
        assertEquals(40, row.measuredHeight)
    }

    @Test
    fun expandedTouchAreasSendATouchToTheRightView() {
        val parent = FrameLayout(themed())
        // The parent is placed in a set-up activity so its children get laid out and can be
        // hit-tested.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(parent)
        val touched = mutableListOf<String>()
        val views = listOf("a" to 0, "b" to 200).map { (name, at) ->
            View(parent.context).apply {
                setOnTouchListener { _, _ -> touched += name; true }
                parent.addView(this, FrameLayout.LayoutParams(50, 50).apply { leftMargin = at; topMargin = at })
            }
        }
        // Runs pending layout so both children have bounds before expandTouchArea is called.
        shadowOf(Looper.getMainLooper()).idle()
        // Each child grows by 20 px on every side. Child a spans 0 to 50, so its area becomes -20
        // to 70; child b spans 200 to 250, so its area becomes 180 to 270.
        views.forEach { it.expandTouchArea(Rect(20, 20, 20, 20)) }
        // Advances the looper 100 ms so any posted or delayed work from expandTouchArea runs
        // before the parent's delegate is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue(parent.touchDelegate is TouchDelegateComposite)
        val now = SystemClock.uptimeMillis()
        // A touch at 260 falls only inside b's grown area and a touch at 60 only inside a's. A
        // touch at 150 lies between 70 and 180 and reaches neither, so the recorded order is b,
        // then a.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 260f, 260f, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60f, 60f, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        assertEquals(listOf("b", "a"), touched)
    }

    @Test
    fun lottieLoadingViewsLoadTheirRawFiles() {
        val views = listOf(ZallezoLoadingView(themed()), ZallezoIosLoadingView(themed()), ZallezoLoadingInfiniteView(themed()))
        // Polls up to 200 times, 10 ms apart, for every composition. Once all are loaded,
        // return@repeat skips the sleep and idle for the remaining passes.
        repeat(200) {
            if (views.all { it.composition != null }) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The class name is passed as the assertion message, so a failure names the view whose raw
        // file did not load.
        views.forEach { assertNotNull(it.javaClass.simpleName, (it as LottieAnimationView).composition) }
    }

    @Test
    fun realButtonFromItsLayoutTakesTheRealColoursAndShowsItsLoading() {
        val button = ZallezoListWithRealButtonItemBinding.inflate(LayoutInflater.from(themed()), ConstraintLayout(themed())).button1
        // After themeApply, the tint's default colour must be the real-button colour. An empty
        // state set must match a different entry, the primary container 40 colour.
        button.themeApply()
        assertEquals(button.getRealButton(), button.backgroundTintList!!.defaultColor)
        assertEquals(button.getPrimaryContainer40(), button.backgroundTintList!!.getColorForState(intArrayOf(), 0))

        var spinnerFrames = 0
        // Counts spinner frames. One draw while loading and one after loading ends must give
        // exactly one frame.
        button.loadingListener = { spinnerFrames++ }
        val canvas = Canvas(Bitmap.createBitmap(200, 64, Bitmap.Config.ARGB_8888))
        button.setLoading(true)
        // Loading disables the button, and ending it enables it again.
        assertFalse(button.isEnabled)
        button.draw(canvas)
        button.setLoading(false)
        button.draw(canvas)
        assertEquals(1, spinnerFrames)
        assertTrue(button.isEnabled)
    }

    @Test
    fun listItemShowsItsTitleAndSummaryAndHidesAnEmptySummary() {
        // Attribute values are given as plain strings. A row built without a summary must hide its
        // summary as GONE.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Wi-Fi").addAttribute(R.attr.summary, "On").build()
        val row = ListItem(themed(), attrs)
        assertEquals("Wi-Fi", row.title.text.toString())
        assertEquals("On", row.summary.text.toString())
        assertEquals(View.VISIBLE, row.summary.visibility)
        assertEquals(View.GONE, ListItem(themed(), Robolectric.buildAttributeSet().build()).summary.visibility)
    }
}
