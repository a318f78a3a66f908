/*
 * Loads drawables through AppCompatResources.
 */
package com.zallezo.zui_common.ktx

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * 获取drawable
 */
fun Context.getResDrawable(@DrawableRes resId: Int): Drawable {
    // mutate() keeps this drawable's state apart from other loads of the same resource; the !!
    // throws if loading returns null.
    return AppCompatResources.getDrawable(this, resId)?.mutate()!!
}

fun Context.getDrawableOrNull(@DrawableRes id: Int?): Drawable? =
    if (id != null && id != 0) AppCompatResources.getDrawable(this, id) else null
