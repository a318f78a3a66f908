/*
 * ConstraintLayout painted with colorSurface from the context's theme in init, and repainted on
 * each themeApply call.
 */
package com.zallezo.component.tab

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.R as MaterialR
import com.zallezo.zui_common.ktx.themeColor

/**
 * First-level left menu panel in the theme's surface colour.
 */
class ZallezoMenuFirstView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        // init runs after the superclass has applied its XML attributes, so any background set in
        // layout XML is overwritten here.
        setBackgroundColor(themeColor(context, MaterialR.attr.colorSurface))
    }
}
