/*
 * Shared helpers for the component tests: a context under the kit theme, single-finger
 * MotionEvents, exact measure and layout at the origin, attribute sets built from id and value
 * pairs, and a reflective call of onFinishInflate.
 */
package com.zallezo.component

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment

/** A context under the kit theme, and finger events, for the kit tests. */
fun kitContext(): Context =
    ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zallezo.theme.R.style.Base_ZallezoTheme)

/**
 * Builds a one-pointer event with pointer id 0 and tool type finger, down time 0 and the given
 * event time. Scale factors are 1, and the meta state, button state, device, edge flags, source
 * and flags are all 0.
 */
fun finger(action: Int, x: Float, y: Float, time: Long = 0): MotionEvent = MotionEvent.obtain(
    0, time, action, 1,
    arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }),
    arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y }),
    0, 0, 1f, 1f, 0, 0, 0, 0
)

fun View.layoutAt(width: Int, height: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
}

fun kitAttrs(vararg pairs: Pair<Int, String>): android.util.AttributeSet =
    org.robolectric.Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

/** What LayoutInflater does once a view from XML has its children. */
fun View.finishInflate() {
    // onFinishInflate is protected, so it is looked up on View and made accessible; invoking it on
    // this view runs the view's own override.
    View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(this)
}
