package com.zallezo.zui_common.ktx

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 范围长度
 */
fun IntRange.length(): Int = max(endInclusive - start, 1)

/**
 * 进度转换
 */
fun IntRange.getValue(progress: Float): Int = this.elementAt(
    (progress * (endInclusive - start)).roundToInt()
)
