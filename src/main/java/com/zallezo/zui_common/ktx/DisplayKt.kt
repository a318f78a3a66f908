/*
 * Converts dp to pixels with the system display density and gives a View's layout bounds as a
 * Rect.
 */
package com.zallezo.zui_common.ktx

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

/**
 * dp单位转换
 */
private const val FLOAT_VALUE = 0.5f

val Float.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + FLOAT_VALUE).toInt()

val Int.dp: Int
    get() = this.toFloat().dp

val Int.dpf: Float
    get() = this.dp.toFloat()

val Float.dpf: Float
    get() = this.dp.toFloat()

/**
 * 获取view rect位置
 * @return Rect
 */
val View.viewRect: Rect
    get() = Rect(left, top, right, bottom)
