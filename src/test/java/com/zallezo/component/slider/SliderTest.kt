/*
 * Tests the kit's sliders by sending touch events straight to onTouchEvent and reading back the
 * values. A drag from the left end to the middle must give 50 on the horizontal slider, on the
 * delay slider's delay value alone, and on the resilience slider. The tests with a listener must
 * log exactly one start and one stop of tracking. Further cases cover an xxhdpi screen, a range of
 * a single value, and ZallezoCircularProgress, whose text, arc and icon are captured by a
 * recording Canvas.
 */
package com.zallezo.component.slider

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zallezo.component.R
import com.zallezo.component.finger
import com.zallezo.component.kitContext
import com.zallezo.component.layoutAt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SliderTest {
    /**
     * JUnit makes a new test instance for each test, so this log starts empty in every test.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : ZallezoOnSliderTouchListener {
        override fun onStartTrackingTouch() { calls += "start" }
        override fun onStopTrackingTouch() { calls += "stop" }
    }

    /** Drags from the left end to the middle of a 400 px slider and lets go. */
    private fun dragToMiddle(slider: View) {
        // Gives the slider a parent before layout and touch handling. The FrameLayout itself is
        // never attached to a window.
        FrameLayout(slider.context).addView(slider)
        // The slider is 400 by 100 px, so x = 200 is its middle and y = 50 keeps every touch on
        // its centre line.
        slider.layoutAt(400, 100)
        // The events are 100 ms apart: down at the left end, two moves to the middle, and up
        // there.
        slider.onTouchEvent(finger(MotionEvent.ACTION_DOWN, 0f, 50f, 0))
        slider.onTouchEvent(finger(MotionEvent.ACTION_MOVE, 100f, 50f, 100))
        slider.onTouchEvent(finger(MotionEvent.ACTION_MOVE, 200f, 50f, 200))
        slider.onTouchEvent(finger(MotionEvent.ACTION_UP, 200f, 50f, 300))
    }

    @Test
    fun horizontalSliderTakesTheDraggedValue() {
        val slider = ZallezoHorizontalSlider(kitContext())
        slider.onSliderTouchListener(listener)
        dragToMiddle(slider)
        // x = 200 on a 400 px slider must read as 50.
        assertEquals(50, slider.progressValue)
        assertEquals(listOf("start", "stop"), calls)
    }

    @Test
    fun delaySliderMovesOnlyItsDelayValue() {
        val slider = ZallezoHorizontalDelaySlider(kitContext())
        slider.onSliderTouchListener(listener)
        dragToMiddle(slider)
        assertEquals(50, slider.delayProgressValue)
        // The main progress stays at 0, and only delayProgressValue follows the drag.
        assertEquals(0, slider.progressValue)
        assertEquals(listOf("start", "stop"), calls)
    }

    @Test
    fun resilienceSliderSnapsToARulingStep() {
        val slider = ZallezoResilienceSlider(kitContext())
        slider.onSliderTouchListener(listener)
        dragToMiddle(slider)
        assertEquals(50, slider.getProgressValue())
        assertEquals(listOf("start", "stop"), calls)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun slidersWithoutARangeRunFrom0To100OnADenseScreen() {
        // No listener is set here, so the drag has to work without one.
        val resilience = ZallezoResilienceSlider(kitContext())
        dragToMiddle(resilience)
        assertEquals(50, resilience.getProgressValue())
        val delay = ZallezoHorizontalDelaySlider(kitContext())
        dragToMiddle(delay)
        assertEquals(50, delay.delayProgressValue)
    }

    @Test
    fun aSliderWithARangeOfOneValueKeepsThatValue() {
        val slider = ZallezoHorizontalSlider(kitContext())
        // 5..5 holds a single value, so the middle of the track must still read 5.
        slider.setValueRange(5..5)
        dragToMiddle(slider)
        assertEquals(5, slider.progressValue)
    }

    @Test
    fun circularProgressDrawsItsValueAndIcon() {
        // Text and icon are switched on through attributes given as the string "true".
        val attrs = org.robolectric.Robolectric.buildAttributeSet()
            .addAttribute(R.attr.showText, "true").addAttribute(R.attr.showIcon, "true").build()
        val progress = ZallezoCircularProgress(kitContext(), attrs)
        // 25 gives a sweep of 25 / 100 × 360 = 90 degrees, which is checked below.
        progress.setProgressValue(25)
        progress.setIconDrawable(R.drawable.ic_play)
        progress.layoutAt(64, 64)
        val texts = mutableListOf<String>()
        var sweep = 0f
        var bitmaps = 0
        // Only drawText, drawArc and two drawBitmap overloads are recorded. drawArc keeps just the
        // last sweep, so if several arcs are drawn, the last one is what gets checked.
        progress.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
            override fun drawArc(oval: RectF, start: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) { sweep = sweepAngle }
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) { bitmaps++ }
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { bitmaps++ }
        })
        // Only the number is drawn, with no unit or percent sign.
        assertEquals(listOf("25"), texts)
        assertEquals(90f, sweep)
        // Exactly one bitmap draw, through either overload, is expected for the icon.
        assertEquals(1, bitmaps)
    }
}
