/*
 * Builds a list row with the title and summary on top and one full-width ZallezoButton below them.
 * init inflates the layout and fills the button from the toggleText1 and toggleIcon1 attributes.
 * onFinishInflate anchors the button under a barrier set at the lower of the title and summary,
 * and moves the title's accessible text onto the button. setEnabled and themeApply are passed on
 * to the button, and the row takes touches only above it.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

/**
 * 列表内置按钮：title与summary在上，按钮通栏放在它们下方
 */
open class SingleButtonListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListItem(context, attrs) {
    val zallezoButton: ZallezoButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button1) }

    init {
        inflate(context, R.layout.zallezo_list_with_real_button_item, this)
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem).run {
            // This reads the same attribute names the toggle rows use for their first button.
            zallezoButton.text = getString(R.styleable.ZallezoListItem_toggleText1)
            zallezoButton.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon1)
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling the row also disables the button, so it cannot be pressed alone.
        zallezoButton.setEnabled(enabled)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        title.updateLayoutParams<LayoutParams> {
            topMargin = context.getDimen(R.dimen.zallezo_list_segments_item_title_top)
        }
        summary.updateLayoutParams<LayoutParams> {
            // summary不再贴住底部
            bottomToBottom = LayoutParams.UNSET
        }
        val barrier = Barrier(context).apply {
            id = generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)
        // The button is stretched between the parent's edges, sits below the barrier, and is held
        // to the bottom with zallezo_list_bottom.
        zallezoButton.updateLayoutParams<LayoutParams> {
            // topToBottom不依赖Title和summary，而依赖于它们之中较低的那个view的底部（barrier）
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = barrier.id
            marginStart = context.getDimen(R.dimen.zallezo_list_margin_start)
            bottomMargin = context.getDimen(R.dimen.zallezo_list_bottom)
            topMargin = context.getDimen(R.dimen.zallezo_list_top)
            marginEnd = context.getDimen(R.dimen.zallezo_list_margin_start)
            // A width of 0 combined with start and end constraints makes the button fill the space
            // between the two margins.
            width = 0
        }
        // The title text is copied only once, here, so changing the title later does not update
        // the button's description.
        zallezoButton.contentDescription = title.text
        // The title is hidden from accessibility services, so its text is announced only through
        // the button.
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The row intercepts only above the button's top minus zallezo_list_bottom. Below that,
        // super is skipped so the button gets the touch.
        return (ev.y < zallezoButton.getViewRect().top - context.getDimen(R.dimen.zallezo_list_bottom) && super.onInterceptTouchEvent(
            ev
        ))
    }

    override fun themeApply() {
        // The button is themed before the row, the same order the toggle rows use.
        zallezoButton.themeApply()
        super.themeApply()
    }
}
