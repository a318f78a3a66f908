/*
 * LinearLayout that inflates one two-line item per segmentDataArray entry. The title comes from
 * that entry and the tip from segmentTipDataArray at the same index. Items share the width equally
 * at a fixed height taken from a dimension resource. A tap marks only the tapped item as selected
 * and calls themeApply, which paints the container with getSecondaryContainer and the selected
 * item with getSecondaryVariant; no listener is told.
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
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getSecondaryVariant
import com.zallezo.zui_common.ktx.getDimen

/**
 * Segment whose items show a title (segmentDataArray) over a tip (segmentTipDataArray); a tap
 * selects one item.
 */
class ZallezoMultiTextSegment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoSegment).run {
            val tips = getTextArray(R.styleable.ZallezoSegment_segmentTipDataArray)
            getTextArray(R.styleable.ZallezoSegment_segmentDataArray)?.forEachIndexed { i, title ->
                val item = LayoutInflater.from(context)
                    .inflate(R.layout.zallezo_toggle_item_multi_text_layout, this@ZallezoMultiTextSegment, false)
                item.findViewById<TextView>(R.id.zallezo_toggle_item_multi_line_title)?.text = title
                // A missing tip array, or one shorter than the titles, leaves that tip null.
                item.findViewById<TextView>(R.id.zallezo_toggle_item_multi_line_tip)?.text = tips?.getOrNull(i)
                item.setOnClickListener { v ->
                    children.forEach { it.isSelected = it == v }
                    themeApply()
                }
                addView(item, LayoutParams(0, context.getDimen(R.dimen.zallezo_segment_multi_text_segment_height), 1f))
            }
            recycle()
        }
        // Runs after the items exist so the first paint covers them; none is selected yet, so all
        // start transparent.
        themeApply()
    }

    fun themeApply() {
        setBackgroundColor(getSecondaryContainer())
        children.forEach { it.setBackgroundColor(if (it.isSelected) getSecondaryVariant() else Color.TRANSPARENT) }
    }
}
