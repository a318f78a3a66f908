/*
 * View that loops the soundwave raw animation forever, loads its images from "images" and sets it
 * to auto-play; soundWaveDrawable uses the same resource.
 */
package com.zallezo.lottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieDrawable

class ZallezoPlayView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        imageAssetsFolder = "images"
        setAnimation(R.raw.soundwave)
        repeatCount = LottieDrawable.INFINITE
        setAutoPlay(true)
    }
}
