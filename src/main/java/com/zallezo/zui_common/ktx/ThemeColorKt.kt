/*
 * Resolves theme attributes and colour resources into ColorStateList objects or packed colour
 * ints. The attribute form reads through obtainStyledAttributes against the context's theme, and
 * the int forms take that list's default colour. Extensions and their top-level twins would share
 * a JVM signature, so each twin has its own JvmName.
 */
package com.zallezo.zui_common.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 主题颜色: attributes and colour resources resolved against the context's current theme.
 */
fun Context.themeColorStateList(@AttrRes attr: Int): ColorStateList {
    // A one-element attribute array, so index 0 of the TypedArray is attr.
    val ta = obtainStyledAttributes(intArrayOf(attr))
    // Throws if the theme does not define attr.
    val list = ta.getColorStateList(0)!!
    // Recycled only after the list has been read, since a TypedArray must not be used after
    // recycle.
    ta.recycle()
    return list
}

@JvmName("themeColorStateListOf")
fun themeColorStateList(context: Context, @AttrRes attr: Int) = context.themeColorStateList(attr)

/**
 * The default colour ignores state-specific entries in the list.
 */
fun Context.themeColor(@AttrRes attr: Int): Int = themeColorStateList(attr).defaultColor

@JvmName("themeColorOf")
fun themeColor(context: Context, @AttrRes attr: Int) = context.themeColor(attr)

/**
 * Takes a colour resource id, not an attribute; ContextCompat resolves the selector with this
 * context's theme.
 */
fun Context.themeColorResource(@ColorRes id: Int): ColorStateList = ContextCompat.getColorStateList(this, id)!!

@JvmName("themeColorResourceOf")
fun themeColorResource(context: Context, @ColorRes id: Int) = context.themeColorResource(id)

fun Context.themeColorSelectId(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("themeColorSelectIdOf")
fun themeColorSelectId(context: Context, @ColorRes id: Int) = context.themeColorSelectId(id)

/**
 * Gives the same result as themeColorResource and needs no JvmName, because no extension has this
 * name.
 */
fun themeColorStateListSelectId(context: Context, @ColorRes id: Int) = context.themeColorResource(id)

/**
 * The selector's colour for the view's current drawable state.
 */
fun themeColorStateId(view: View, @ColorRes id: Int): Int =
    view.context.themeColorResource(id).let { it.getColorForState(view.drawableState, it.defaultColor) }

/**
 * ColorStateList.valueOf gives one colour for every state.
 */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

@JvmName("toColorStateListOf")
fun toColorStateList(color: Int) = color.toColorStateList()
