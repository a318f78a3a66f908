/*
 * Each function forwards to the receiver form of the same helper. Where a forwarder and an
 * extension would compile to the same static signature, JvmName gives the extension a distinct
 * name.
 */
package com.zallezo.zui_common.ktx

import android.content.Context
import android.view.View

/**
 * Plain-call forms of the receiver helpers beside them.
 */
fun getDimen(context: Context, dimenRes: Int) = context.getDimen(dimenRes)

fun getDp(value: Int) = value.dp

@JvmName("getDpOf")
fun Int.getDp() = dp

fun getDpf(value: Int) = value.dpf

fun getViewRect(view: View) = view.viewRect

@JvmName("getViewRectOf")
fun View.getViewRect() = viewRect

fun logDebug(view: View, message: String): Unit = view.logDebug(message)

/**
 * The named argument message cannot select this function, which has no parameter by that name, so
 * the call goes to a one-argument overload.
 */
@JvmName("logDebugTag")
fun View.logDebug(tag: String, vararg none: Unit): Unit = logDebug(message = tag)

fun getDrawableOrNull(context: Context, id: Int?) = context.getDrawableOrNull(id)

fun dimensionFromAttribute(context: Context, themeAttrId: Int) = context.dimensionFromAttribute(themeAttrId)

fun getValue(range: IntRange, progress: Float) = range.getValue(progress)
