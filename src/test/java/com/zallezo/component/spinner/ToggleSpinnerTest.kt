/*
 * Checks ZallezoToggleSpinner end to end. A RecyclerView handed to submitCustomView must be
 * attached to a window after the expand button is clicked. A click on a row must report that row's
 * model through the adapter's first callback. A second click on the expand button must leave the
 * spinner no longer showing.
 */
package com.zallezo.component.spinner

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleSpinnerTest {
    @Test
    fun opensItsListInADialogAndTakesAChoice() {
        // The activity is only created, not resumed, and the theme is applied before the spinner
        // is built from this context.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setTheme(com.zallezo.theme.R.style.Base_ZallezoTheme)
        val spinner = ZallezoToggleSpinner(activity)
        activity.setContentView(spinner)
        var picked = ""
        // Only the first callback, which receives the tapped model, is used. The other two do
        // nothing.
        val adapter = ZallezoSpinnerAdapter({ picked = it.name }, { _, _ -> }, {})
        // Day starts selected, so the tap on Night below is a change of choice.
        adapter.submitList(listOf(ZallezoSpinnerModel("Day", select = true), ZallezoSpinnerModel("Night")))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        spinner.submitCustomView(list)

        spinner.bindingLayout.zallezoSpinnerLayoutButtonExpand.performClick()
        // 500 ms of looper time lets the opening run before the list's attachment is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(spinner.isShowing() && list.isAttachedToWindow)

        // Position 1 is Night. The !! fails the test if the list was never laid out with that row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Night", picked)

        spinner.bindingLayout.zallezoSpinnerLayoutButtonExpand.performClick()
        // Closing is given a full second of looper time before isShowing must be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(spinner.isShowing())
    }
}
