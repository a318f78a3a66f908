/*
 * View that plays the loading raw animation once, with no repeats, at 0.5 speed, and does not set
 * auto-play here.
 */
package com.zallezo.lottie

import android.content.Context
import android.util.AttributeSet

class ZallezoLoadingView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    companion object {
        private const val speedValue = 0.5F
    }

    init {
        imageAssetsFolder = "images"
        setAnimation(R.raw.loading)
        repeatCount = 0
        speed = speedValue
    }
}
