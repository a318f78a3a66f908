/*
 * Horizontal ProgressBar whose progress and track tints come from theme attributes. They are set
 * once at construction and again on each themeApply call.
 */
package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.google.android.material.R as MaterialR
import com.zallezo.theme.R as ThemeR
import com.zallezo.zui_common.ktx.themeColorStateList

/**
 * Horizontal progress bar in the theme's progress colours.
 */
class ZallezoProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        // Runs after the superclass has read its XML attributes, so these tints replace any tints
        // set in layout XML.
        themeApply()
    }

    fun themeApply() {
        progressTintList = themeColorStateList(context, ThemeR.attr.colorProgressBar)
        progressBackgroundTintList = themeColorStateList(context, MaterialR.attr.colorSecondaryContainer)
        // Redraws at once, so the new tints show without waiting for a progress change.
        invalidate()
    }
}
