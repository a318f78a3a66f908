/*
 * Context extensions that read dimension resources as whole pixel sizes, as Int or Float.
 */
package com.zallezo.zui_common.ktx

import android.content.Context

import androidx.annotation.DimenRes

/**
 * 获取dimens
 */
fun Context.getDimen(@DimenRes dimenRes: Int): Int {
    return this.resources.getDimensionPixelSize(dimenRes)
}

fun Context.getDimenFloat(@DimenRes dimenRes: Int): Float {
    return getDimen(dimenRes).toFloat()
}
