/*
 * A MaterialCardView whose card background comes from a theme attribute of the view's context,
 * applied once during construction.
 */
package com.zallezo.component.card

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.zallezo.zui_common.ktx.themeColor

/**
 * Card whose background is the theme's frame colour (colorFrameBackground).
 */
class ZallezoFrameCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    init {
        themeApply()
    }

    /**
     * Can be called again to re-read the attribute and repaint the background.
     */
    fun themeApply() {
        setCardBackgroundColor(themeColor(context, com.zallezo.theme.R.attr.colorFrameBackground))
    }
}
