/*
 * View that plays the ios_loading raw animation with its images from the "images" asset folder,
 * loops it forever and sets it to auto-play.
 */
package com.zallezo.lottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieDrawable

class ZallezoIosLoadingView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        imageAssetsFolder = "images"
        setAnimation(R.raw.ios_loading)
        repeatCount = LottieDrawable.INFINITE
        setAutoPlay(true)
    }
}
