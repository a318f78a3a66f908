/*
 * Open Material Slider subclass whose active track, inactive track and thumb tints are resolved
 * from theme attributes at construction. themeApply can be called again to re-resolve them from
 * the context's theme.
 */
package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.slider.Slider
import com.zallezo.theme.R as ThemeR
import com.zallezo.zui_common.ktx.themeColorStateList

/**
 * Material slider in the theme's slider colours.
 */
open class ZallezoSectionSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Slider(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        // The active track and the thumb both use colorSecondary, so they always show the same
        // colour.
        trackActiveTintList = themeColorStateList(context, MaterialR.attr.colorSecondary)
        trackInactiveTintList = themeColorStateList(context, ThemeR.attr.colorSliderInactive)
        thumbTintList = themeColorStateList(context, MaterialR.attr.colorSecondary)
        invalidate()
    }
}
