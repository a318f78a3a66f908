/*
 * ConstraintLayout with a solid colorSecondaryContainer background, taken from the context's theme
 * in init and again on each themeApply call.
 */
package com.zallezo.component.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.R as MaterialR
import com.zallezo.zui_common.ktx.themeColor

/**
 * Spinner field in the theme's secondary container colour.
 */
class ZallezoSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        // themeColor takes the attribute's default colour, so the background stays the same in
        // pressed and other states.
        setBackgroundColor(themeColor(context, MaterialR.attr.colorSecondaryContainer))
    }
}
