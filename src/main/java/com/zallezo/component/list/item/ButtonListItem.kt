/*
 * A list row that puts a ZallezoButton before the title inherited from ListItem. init inflates the
 * button layout and applies text, icon and start margin from XML. onFinishInflate then pins the
 * button to the start, moves the title after it, and hands accessibility and clicks to the button.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.zui_common.ktx.getDimen

class ButtonListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ListItem(context, attrs) {

    /**
     * First read happens in init right after inflate; NONE skips locking, as views are used on the
     * main thread.
     */
    val button by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ZallezoButton>(R.id.button)
    }

    /**
     * Declared above init, so its = 0 runs first and does not overwrite the value read there.
     */
    private var itemStartMargin: Int = 0

    init {
        inflate(context, R.layout.zallezo_list_with_button_item, this)
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).let {
            button.setText(it.getString(R.styleable.ZallezoList_listButtonText))
            button.setIcon(it.getDrawable(R.styleable.ZallezoList_listButtonIcon))
            itemStartMargin = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem).run { getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0).also { recycle() } }
            it.recycle()
        }
    }

    /**
     * Runs after the XML children exist, so title can be re-anchored. The button is pinned to the
     * parent start and centred vertically. Its marginStart is zallezo_list_margin_start plus
     * itemStartMargin, for example 24 + 8 = 32 px.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        button.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin
            }
        }
        title.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                // startToStart is cleared so the startToEnd link to the button is the one that
                // holds.
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = button.id
                marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
            }
        }
        // Copied once here, so later title changes do not reach the button; the title is hidden so
        // screen readers announce the row once.
        button.contentDescription = title.text
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        setOnClickListener {
            button.performClick()
        }
    }

    /**
     * Runs the base theme pass, then the button's own.
     */
    override fun themeApply() {
        super.themeApply()
        button.themeApply()
    }

}
