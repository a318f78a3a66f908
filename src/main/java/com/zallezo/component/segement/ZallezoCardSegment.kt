/*
 * LinearLayout that inflates one TextView card per segmentDataArray entry, each with an equal
 * share of the width. A tap marks only the tapped card as selected and calls themeApply.
 * themeApply repaints the container from colorCardSegmentBackground, the selected card from
 * colorCardSegment and the other cards transparent. No card is selected until the first tap, and
 * no listener is told of the choice.
 */
package com.zallezo.component.segement

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.themeColor

/**
 * Card-style segment: one text card per entry of segmentDataArray, a tap selects one card.
 */
class ZallezoCardSegment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoSegment).run {
            getTextArray(R.styleable.ZallezoSegment_segmentDataArray)?.forEach { text ->
                val item = LayoutInflater.from(context)
                    .inflate(R.layout.zallezo_toggle_item_text_layout, this@ZallezoCardSegment, false) as TextView
                item.text = text
                item.setOnClickListener { v ->
                    children.forEach { it.isSelected = it == v }
                    themeApply()
                }
                // Zero width with weight 1 splits the row equally among the cards.
                addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            recycle()
        }
        themeApply()
    }

    fun themeApply() {
        setBackgroundColor(themeColor(context, com.zallezo.theme.R.attr.colorCardSegmentBackground))
        val selected = themeColor(context, com.zallezo.theme.R.attr.colorCardSegment)
        children.forEach { it.setBackgroundColor(if (it.isSelected) selected else Color.TRANSPARENT) }
    }
}
