/*
 * Extends the Material TabLayout so it has a transparent background and linear indicator animation
 * (mode 0), and adds a method that resizes the selected-tab indicator's current bounds to a given
 * width.
 */
package com.zallezo.component.tab

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class ZallezoTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {
    init {
        setBackgroundColor(0)
        setTabIndicatorAnimationMode(0)
    }

    fun setSelectedIndicatorWidth(width: Int) {
        val drawable = tabSelectedIndicator
        val bounds: Rect = drawable.bounds
        val indicatorWidth = bounds.right - bounds.left
        // Half the width difference, rounded: a 100-wide indicator set to 60 gives an offset of 20
        // per side, centered, and a larger width gives a negative offset that widens it.
        val offset = ((indicatorWidth - width) / 2.0 + 0.5).toInt()
        drawable.setBounds(bounds.left + offset, 0, bounds.right - offset, height)
        requestLayout()
    }

    fun voiceItemClick(index: Int) {

    }
}
