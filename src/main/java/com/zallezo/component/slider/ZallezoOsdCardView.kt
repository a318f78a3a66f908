/*
 * Material card built with the theme's osdCardView attribute as its default style. The constructor
 * does not call themeApply, so the surface colour is set only once a caller invokes it.
 */
package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.card.MaterialCardView
import com.zallezo.theme.R as ThemeR
import com.zallezo.zui_common.ktx.themeColorStateList

/**
 * On-screen-display card, styled by the theme's osdCardView.
 */
class ZallezoOsdCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs, ThemeR.attr.osdCardView) {

    fun themeApply() {
        // The colour is read from the context's theme on each call.
        setCardBackgroundColor(themeColorStateList(context, MaterialR.attr.colorSurface))
    }
}
