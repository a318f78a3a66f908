/*
 * Loading view that picks the night or light animation from the current UI mode and loops it. When
 * the configuration changes, it reloads the matching animation and resumes playback if it was
 * running.
 */
package com.zallezo.lottie

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.airbnb.lottie.LottieDrawable

class ZallezoLoadingInfiniteView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        imageAssetsFolder = "images"
        if (isNight()) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        repeatCount = LottieDrawable.INFINITE
        setAutoPlay(true)
    }

    private fun isNight(): Boolean {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so
        // undefined or non-night modes count as light.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Read before the composition is swapped, so only a view that was already playing gets
        // restarted afterwards.
        val isPlay = isAnimating
        if (isNight()) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        if (isPlay) {
            playAnimation()
        }
    }
}
