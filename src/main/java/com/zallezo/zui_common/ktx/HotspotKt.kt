/*
 * Enlarges a view's touch area by adding a TouchDelegate to the parent's TouchDelegateComposite,
 * or to a new composite if the parent has none.
 */
package com.zallezo.zui_common.ktx

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import com.zallezo.zui_common.touch.TouchDelegateComposite

private const val DELAY_MILLIS_TWO = 100L

/**
 * 扩大点击区域
 */
fun View.expandTouchArea(rect: Rect) {
    // Runs after a delay, so getHitRect reads bounds from a later layout pass.
    postDelayed({
        val r = Rect()
        getHitRect(r)
        // Each side of rect moves the edge outward: left 10 shifts the left edge 10 pixels further
        // left.
        r.left -= rect.left
        r.top -= rect.top
        r.right += rect.right
        r.bottom += rect.bottom
        val delegate = TouchDelegate(r, this)
        this.parent.let {
            // A view with no id gets a generated one, because delegates are keyed by id.
            if (this.id == View.NO_ID) {
                this
            } else {
                null
            }
        }?.apply {
            id = View.generateViewId()
        }
        (parent as? ViewGroup)?.let { parent ->
            ((parent.touchDelegate) as? TouchDelegateComposite)?.apply {
                addDelegate(id, delegate)
                build()
            } ?: kotlin.run {
                TouchDelegateComposite(parent).apply {
                    addDelegate(id, delegate)
                    build()
                }
            }
        }
    }, DELAY_MILLIS_TWO)
}
