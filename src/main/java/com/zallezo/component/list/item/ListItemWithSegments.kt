/*
 * Adds a toggle that holds either a horizontal or a vertical segment control below the title and
 * summary of a list item, using the same barrier layout as the other list rows. The title is
 * removed from accessibility, and its text becomes the content description of whichever segment
 * the toggle currently holds. setTitle refreshes that text after a post. setDirection swaps the
 * margin set, and setEnabled dims the title. Clicks on the disabled segments are forwarded to a
 * listener stored on this row.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import com.zallezo.component.R
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.component.toggle.ZallezoToggle
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDp

/**
 * 带segment的item
 */
class ListItemWithSegments @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    private var disabledOnClickListener: (() -> Unit)? = null

    /**
     * The forwarding lambda reads the field when a click happens, so a later call swaps the
     * behaviour. Passing null leaves the forwarder registered but makes it do nothing.
     */
    fun setDisabledOnClickListener(listener: (() -> Unit)? = null) {
        this.disabledOnClickListener = listener
        segments.setDisabledOnclickListener {
            disabledOnClickListener?.invoke()
        }
    }

    /**
     * Although declared below the function, this initializer still runs during construction,
     * before onFinishInflate uses the toggle.
     */
    val segments: ZallezoToggle = ZallezoToggle(context, attrs).apply {
        id = R.id.list_segment_id
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        (title.layoutParams as LayoutParams).apply {
            topMargin = getDimen(context, R.dimen.zallezo_list_segments_item_title_top)
            title.layoutParams = this
        }

        (summary.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.UNSET
            summary.layoutParams = this
        }

        addView(segments)

        val barrier = Barrier(context).apply {
            id = generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }

        addView(barrier)

        segments.binding.let {
            // If the toggle holds neither segment type, no label is set, because the when has no
            // else branch.
            when (segments.segement) {
                is ZallezoSegementHorizontal -> {
                    it.zallezoSegementHorizontal.contentDescription = title.text
                }

                is ZallezoSegementVertical -> {
                    it.zallezoSegementVertical.contentDescription = title.text
                }
            }
        }

        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // Clears any padding on the toggle, so only the margins set below control its spacing from
        // the row edges.
        segments.setPadding(0, 0, 0, 0)

        (segments.layoutParams as LayoutParams).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            topToBottom = barrier.id
            marginStart = getDimen(context, R.dimen.zallezo_list_margin_start)
            bottomMargin = getDimen(context, R.dimen.zallezo_list_segments_bottom)
            // These segment-specific dimens differ from the plain list top and bottom used by the
            // vertical-only row. setDirection later overrides them.
            topMargin = getDimen(context, R.dimen.zallezo_list_segments_top)
            marginEnd = getDimen(context, R.dimen.zallezo_list_margin_start)
            width = LayoutParams.MATCH_CONSTRAINT
            segments.layoutParams = this
        }



    }

    override fun setTitle(text: CharSequence?) {
        super.setTitle(text)
        // Deferred with post, so the label is read from title only after super.setTitle and any
        // work queued before it have run.
        post {
            segments.binding.let {
                when (segments.segement) {
                    is ZallezoSegementHorizontal -> {
                        it.zallezoSegementHorizontal.contentDescription = title.text
                    }

                    is ZallezoSegementVertical -> {
                        it.zallezoSegementVertical.contentDescription = title.text
                    }
                }
            }
        }
    }

    fun setDirection(direction: Int) {
        segments.setDirection(direction)
        // A direction of 1 gives 30dp bottom, 30dp start and 24dp top margins. Any other value
        // gives 20dp, 40dp and 14dp. marginEnd keeps the dimen set in onFinishInflate either way.
        if (segments.getDirection == 1) {
            (segments.layoutParams as LayoutParams).apply {
                bottomMargin = 30.getDp()
                marginStart = 30.getDp()
                topMargin = 24.getDp()
                segments.layoutParams = this
            }
        } else {
            (segments.layoutParams as LayoutParams).apply {
                bottomMargin = 20.getDp()
                marginStart = 40.getDp()
                topMargin = 14.getDp()
                segments.layoutParams = this
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        segments.isEnabled = enabled
        // Only the title is dimmed, to 0.4 alpha. The summary keeps its opacity, and the segments
        // rely on isEnabled.
        title.alpha = if (enabled) {
            1f
        } else {
            0.4f
        }
    }


    override fun themeApply() {
        segments.themeApply()
        // The row background is reset from the drawable before the base theming runs.
        background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)
        super.themeApply()
    }

}
