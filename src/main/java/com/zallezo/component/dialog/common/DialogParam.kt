/*
 * Immutable settings that the dialog classes read for placement, touch handling, checkbox display,
 * blur and animation.
 */
package com.zallezo.component.dialog.common

import android.graphics.Rect
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

data class DialogParam(
    val canceledOnTouchOutside: Boolean = true,
    val inNavBar: Boolean = false,
    val checkBoxShow: Boolean = false,
    val blurBackground: Boolean = true,
    val startX: Int = -1,
    val startY: Int = -1,
    val passTouchThroughInArea: List<Rect>? = null,
    val priority: Int = 0,
    val enterDuration: Long = 250,
    val enterInterpolator: Interpolator = DecelerateInterpolator(),
    val exitInterpolator: Interpolator = AccelerateInterpolator(),
    val positionX: Int = 0,
) {
    /**
     * Declared in the body, so copy, equals and hashCode ignore it and a copy starts again at
     * 1000; ZallezoFullDialog maps codes 1000 to 1002 to widths.
     */
    internal var sizeCode = 1000

    fun setDialogSize(size: Int) {
        sizeCode = size
    }
}
