/*
 * Full-window touch layer behind the dialog card that reports any press landing outside its first
 * child.
 */
package com.zallezo.component.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ZallezoDialogOuterLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    internal var onTouchOutside: (() -> Unit)? = null
    private val cardRect = Rect()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The hit rect is in this layout's coordinates, the same space as event.x and event.y.
            getChildAt(0)?.getHitRect(cardRect)
            if (!cardRect.contains(event.x.toInt(), event.y.toInt())) {
                onTouchOutside?.invoke()
            }
        }
        return true
    }
}
