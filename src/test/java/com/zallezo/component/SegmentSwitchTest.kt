/*
 * Robolectric tests for the kit's selection widgets: the switch with its text and inner button,
 * the horizontal and vertical segment bars, and the toggle that switches between them. Views are
 * built on a kit-themed context, given fixed sizes with layout, and driven with tap, which sends a
 * down event at a point before clicking. The segment tests cover selection and disabled listeners,
 * hiding items and how the selected index behaves, empty and icon data, arrays from XML
 * attributes, and direction changes.
 */
package com.zallezo.component

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.component.selection.ZallezoSwitch
import com.zallezo.component.toggle.ZallezoToggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentSwitchTest {
    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zallezo.theme.R.style.Base_ZallezoTheme)

    private fun layout(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    private fun tap(view: View, x: Float, y: Float) {
        // The down event's x and y are the only thing that separates one item from another, since
        // performClick carries no position; idle then runs any work the click posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchButtonAndZallezoSwitchChangeOnTapAndReport() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.zallezoSwitchText, "Wi-Fi")
            .addAttribute(R.attr.zallezoChecked, "true").build()
        val zallezoSwitch = ZallezoSwitch(context, attrs)
        val switchButton = zallezoSwitch.binding.zallezoSwitchButton
        val reported = mutableListOf<Boolean>()
        switchButton.setOnCheckedChangeListener { _, checked -> reported += checked }
        assertEquals("Wi-Fi", zallezoSwitch.binding.zallezoSwitchText.text.toString())

        // A click on the inner button and a click on the outer row each flip the same checked
        // state, which is reported as false and then true.
        switchButton.performClick()
        zallezoSwitch.performClick()

        assertEquals(listOf(false, true), reported)
        assertTrue(switchButton.isChecked)
    }

    @Test
    fun horizontalAndVerticalSegmentsSelectOnTapAndSkipADisabledItem() {
        val horizontal = ZallezoSegementHorizontal(context)
        val vertical = ZallezoSegementVertical(context)
        val events = mutableListOf<String>()
        horizontal.submitContentData(listOf("A", "B", "C"))
        vertical.submitContentData(listOf("A", "B", "C"))
        // Item B at index 1 is disabled in both bars before layout.
        horizontal.setEnabledIndex(1, false)
        vertical.setEnabledIndex(1, false)
        horizontal.setSelectIndexListener { events += "h$it" }
        vertical.setSelectIndexListener { events += "v$it" }
        horizontal.setDisabledListener { events += "h-$it" }
        vertical.setDisabledListener { events += "v-$it" }
        // The horizontal bar is 300 wide with three items, about 100 px each, so x 250 hits C and
        // x 150 hits B. The vertical bar is 300 tall, so y 280 hits C and y 150 hits B.
        layout(horizontal, 300, 80)
        layout(vertical, 200, 300)

        tap(horizontal, 250f, 40f)
        tap(horizontal, 150f, 40f)
        tap(vertical, 100f, 280f)
        tap(vertical, 100f, 150f)

        // Tapping the disabled B reports its text to the disabled listener instead of selecting
        // it, so both bars stay at index 2.
        assertEquals(listOf("h2", "h-B", "v2", "v-B"), events)
        assertEquals(2, horizontal.getSelectIndex())
        assertEquals(2, vertical.getSelectIndex())
    }

    @Test
    fun segmentsFromXmlSurviveSetItemVisible() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.segmentDataArray, "@android:array/emailAddressTypes").build()
        val segment = ZallezoSegementHorizontal(context, attrs)
        // Copied with toList so the snapshot stays independent of later changes to contentList.
        val xml = segment.contentList.toList()
        assertTrue(xml.size > 2)

        segment.setItemVisible(1, false)
        assertEquals(xml - xml[1], segment.contentList)
        segment.setItemVisible(1, true)
        assertEquals(xml, segment.contentList)
    }

    @Test
    fun hidingAnItemKeepsTheSelectedItemAndHidingTheSelectedOneLeavesNone() {
        val segment = ZallezoSegementHorizontal(context)
        segment.submitContentData(listOf("A", "B", "C", "D"))
        // Selects D, at index 3.
        segment.commonItemSet(3)

        segment.setItemVisible(1, false)
        assertEquals(listOf("A", "C", "D"), segment.contentList)
        // While B is hidden, selectIndex stays 3 even though D is third in contentList, so the
        // index counts all items rather than only the visible ones.
        assertEquals(3, segment.selectIndex)
        segment.setItemVisible(1, true)
        assertEquals(3, segment.selectIndex)
        segment.setItemVisible(3, false)
        // Hiding the selected item clears the selection to -1.
        assertEquals(-1, segment.selectIndex)
    }

    @Test
    fun emptyDataAndIconDataLeaveNoTextToFind() {
        val segment = ZallezoSegementHorizontal(context)
        segment.submitContentData(emptyList())
        assertEquals(-1, segment.findContentIndex("A"))
        // Icon data gives the bar no text entries, so a text search still returns -1.
        segment.submitIconData(listOf(R.drawable.ic_play))
        assertEquals(-1, segment.findContentIndex("A"))
    }

    @Test
    fun toggleAppliesItsDefaultSelectionAndKeepsItAcrossADirectionChange() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.segmentListArray, "@android:array/emailAddressTypes")
            .addAttribute(R.attr.zallezoToggleSelect, "2").build()
        val toggle = ZallezoToggle(context, attrs)
        assertEquals(2, toggle.getSelectIndex())

        // Direction 1 makes the vertical segment the active one, and the selection must carry over
        // to it.
        toggle.setDirection(1)
        assertEquals(toggle.binding.zallezoSegementVertical, toggle.segement)
        assertEquals(2, toggle.getSelectIndex())
    }

    @Test
    fun aVerticalSegmentRowLabelsItsVerticalSegment() {
        val row = com.zallezo.component.list.item.ListItemWithSegments(context, Robolectric.buildAttributeSet().build())
        // The row is attached to an activity, and the looper is drained after setTitle, so any
        // work the title change posts has run before the description is read.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(row)
        row.segments.setDirection(1)
        row.setTitle("Mode")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the switch to direction 1, the title must become the vertical segment's content
        // description.
        assertEquals("Mode", row.segments.binding.zallezoSegementVertical.contentDescription)
    }
}
