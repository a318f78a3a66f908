/*
 * Puts a full-width horizontal slider under the title and summary of a list item, following the
 * same steps as the segment rows. onFinishInflate lowers the title, frees the summary from the
 * bottom edge, and adds the slider. It makes the hidden title the slider's accessibility label,
 * then pins the slider below a bottom barrier over title and summary. themeApply restyles the
 * slider before the base item.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import com.zallezo.component.R
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimen

class ListItemWithSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    val slider: ZallezoHorizontalSlider = ZallezoHorizontalSlider(context, attrs).apply {
        id = R.id.list_slider_id
    }



    override fun onFinishInflate() {
        super.onFinishInflate()

        (title.layoutParams as LayoutParams).apply {
            topMargin = getDimen(context,R.dimen.zallezo_list_segments_item_title_top)
            title.layoutParams = this
        }

        (summary.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.UNSET
            summary.layoutParams = this
        }

        // Added before its layoutParams are cast below, since a view built in code has no layout
        // params until it has a parent.
        addView(slider)

        // The title is hidden from accessibility and serves as the slider's label instead.
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // labelFor only needs the slider's id, which was set at construction, so the order
        // relative to addView does not matter here.
        title.labelFor = slider.id

        val barrier = Barrier(context).apply {
            id = generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }

        addView(barrier)



        (slider.layoutParams as LayoutParams).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            // A bottom barrier is a zero-height line at the lower text edge, so aligning to its
            // top places the slider just below the text, the same as topToBottom would.
            topToTop = barrier.id
            marginStart = getDimen(context, R.dimen.zallezo_list_margin_start)
            marginEnd = getDimen(context, R.dimen.zallezo_list_margin_start)
            bottomMargin = getDimen(context, R.dimen.zallezo_list_bottom)
            topMargin = getDimen(context, R.dimen.zallezo_list_top)
            width = LayoutParams.MATCH_CONSTRAINT
            slider.layoutParams = this
        }

    }

    override fun themeApply() {
        slider.themeApply()
        super.themeApply()
    }

}
