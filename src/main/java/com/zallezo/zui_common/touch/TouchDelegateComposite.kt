package com.zallezo.zui_common.touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.ViewGroup

/**
 * Several touch delegates of one parent, keyed by view id; a touch goes to the first whose area holds it.
 */
class TouchDelegateComposite(private val parent: ViewGroup) : TouchDelegate(Rect(), parent) {
    private val delegates = LinkedHashMap<Int, TouchDelegate>()

    fun addDelegate(viewId: Int, delegate: TouchDelegate) {
        delegates[viewId] = delegate
    }

    fun build() {
        parent.touchDelegate = this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        return delegates.values.any {
            event.setLocation(x, y)
            it.onTouchEvent(event)
        }
    }
}
