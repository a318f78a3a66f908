/*
 * Lays out three pickers from an inflated binding inside a ConstraintLayout and reshapes each
 * picker's background so the three read as one segmented strip. Only the outer corners of the
 * first and third pickers are rounded, and the middle one stays square.
 */
package com.zallezo.component.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.databinding.ZallezoTimerDateGroupLayoutBinding

class ZallezoTimerDateGroup @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null) : ConstraintLayout(context,attrs) {

    /**
     * Inflated with this view as parent, so the layout's children are attached here; public so
     * callers can reach the pickers.
     */
    val bindingLayout = ZallezoTimerDateGroupLayoutBinding.inflate(LayoutInflater.from(context),this)

    init {
        bindingLayout.zallezoNumberPicker.backgroundDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(8.0f)
                .setTopLeftCornerSize(8.0f)
                .setBottomRightCornerSize(0f)
                .setTopRightCornerSize(0f)
                .build()

        // Middle segment: every corner is square so it joins both neighbours flush.
        bindingLayout.zallezoNumberPicker2.backgroundDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(0f)
                .setTopLeftCornerSize(0f)
                .setBottomRightCornerSize(0f)
                .setTopRightCornerSize(0f)
                .build()

        bindingLayout.zallezoNumberPicker3.backgroundDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(0f)
                .setTopLeftCornerSize(0f)
                .setBottomRightCornerSize(8.0f)
                .setTopRightCornerSize(8.0f)
                .build()
    }
}
