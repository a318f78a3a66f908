/*
 * FrameLayout that paints its background with the theme's colorSurface when built. themeApply
 * re-reads that attribute, so it has to be called again for the colour to follow a theme change.
 */
package com.zallezo.component.rebound

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import com.zallezo.zui_common.ktx.themeColor

/**
 * Refresh layout container in the theme's surface colour.
 */
class ZallezoReboundRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        setBackgroundColor(themeColor(context, MaterialR.attr.colorSurface))
    }
}
