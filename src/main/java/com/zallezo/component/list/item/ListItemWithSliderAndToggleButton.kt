/*
 * Builds a list item with a horizontal slider, created in code, next to a toggle button that comes
 * from an inflated layout, both placed under the title and summary. The constructor inflates the
 * layout and reads the toggle's text and icon, plus an extra start margin, from the
 * ZallezoListItem attributes. onFinishInflate then sets the constraints: a bottom barrier over the
 * title and summary anchors the slider, the slider fills the width up to the toggle, and the
 * toggle is centred on the slider. startMargin is set in init before onFinishInflate reads it.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimen
import kotlin.LazyThreadSafetyMode

class ListItemWithSliderAndToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    /**
     * The slider gets the item's own attrs, so slider attributes written on the item's XML tag
     * also style it. The id lets the toggle's constraints point at it.
     */
    val slider = ZallezoHorizontalSlider(context, attrs).apply {
        id = R.id.list_slider_id
    }
    /**
     * The lookup only works after the layout is inflated at the start of init. NONE skips locking,
     * so the view must only be touched from the UI thread.
     */
    val toggleButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ZallezoButton>(
            R.id.button1
        )
    }
    /**
     * This is a raw integer from itemStartMargin, defaulting to 0, and it is added unchanged to
     * the slider's pixel start margin. For example, a 16px dimen plus 8 gives 24px.
     */
    private var startMargin: Int = 0

    init {
        inflate(context, R.layout.zallezo_list_with_toggle_button_item, this)
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
            .apply {
                toggleButton.setText(getString(R.styleable.ZallezoListItem_toggleText1))
                toggleButton.setIcon(getDrawable(R.styleable.ZallezoListItem_toggleIcon1))
                startMargin =
                    getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
                // The TypedArray must not be read after recycle, so every attribute is fetched
                // before this line.
                recycle()
            }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //调整标题和摘要布局参数
        title.updateLayoutParams<LayoutParams> { topMargin = context.getDimen(R.dimen.zallezo_list_segments_item_title_top) }
        // Clearing the summary's bottom constraint frees the bottom of the item for the slider
        // row, which pins to the parent bottom instead.
        summary.updateLayoutParams<LayoutParams> { bottomToBottom = View.NO_ID }

        // The slider is added first so it has LayoutParams that updateLayoutParams can cast and
        // edit.
        addView(slider)
        // Slider sits below whichever of title and summary ends lower
        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        slider.updateLayoutParams<LayoutParams> {
            startToStart = LayoutParams.PARENT_ID
            // This is paired with the toggle's startToEnd on the slider, so the two views are
            // linked horizontally in both directions.
            endToStart = toggleButton.id
            topToTop = barrier.id
            marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + startMargin
            bottomToBottom = LayoutParams.PARENT_ID
            bottomMargin = context.getDimen(R.dimen.zallezo_list_bottom)
            topMargin = context.getDimen(R.dimen.zallezo_list_top)
            // A width of 0 means match constraints, so the slider stretches between the parent
            // start and the toggle's start edge.
            width = 0
        }

        toggleButton.updateLayoutParams<LayoutParams> {
            startToEnd = slider.id
            endToEnd = LayoutParams.PARENT_ID
            // Constraining the toggle's top and bottom to the slider centres it vertically on the
            // slider.
            topToTop = slider.id
            bottomToBottom = slider.id
            marginStart = context.getDimen(R.dimen.zallezo_list_slider_toggle_margin_start)
            marginEnd = context.getDimen(R.dimen.zallezo_list_margin_start)
        }

    }
}
