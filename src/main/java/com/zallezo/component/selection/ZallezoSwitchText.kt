/*
 * A text view whose only change is the class name it reports to accessibility services.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class ZallezoSwitchText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
):MaterialTextView(context, attrs) {

    /**
     * Returns a fixed name to accessibility services.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "ZallezoSwitchText";
    }
}
