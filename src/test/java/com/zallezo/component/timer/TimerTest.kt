/*
 * Checks that the two number pickers of ZallezoTimerGroup, given hour and minute wheels, each land
 * on the entry they are dragged to, and that their values read back as a zero-padded "HH:MM"
 * string.
 */
package com.zallezo.component.timer

import android.app.Application
import android.view.MotionEvent
import com.zallezo.component.finger
import com.zallezo.component.kitContext
import com.zallezo.component.layoutAt
import com.zallezo.component.timer.widget.ZallezoWheelAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerTest {
    /**
     * Builds an adapter of count entries "00", "01" and so on, each zero-padded to two digits, so
     * wheel(24) ends at "23".
     */
    private fun wheel(count: Int) = ZallezoWheelAdapter().apply { timeList = (0 until count).map { "%02d".format(it) }.toMutableList() }

    /** Drags the wheel up by [rows] rows (48 px each) and holds still before letting go, so it does not fling. */
    private fun ZallezoNumberPicker.dragUp(rows: Float) {
        onTouchEvent(finger(MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        // The move goes up by rows × 48 px, so dragUp(2f) ends 96 px above the start, at y = 104.
        onTouchEvent(finger(MotionEvent.ACTION_MOVE, 100f, 200f - rows * 48, 1000))
        onTouchEvent(finger(MotionEvent.ACTION_UP, 100f, 200f - rows * 48, 3000))
    }

    @Test
    fun timerGroupGivesThePickedHourAndMinute() {
        val group = ZallezoTimerGroup(kitContext())
        val hours = group.bindingLayout.zallezoNumberPicker
        val minutes = group.bindingLayout.zallezoNumberPicker2
        hours.adapter = wheel(24)
        minutes.adapter = wheel(60)
        // Laid out at 400 by 240 before dragging so the pickers have sizes to scroll within.
        group.layoutAt(400, 240)

        hours.dragUp(2f)
        minutes.dragUp(3f)

        // Two rows up from "00" gives "02" and three gives "03". value must render as the padded
        // entry text, "02", not as the number 2.
        assertEquals("02:03", "${hours.value}:${minutes.value}")
    }
}
