/*
 * Loads raw Lottie compositions asynchronously and passes each loaded result to the callback as a
 * new LottieDrawable, set either to loop or to play once. The callback runs later, inside the
 * listener, not before these functions return.
 */
@file:JvmName("ZallezoBrightnessKt")

package com.zallezo.lottie

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

fun Context.brightnessDrawable(callback: (LottieDrawable) -> Unit) {
    LottieCompositionFactory.fromRawRes(this, R.raw.brightness).addListener {
        // Each load builds a new drawable, so callers never share playback state.
        callback(LottieDrawable().apply {
            setComposition(it)
            repeatCount = LottieDrawable.INFINITE
        })
    }
}

fun Context.brightnessAutoDrawable(callback: (LottieDrawable) -> Unit) {
    LottieCompositionFactory.fromRawRes(this, R.raw.brightness_auto).addListener {
        callback(LottieDrawable().apply {
            setComposition(it)
            repeatCount = LottieDrawable.INFINITE
        })
    }
}

fun Context.soundWaveDrawable(callback: (LottieDrawable) -> Unit) {
    LottieCompositionFactory.fromRawRes(this, R.raw.soundwave).addListener {
        callback(LottieDrawable().apply {
            setComposition(it)
            repeatCount = LottieDrawable.INFINITE
        })
    }
}

/**
 * General form that takes any raw resource id; each call starts its own load.
 */
fun Context.toggleEffectDrawable(@RawRes rawId: Int, callback: (LottieDrawable) -> Unit) {
    LottieCompositionFactory.fromRawRes(this, rawId).addListener {
        callback(LottieDrawable().apply {
            setComposition(it)
            // A repeatCount of 0 means no repeats, so the animation plays once and stops.
            repeatCount = 0  // 仅播放一次
        })
    }
}

/**
 * Same loader as toggleEffectDrawable, except that it loops the given raw resource forever.
 */
fun Context.toggleEffectRepeat(@RawRes rawId: Int, callback: (LottieDrawable) -> Unit) {
    LottieCompositionFactory.fromRawRes(this, rawId).addListener {
        callback(LottieDrawable().apply {
            setComposition(it)
            repeatCount = LottieDrawable.INFINITE
        })
    }
}
