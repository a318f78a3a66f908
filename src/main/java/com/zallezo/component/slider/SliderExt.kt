/*
 * Provides slider helpers: tinting every layer of a Lottie animation with one colour filter,
 * mapping a 0–1 progress fraction onto an IntRange value, and an Int.MIN_VALUE sentinel for unset
 * values.
 */
package com.zallezo.component.slider

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Default animation duration
 */
const val MOVE_TO_SELECT_ITEM_DURATION = 150L

const val VALUE_NOT_SET = Int.MIN_VALUE

fun LottieDrawable.brightnessColorFilter(@ColorInt color: Int) {
    val simpleColorFilter = SimpleColorFilter(color)
    // The "**" key path matches every layer, so the filter applies to the whole animation.
    val keyPath = KeyPath("**")
    val callback = LottieValueCallback<ColorFilter>(simpleColorFilter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
}


/**
 * For 10..20 at progress 0.5, index 5 gives 15; the clamp keeps progress 1 on a single-value range
 * at index 0.
 */
fun IntRange.getValue(progress: Float) = elementAt((progress * length()).roundToInt().coerceAtMost(endInclusive - start))


fun IntRange.length() = max(endInclusive - start, 1)

fun Int.valueSet(): Boolean = this != VALUE_NOT_SET
