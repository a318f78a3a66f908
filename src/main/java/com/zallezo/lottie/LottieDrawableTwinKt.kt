/*
 * Each function passes its arguments unchanged to the Context extension of the same name, with the
 * context moved from receiver to first parameter. The callback is handed on as is and receives the
 * LottieDrawable.
 */
package com.zallezo.lottie

import android.content.Context
import com.airbnb.lottie.LottieDrawable

/**
 * Plain-call forms of the Context helpers in ZallezoBrightnessKt.
 */
fun brightnessDrawable(context: Context, callback: (LottieDrawable) -> Unit) = context.brightnessDrawable(callback)

fun soundWaveDrawable(context: Context, callback: (LottieDrawable) -> Unit) = context.soundWaveDrawable(callback)

fun toggleEffectDrawable(context: Context, rawId: Int, callback: (LottieDrawable) -> Unit) =
    context.toggleEffectDrawable(rawId, callback)
