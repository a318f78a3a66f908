package com.zallezo.zui_common.ktx

import android.view.View.MeasureSpec

/**
 * The spec's size when its mode is EXACTLY, else the default.
 */
fun Int.sizeWhenExactly(default: Int): Int =
    if (MeasureSpec.getMode(this) == MeasureSpec.EXACTLY) MeasureSpec.getSize(this) else default

@JvmName("sizeWhenExactlyOf")
fun sizeWhenExactly(spec: Int, default: Int) = spec.sizeWhenExactly(default)

fun Int.measureSpecBySize(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

@JvmName("measureSpecBySizeOf")
fun measureSpecBySize(size: Int) = size.measureSpecBySize()

/**
 * An EXACTLY spec is kept; any other becomes EXACTLY of size.
 */
fun Int.measureSpecWhenExactly(size: Int): Int =
    if (MeasureSpec.getMode(this) == MeasureSpec.EXACTLY) this else size.measureSpecBySize()

@JvmName("measureSpecWhenExactlyOf")
fun measureSpecWhenExactly(spec: Int, size: Int) = spec.measureSpecWhenExactly(size)
