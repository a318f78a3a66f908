/*
 * FrameLayout with a solid colorSecondaryContainer background, taken from the context's theme when
 * built and again on each themeApply call.
 */
package com.zallezo.component.stepper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import com.zallezo.zui_common.ktx.themeColor

/**
 * Stepper container in the theme's secondary container colour.
 */
class ZallezoStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        // setBackgroundColor replaces a background drawable that was set in layout XML.
        setBackgroundColor(themeColor(context, MaterialR.attr.colorSecondaryContainer))
    }
}
