/*
 * Adds a vertical segment control as a full-width row under the title and summary of a list item.
 * onFinishInflate needs the inherited title and summary views to exist. It frees the summary from
 * the bottom edge, adds the segments, and adds a bottom barrier over title and summary. It then
 * pins the segments between that barrier and the parent bottom. themeApply restyles the segments
 * before the base item.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.doAfterTextChanged
import com.zallezo.component.R
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.zui_common.ktx.getDimen

class ListItemWithSegmentVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    /**
     * Built from the same attrs as the row. The fixed id lets layout constraints refer to it.
     */
    val segments: ZallezoSegementVertical = ZallezoSegementVertical(context, attrs).apply {
        id = R.id.list_segment_id
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        (title.layoutParams as LayoutParams).apply {
            topMargin = getDimen(context, R.dimen.zallezo_list_segments_item_title_top)
            title.layoutParams = this
        }

        (summary.layoutParams as LayoutParams).apply {
            // Unsetting the summary's bottom anchor frees the bottom edge, so the segments can sit
            // between the text and the parent bottom.
            bottomToBottom = LayoutParams.UNSET
            summary.layoutParams = this
        }

        // Must run before the layoutParams cast below, because a view created in code has no
        // layout params until it is added to a parent.
        addView(segments)

        // The barrier follows whichever of title or summary ends lower, so the segments never
        // overlap the taller text.
        val barrier = Barrier(context).apply {
            id = generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }

        addView(barrier)

        // The segments carry the title as their spoken label and the title itself is hidden, so
        // the row is announced once. The label follows the title's text as it changes.
        segments.contentDescription = title.text
        title.doAfterTextChanged { segments.contentDescription = title.text }
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO


        (segments.layoutParams as LayoutParams).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            topToBottom = barrier.id
            marginStart = getDimen(context, R.dimen.zallezo_list_margin_start)
            bottomMargin = getDimen(context, R.dimen.zallezo_list_bottom)
            topMargin = getDimen(context, R.dimen.zallezo_list_top)
            marginEnd = getDimen(context, R.dimen.zallezo_list_margin_start)
            // MATCH_CONSTRAINT with start and end tied to the parent makes the segments fill the
            // width between the two start-margin insets.
            width = LayoutParams.MATCH_CONSTRAINT
            segments.layoutParams = this
        }



    }

    override fun themeApply() {
        segments.themeApply()
        super.themeApply()
    }

}
