/*
 * Wraps the brightnessColorFilter extension of LottieDrawable as a plain two-argument function.
 */
package com.zallezo.component.slider

import com.airbnb.lottie.LottieDrawable

fun brightnessColorFilter(drawable: LottieDrawable, color: Int) = drawable.brightnessColorFilter(color)
