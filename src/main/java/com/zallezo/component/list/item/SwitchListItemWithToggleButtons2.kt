/*
 * Builds a switch list item with two toggle buttons laid out below the inherited switch, title and
 * summary. The init block inflates the two-button layout into this view and copies each button's
 * text and icon from the ZallezoListItem attributes. onFinishInflate then frees the switch's
 * bottom, adds a bottom barrier over switch, title and summary, and hangs the first button under
 * it. Touches above the buttons' band go through the inherited interception, and touches lower
 * down are left to the buttons.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

class SwitchListItemWithToggleButtons2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchListItem(context, attrs) {
    /**
     * Looked up on first access in the layout inflated by init; NONE mode skips locking, so access
     * must stay on one thread.
     */
    val toggleButton1 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button1) }
    val toggleButton2 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button2) }

    init {
        // Must run before the attributes are applied, because the first access to the lazy buttons
        // searches this inflated layout.
        inflate(context, R.layout.zallezo_list_with_toggle_button2_item, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
        with(toggleButton1) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText1))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon1))
        }
        with(toggleButton2) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText2))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon2))
        }
        // The typed array must not be read after recycling.
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //解除布局约束
        val sw = switch.layoutParams as ConstraintLayout.LayoutParams
        sw.topMargin = getDimen(context, R.dimen.zallezo_list_switch_item_top_margin)
        sw.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        switch.layoutParams = sw
        val barrier = Barrier(context)
        // A fresh id lets toggleButton1 name the barrier as its constraint target.
        barrier.id = generateViewId()
        barrier.type = Barrier.BOTTOM
        // The barrier follows the lowest of the three bottoms, so a tall summary pushes the
        // buttons down.
        barrier.setReferencedIds(intArrayOf(switch.id, title.id, summary.id))
        addView(barrier)
        switch.contentDescription = title.text//开关的无障碍播报使用标题文本
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        val toggle1 = toggleButton1.layoutParams as ConstraintLayout.LayoutParams
        // Only toggleButton1 is attached to the barrier here.
        toggle1.topToTop = barrier.id
        toggle1.topMargin = getDimen(context, R.dimen.zallezo_list_top)
        toggleButton1.layoutParams = toggle1
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Example: if the first button's top is 120 px and the dimension is 16 px, a touch at y
        // 100 uses normal interception, while y 110 returns false and reaches the buttons.
        if (ev.y < getViewRect(toggleButton1).top - getDimen(context, R.dimen.zallezo_list_top))
            return super.onInterceptTouchEvent(ev)
        return false
    }

    @CallSuper
    override fun themeApply() {
        // Buttons are themed first, and super.themeApply restyles the inherited views last.
        toggleButton1.themeApply()
        toggleButton2.themeApply()
        super.themeApply()
    }
}
