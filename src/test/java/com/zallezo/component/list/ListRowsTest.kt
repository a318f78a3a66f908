/*
 * Exercises the kit's list rows under Robolectric. Each test builds a row in code, with attributes
 * given as attribute-to-string pairs, and some rows get finishInflate before their child views are
 * read. The tests then check that the attribute values reach the child views and that a tap on the
 * row, or on its control, changes or clicks that control. The last test feeds type codes to
 * ZallezoListLayout, checks that one distinct child row is built per code, and counts the children
 * after a second submission.
 */
package com.zallezo.component.list

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.finger
import com.zallezo.component.finishInflate
import com.zallezo.component.kitAttrs
import com.zallezo.component.kitContext
import com.zallezo.component.list.item.ButtonListItem
import com.zallezo.component.list.item.IconListItem
import com.zallezo.component.list.item.ListItemWithSliderAndToggleButton
import com.zallezo.component.list.item.ListItemWithToggleButtons5
import com.zallezo.component.list.item.RadioListItem
import com.zallezo.component.list.item.SwitchListItem
import com.zallezo.component.list.item.ZallezoListATTI
import com.zallezo.component.list.item.ZallezoListTL
import com.zallezo.component.list.item.ZallezoListWT
import com.zallezo.component.list.item.ZallezoListWTBBBB
import com.zallezo.component.list.item.ZallezoListWTP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListRowsTest {
    @Test
    fun switchRowShowsItsTextsAndARowTapTogglesTheSwitch() {
        val row = SwitchListItem(kitContext(), kitAttrs(R.attr.title to "Wi-Fi", R.attr.summary to "Saved networks"))
        row.finishInflate()
        assertEquals("Wi-Fi", row.title.text.toString())
        assertEquals("Saved networks", row.summary.text.toString())
        // A tap on the row itself, not on the switch, must flip the switch from its unchecked
        // start.
        row.performClick()
        assertTrue(row.switch.isChecked)
    }

    @Test
    fun aTapOnADisabledSwitchRowCallsItsDisabledCallbackAndLeavesTheSwitch() {
        val row = SwitchListItem(kitContext(), kitAttrs(R.attr.title to "Wi-Fi"))
        row.finishInflate()
        // The row is set as the content of a set-up activity so the touch sequence below is
        // dispatched in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(row)
        var calls = 0
        row.setDisabledOnclick { calls++ }
        // The row is disabled after the callback is set. The tap must then reach that callback
        // instead of toggling the switch.
        row.isEnabled = false
        row.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, 10f, 10f))
        // The last argument is the event time: the finger lifts 50 ms after the down, at the same
        // point, which makes a short tap.
        row.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, 10f, 10f, 50))
        // Runs anything the row posted from the touch before the calls are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
        // The switch stays unchecked, so the disabled row does not also do its normal tap
        // handling.
        assertFalse(row.switch.isChecked)
    }

    @Test
    fun rowsBuiltInCodeWithoutAttributesStartWithoutText() {
        // These rows are built with only a context and read no attributes, yet each text view must
        // still start empty.
        assertEquals("", ZallezoListWT(kitContext()).binding.zallezoListItemText.text.toString())
        assertEquals("", ZallezoListATTI(kitContext()).binding.zallezoListItemText.text.toString())
        assertEquals("", ZallezoListTL(kitContext()).mainText.text.toString())
    }

    @Test
    fun buttonRowShowsItsButtonTextKeepsItsStartMarginAndARowTapClicksTheButton() {
        // itemStartMargin is given as the raw string "8". The assertions below expect it to be
        // added as-is to the list's standard start margin.
        val row = ButtonListItem(kitContext(), kitAttrs(R.attr.listButtonText to "Open", R.attr.itemStartMargin to "8"))
        row.finishInflate()
        var clicks = 0
        // Set after finishInflate, so this counter is the listener that the row tap must be
        // forwarded to.
        row.button.setOnClickListener { clicks++ }
        row.performClick()
        assertEquals("Open", row.button.text.toString())
        // The expected margin is the zallezo_list_margin_start dimension in pixels plus 8. With a
        // 16 px dimension, for example, the button's marginStart must be 24.
        assertEquals(row.resources.getDimensionPixelSize(R.dimen.zallezo_list_margin_start) + 8,
            (row.button.layoutParams as ConstraintLayout.LayoutParams).marginStart)
        assertEquals(1, clicks)
    }

    @Test
    fun iconRowShowsItsIconAtItsStartMarginAndARowTapClicksTheIcon() {
        // The icon is given as a drawable reference string, which is resolved to ic_play when the
        // attributes are read.
        val row = IconListItem(kitContext(), kitAttrs(R.attr.icon to "@drawable/ic_play", R.attr.itemStartMargin to "8"))
        row.finishInflate()
        var clicks = 0
        row.imageView.setOnClickListener { clicks++ }
        row.performClick()
        // Only that some drawable is set is checked, not which one.
        assertTrue(row.imageView.drawable != null)
        assertEquals(row.resources.getDimensionPixelSize(R.dimen.zallezo_list_margin_start) + 8,
            (row.imageView.layoutParams as ConstraintLayout.LayoutParams).marginStart)
        assertEquals(1, clicks)
    }

    @Test
    fun radioRowShowsItsTitleAndARowTapChecksItsRadio() {
        val row = RadioListItem(kitContext(), kitAttrs(R.attr.title to "Metric units"))
        row.finishInflate()
        row.performClick()
        assertEquals("Metric units", row.title.text.toString())
        // One tap on the row must check the radio and also mark the row itself selected.
        assertTrue(row.radio.isChecked && row.isSelected)
    }

    @Test
    fun fiveButtonRowShowsItsButtonTextsAndATapChecksOne() {
        // Only the first and fifth button texts are given, and the three buttons in between are
        // not checked.
        val row = ListItemWithToggleButtons5(kitContext(), kitAttrs(R.attr.toggleText1 to "Low", R.attr.toggleText5 to "Max"))
        row.finishInflate()
        assertEquals("Low", row.toggleButton1.text.toString())
        assertEquals("Max", row.toggleButton5.text.toString())
        // Here the tap goes to the button itself, not the row, and must leave that button checked.
        row.toggleButton5.performClick()
        assertTrue(row.toggleButton5.isChecked)
    }

    @Test
    fun sliderRowShowsItsButtonText() {
        // This row reads its single button text from toggleText1, the same attribute as the first
        // button of the five-button row.
        val row = ListItemWithSliderAndToggleButton(kitContext(), kitAttrs(R.attr.toggleText1 to "Auto"))
        row.finishInflate()
        assertEquals("Auto", row.toggleButton.text.toString())
    }

    @Test
    fun compactSwitchRowShowsItsSwitchTextsAndState() {
        // This row gets no finishInflate call. Its texts and checked state must already be on its
        // binding views once the constructor returns.
        val row = ZallezoListWTP(kitContext(), kitAttrs(
            R.attr.zallezoSwitchText to "Bluetooth", R.attr.zallezoSwitchTip to "Visible to nearby devices", R.attr.zallezoChecked to "true"))
        assertEquals("Bluetooth", row.binding.zallezoListItemText.text.toString())
        assertEquals("Visible to nearby devices", row.binding.zallezoListItemParaText.text.toString())
        // zallezoChecked, given as the string "true", starts the switch checked, so the click
        // below must uncheck it.
        assertTrue(row.binding.zallezoListSwitch.isChecked)
        row.binding.zallezoListSwitch.performClick()
        assertFalse(row.binding.zallezoListSwitch.isChecked)
    }

    @Test
    fun fourButtonRowSetsAndChecksItsFourthButton() {
        val row = ZallezoListWTBBBB(kitContext(), kitAttrs(R.attr.listMainText to "Seats", R.attr.listToggleText4 to "Rear"))
        assertEquals("Seats", row.binding.zallezoListItemText.text.toString())
        // listToggleText4 sets the text of the fourth button, binding.button4.
        assertEquals("Rear", row.binding.button4.text.toString())
        row.binding.button4.performClick()
        assertTrue(row.binding.button4.isChecked)
    }

    @Test
    fun listLayoutBuildsOneRowPerTypeCodeAndReplacesThem() {
        val list = ZallezoListLayout(kitContext())
        // Three different type codes go in, so three distinct rows are expected, each a direct
        // child of the layout.
        list.submitData(listOf(ZALLEZO_LIST_ITEM_A, ZALLEZO_LIST_ITEM_W, ZALLEZO_LIST_ITEM_TB))
        val rows = (0..2).map { list.getItemBinding(it).binding.root }
        assertTrue(rows.distinct().size == 3 && rows.all { it.parent === list })
        // Position 1 was built from ZALLEZO_LIST_ITEM_W, and its binding exposes the switchButton
        // that the click must check.
        list.getItemBinding(1).switchButton.performClick()
        assertTrue(list.getItemBinding(1).switchButton.isChecked)

        // The second submission holds one code, and the layout must then have exactly two
        // children.
        list.submitData(listOf(ZALLEZO_LIST_ITEM_R))
        assertEquals(2, list.childCount)
    }
}
