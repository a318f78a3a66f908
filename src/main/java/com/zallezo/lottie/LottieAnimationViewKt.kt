/*
 * Writes the reflected autoPlay field on a Lottie view; it does nothing if the lookup failed and
 * logs errors when setting.
 */
@file:JvmName("LottieAnimationViewKt")

package com.zallezo.lottie

import android.util.Log

fun com.airbnb.lottie.LottieAnimationView.setAutoPlay(autoPlay: Boolean) {
    try {
        LottieAnimationView.autoPlayField?.set(this, autoPlay)
    } catch (e: Exception) {
        Log.e("ZallezoLoading","failed setAutoPlay ",e)
    }
}
