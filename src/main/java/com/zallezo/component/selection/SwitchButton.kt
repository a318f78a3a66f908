package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch
import com.zallezo.zui_common.ktx.themeColorResource

/**
 * On/off switch of the kit; thumb and track take the kit's switch colours of the current theme.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialSwitch(context, attrs) {

    init {
        themeApply()
    }

    fun themeApply() {
        thumbTintList = themeColorResource(context, com.zallezo.theme.R.color.zallezo_switch_thumb_tint)
        trackTintList = themeColorResource(context, com.zallezo.theme.R.color.zallezo_switch_track_tint)
    }
}
