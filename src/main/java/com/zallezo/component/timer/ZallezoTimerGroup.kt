/*
 * Shows two pickers from an inflated binding inside a ConstraintLayout and gives their backgrounds
 * complementary shapes so the pair looks like one rounded control.
 */
package com.zallezo.component.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.databinding.ZallezoTimerGroupLayoutBinding

class ZallezoTimerGroup @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null) : ConstraintLayout(context,attrs) {

    private val zallezoNumberPicker = ZallezoNumberPicker(context,attrs)

    val bindingLayout = ZallezoTimerGroupLayoutBinding.inflate(LayoutInflater.from(context),this)

    init {
        // Left picker: 8-pixel rounding on the left corners only; its right edge stays square
        // where it meets the second picker.
        bindingLayout.zallezoNumberPicker.backgroundDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(8.0f)
                .setTopLeftCornerSize(8.0f)
                .setBottomRightCornerSize(0f)
                .setTopRightCornerSize(0f)
                .build()

        // Right picker mirrors the first, with rounded right corners and square left ones.
        bindingLayout.zallezoNumberPicker2.backgroundDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(0f)
                .setTopLeftCornerSize(0f)
                .setBottomRightCornerSize(8.0f)
                .setTopRightCornerSize(8.0f)
                .build()
    }
}
