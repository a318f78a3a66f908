package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zallezo.theme.R as ThemeR
import com.zallezo.zui_common.ktx.themeColor

/**
 * Linear progress bar in the theme's progress colours.
 */
class ZallezoProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearProgressIndicator(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        setIndicatorColor(themeColor(context, ThemeR.attr.colorProgressBar))
        trackColor = themeColor(context, MaterialR.attr.colorSecondaryContainer)
        invalidate()
    }
}
