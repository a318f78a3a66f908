package com.market.constant

/**
 * Holds a fixed array of package names with a single entry, the Google text-to-speech engine.
 */
object SpecialApplicationConstant {

    val SPECIAL_APP = arrayOf(
        "com.google.android.tts" //TTS引擎
    )
}
