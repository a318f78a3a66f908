/*
 * Builds a list item with two toggle buttons from an inflated layout, placed below the title and
 * summary. The constructor inflates the layout and reads each button's text and icon from the
 * ZallezoListItem attributes. setEnabled passes the enabled state to both buttons and dims the
 * title. onFinishInflate drops the summary's bottom constraint and hangs the first button from a
 * barrier under the title and summary.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimen
import kotlin.LazyThreadSafetyMode

class ListItemWithToggleButtons2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    /**
     * The lookup is deferred until the layout is inflated in init, and NONE skips locking, so it
     * should only be used on the UI thread.
     */
    val toggleButton1 by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ZallezoToggleButton>(
            R.id.button1
        )
    }


    val toggleButton2 by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ZallezoToggleButton>(
            R.id.button2
        )
    }

    private var itemStartMargin: Int = 0

    init {
        inflate(context, R.layout.zallezo_list_with_toggle_button2_item, this)
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
            .apply {
                toggleButton1.setText(getString(R.styleable.ZallezoListItem_toggleText1))
                toggleButton1.setIcon(getDrawable(R.styleable.ZallezoListItem_toggleIcon1))
                toggleButton2.setText(getString(R.styleable.ZallezoListItem_toggleText2))
                toggleButton2.setIcon(getDrawable(R.styleable.ZallezoListItem_toggleIcon2))
                itemStartMargin =
                    getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
                // Every attribute is read before recycle, since the TypedArray is invalid
                // afterwards.
                recycle()
            }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        toggleButton1.isEnabled = enabled
        toggleButton2.isEnabled = enabled
        // When disabled, the title fades to 40% opacity, so the row looks inactive as well as
        // ignoring taps on the buttons.
        title.alpha = if (enabled) 1f else .4f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //调整标题和摘要布局参数
        title.updateLayoutParams<LayoutParams> { topMargin = context.getDimen(R.dimen.zallezo_list_segments_item_title_top) }
        // With the summary no longer pinned at the bottom, the button row can sit below it.
        summary.updateLayoutParams<LayoutParams> { bottomToBottom = View.NO_ID }

        // Buttons sit below whichever of title and summary ends lower
        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        // Only the first button is moved here, and the second button keeps whatever constraints
        // the inflated layout gives it.
        toggleButton1.updateLayoutParams<LayoutParams> {
            topToTop = barrier.id
            topMargin = context.getDimen(R.dimen.zallezo_list_top)
        }
    }
}
