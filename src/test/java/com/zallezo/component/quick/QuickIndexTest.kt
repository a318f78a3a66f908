/*
 * Checks that ZallezoQuickIndex passes its listener the letter whose row lies under a touch.
 */
package com.zallezo.component.quick

import android.app.Application
import android.view.MotionEvent
import com.zallezo.component.R
import com.zallezo.component.finger
import com.zallezo.component.kitContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickIndexTest {
    @Test
    fun reportsTheLetterUnderTheTouch() {
        val index = ZallezoQuickIndex(kitContext())
        val row = index.resources.getDimensionPixelSize(R.dimen.zallezo_quick_index_letter_height)
        var letter = ""
        index.setSelectLetterListener { letter = it }
        // Each letter row is letter_height tall, counted from the top. y = 8.5 rows lands in the
        // middle of the ninth row, which for A, B, C and so on is I.
        index.onTouchEvent(finger(MotionEvent.ACTION_DOWN, 5f, row * 8.5f))
        assertEquals("I", letter)
    }
}
