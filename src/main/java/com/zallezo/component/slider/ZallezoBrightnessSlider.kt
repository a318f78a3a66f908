package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet

/**
 * Material slider in the theme's slider colours, as [ZallezoSectionSlider].
 */
class ZallezoBrightnessSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoSectionSlider(context, attrs)
