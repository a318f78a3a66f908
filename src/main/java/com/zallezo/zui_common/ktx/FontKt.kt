/*
 * Resolves a theme attribute to a style and reads that style's text size in pixels.
 */
package com.zallezo.zui_common.ktx

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

/**
 * 从主题中获取字体大小
 *
 * @param themeAttrId 主题属性
 * @return 字体大小
 */
fun Context.dimensionFromAttribute(@AttrRes themeAttrId: Int): Int {
    val value = TypedValue().apply {
        theme.resolveAttribute(themeAttrId, this, true)
    }
    // The resolved resourceId is read as a style holding textSize.
    val ta = obtainStyledAttributes(value.resourceId, intArrayOf(android.R.attr.textSize))
    // Returns -1 when the style has no textSize.
    val dimensionPixelSize = ta.getDimensionPixelSize(0, -1)
    ta.recycle()
    return dimensionPixelSize
}
