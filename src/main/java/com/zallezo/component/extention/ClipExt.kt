/*
 * Reshapes a view's outline into a rounded rectangle, trimmed equally from its top and bottom
 * edges.
 */
package com.zallezo.component.extention

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.FloatRange
import com.zallezo.component.constant.CLIP_RADIUS

/**
 * @functionDesc: view在垂直方向上下对称裁掉[clipPercent]比例的高度
 */
fun View.clipVertical(@FloatRange(from = 0.0, to = 1.0) clipPercent: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Each edge loses half of the clipped share. For example, 0.2 of a 100px-high view
            // gives 10, so the outline spans rows 10 to 90.
            val height = (clipPercent * view.height).toInt().div(2)
            outline.setRoundRect(0, height, view.width, view.height - height, CLIP_RADIUS)
        }
    }
}
