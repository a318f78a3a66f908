/*
 * View that plays the ripple raw animation once, since repeatCount is 0, and sets it to auto-play.
 */
package com.zallezo.lottie

import android.content.Context
import android.util.AttributeSet

class ZallezoRippleView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        imageAssetsFolder = "images"
        setAnimation(R.raw.ripple)
        repeatCount = 0
        setAutoPlay(true)
    }
}
