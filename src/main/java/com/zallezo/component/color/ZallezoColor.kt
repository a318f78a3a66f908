/*
 * Top-level colour lookups and ColorStateList builders, used as receiver lambdas on a View. Each
 * getter reads the View's context: attr resolves a theme attribute, res passes a colour resource
 * id to themeColorSelectId, and alpha takes a theme colour and replaces its alpha channel. Each
 * builder pairs state-set arrays with colour arrays, and Android returns the colour of the first
 * state set the view's state matches, so row order decides the result and the trailing empty set
 * is the fallback. The button builder gives checked and selected views the same colour.
 */
package com.zallezo.component.color

import android.content.res.ColorStateList
import android.view.View

import androidx.core.graphics.ColorUtils
import com.google.android.material.R as MaterialR
import com.zallezo.theme.R
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorSelectId

/**
 * Kit colours read from the view's current theme; each is called as getX(view) or view.getX().
 * A number is the alpha in percent, or the theme's colour resource of that name.
 */
private fun View.attr(attr: Int) = context.themeColor(attr)
private fun View.res(id: Int) = context.themeColorSelectId(id)
/**
 * The percentage becomes an alpha byte by integer arithmetic: 40 gives 40 * 255 / 100 = 102, 60
 * gives 153 and 100 gives 255, while the RGB channels are kept.
 */
private fun View.alpha(attr: Int, percent: Int) = ColorUtils.setAlphaComponent(attr(attr), percent * 255 / 100)

val getPrimary: View.() -> Int = { attr(MaterialR.attr.colorPrimary) }
val getPrimary20: View.() -> Int = { res(R.color.primary_20) }
val getPrimary40: View.() -> Int = { res(R.color.primary_40) }
val getPrimary60: View.() -> Int = { res(R.color.primary_60) }
val getPrimary80: View.() -> Int = { res(R.color.primary_80) }
val getOnPrimary: View.() -> Int = { attr(MaterialR.attr.colorOnPrimary) }
val getOnPrimary60: View.() -> Int = { alpha(MaterialR.attr.colorOnPrimary, 60) }
val getPrimaryContainer: View.() -> Int = { attr(MaterialR.attr.colorPrimaryContainer) }
val getPrimaryContainer40: View.() -> Int = { alpha(MaterialR.attr.colorPrimaryContainer, 40) }
val getPrimaryInverse: View.() -> Int = { attr(MaterialR.attr.colorPrimaryInverse) }
val getPrimaryInverse40: View.() -> Int = { alpha(MaterialR.attr.colorPrimaryInverse, 40) }
/**
 * Reads the same attribute as getSecondary, so both return identical colours.
 */
val getRealButton: View.() -> Int = { attr(MaterialR.attr.colorSecondary) }
val getSecondaryButton: View.() -> Int = { attr(R.attr.colorSecondaryButton) }
val getSecondary: View.() -> Int = { attr(MaterialR.attr.colorSecondary) }
val getSecondary40: View.() -> Int = { res(R.color.secondary_40) }
val getSecondaryContainer: View.() -> Int = { attr(MaterialR.attr.colorSecondaryContainer) }
val getSecondaryVariant: View.() -> Int = { attr(MaterialR.attr.colorSecondaryVariant) }
val getSecondaryVariant40: View.() -> Int = { alpha(MaterialR.attr.colorSecondaryVariant, 40) }
val getSurface: View.() -> Int = { attr(MaterialR.attr.colorSurface) }
val getSurfaceInverse: View.() -> Int = { attr(MaterialR.attr.colorSurfaceInverse) }
val getColorRuling: View.() -> Int = { attr(R.attr.colorRuling) }
val getTransparent: View.() -> Int = { attr(R.attr.colorTransparent) }
val getGhostButtonPress: View.() -> Int = { attr(R.attr.colorGhostButtonPress) }
val getGhostButtonDisabled: View.() -> Int = { attr(R.attr.colorGhostButtonDisabled) }
val getToggleButtonCheckEnabledPress: View.() -> Int = { attr(R.attr.colorToggleButtonCheckedPressed) }
val getToggleButtonCheckEnabledUnPress: View.() -> Int = { attr(R.attr.colorToggleButtonChecked) }
val getToggleButtonCheckDisabledUnPress: View.() -> Int = { attr(R.attr.colorSecondaryDisabled) }
/**
 * Resolves the same attribute as getGhostButtonDisabled.
 */
val getToggleButtonUnCheckDisabled: View.() -> Int = { attr(R.attr.colorGhostButtonDisabled) }

/**
 * A negative attribute id matches a view where that state is off, so DISABLED matches any view
 * that is not enabled.
 */
private val DISABLED = intArrayOf(-android.R.attr.state_enabled)
private val PRESSED = intArrayOf(android.R.attr.state_pressed)
private val CHECKED = intArrayOf(android.R.attr.state_checked)
private val SELECTED = intArrayOf(android.R.attr.state_selected)

/**
 * Wraps one colour into a list that returns it for every state.
 */
val createColorStateList: View.(Int) -> ColorStateList = { ColorStateList.valueOf(it) }

/**
 * Button colours: disabled, pressed, checked or selected, and normal.
 */
val createColorStateListButton: View.(Int, Int, Int, Int) -> ColorStateList = { normal, pressed, checked, disabled ->
    ColorStateList(
        arrayOf(DISABLED, PRESSED, CHECKED, SELECTED, intArrayOf()),
        intArrayOf(disabled, pressed, checked, checked, normal)
    )
}

/**
 * The checked rows come first because CHECKED alone would also match a checked view that is
 * disabled or pressed. Example: a checked, enabled, pressed view fails the first row and matches
 * the second, giving checkedPressed, while an unchecked, enabled, pressed view reaches PRESSED and
 * gets uncheckedPressed.
 */
val createColorStateListToggleButton: View.(Int, Int, Int, Int, Int, Int) -> ColorStateList =
    { checkedPressed, checked, checkedDisabled, uncheckedPressed, unchecked, uncheckedDisabled ->
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
                CHECKED, DISABLED, PRESSED, intArrayOf()
            ),
            intArrayOf(checkedDisabled, checkedPressed, checked, uncheckedDisabled, uncheckedPressed, unchecked)
        )
    }

/**
 * Example: an unchecked, disabled view fails the first row, matches DISABLED and gets
 * uncheckedDisabled, while a checked, enabled view reaches CHECKED and gets checkedEnabled.
 */
val createColorStateListEnableCheck: View.(Int, Int, Int, Int) -> ColorStateList =
    { checkedEnabled, uncheckedEnabled, checkedDisabled, uncheckedDisabled ->
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                DISABLED, CHECKED, intArrayOf()
            ),
            intArrayOf(checkedDisabled, uncheckedDisabled, checkedEnabled, uncheckedEnabled)
        )
    }
