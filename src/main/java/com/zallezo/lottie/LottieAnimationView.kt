/*
 * Looks up Lottie's private autoPlay field once by reflection and makes it accessible; if that
 * fails, it logs the error and leaves the field null.
 */
package com.zallezo.lottie

import android.util.Log
import java.lang.reflect.Field

object LottieAnimationView {

    var autoPlayField: Field? = null

    init {
        try {
            autoPlayField = Class.forName("com.airbnb.lottie.LottieAnimationView")
                    .getDeclaredField("autoPlay")
            autoPlayField?.isAccessible = true
        } catch (e: Exception) {
            Log.e("ZallezoLoading","failed find field autoPlay ",e)
        }
    }

}
