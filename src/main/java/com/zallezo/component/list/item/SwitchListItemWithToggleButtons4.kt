/*
 * Builds a switch list item with four toggle buttons stacked below the inherited switch, title and
 * summary. The init block inflates the four-button layout and copies text and icon attributes 1 to
 * 4 into the matching buttons. onFinishInflate frees the switch's bottom, creates a bottom barrier
 * over switch, title and summary, and constrains the first button's top to it. Interception is
 * limited to touches above the first button's top less a margin, so the buttons get their own
 * presses. themeApply restyles all four buttons, then the inherited views.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

class SwitchListItemWithToggleButtons4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchListItem(context, attrs) {
    /**
     * Resolved from the inflated layout on first use; NONE mode does no locking, so all access
     * must come from one thread.
     */
    val toggleButton1 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button1) }
    val toggleButton2 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button2) }
    val toggleButton3 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button3) }
    val toggleButton4 by lazy(LazyThreadSafetyMode.NONE) { findViewById<ZallezoToggleButton>(R.id.button4) }

    init {
        // Inflation comes first because the lazy lookups below need these button ids in the
        // hierarchy.
        inflate(context, R.layout.zallezo_list_with_toggle_button4_item, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
        with(toggleButton1) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText1))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon1))
        }
        with(toggleButton2) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText2))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon2))
        }
        with(toggleButton3) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText3))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon3))
        }
        with(toggleButton4) {
            setText(array.getString(R.styleable.ZallezoListItem_toggleText4))
            setIcon(array.getDrawable(R.styleable.ZallezoListItem_toggleIcon4))
        }
        // Releases the typed array; every attribute read must happen before this line.
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //解除布局约束
        val sw = switch.layoutParams as ConstraintLayout.LayoutParams
        // Once the bottom constraint is removed, the switch is held only from the top, so this
        // margin sets its vertical place.
        sw.topMargin = getDimen(context, R.dimen.zallezo_list_switch_item_top_margin)
        sw.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        switch.layoutParams = sw

        val barrier = Barrier(context)
        // The generated id is what toggle1.topToTop points at; without it the constraint has no
        // target.
        barrier.id = generateViewId()
        barrier.type = Barrier.BOTTOM
        // The barrier tracks whichever of switch, title or summary ends lowest, so the button
        // block never overlaps them.
        barrier.setReferencedIds(intArrayOf(switch.id, title.id, summary.id))
        addView(barrier)

        val toggle1 = toggleButton1.layoutParams as ConstraintLayout.LayoutParams
        // Only the first button is anchored to the barrier here.
        toggle1.topToTop = barrier.id
        toggle1.topMargin = getDimen(context, R.dimen.zallezo_list_top)
        toggleButton1.layoutParams = toggle1
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Example: first button top 200 px and dimension 16 px gives a limit of 184, so a touch at
        // y 150 may be intercepted and one at y 190 returns false.
        if (ev.y < getViewRect(toggleButton1).top - getDimen(context, R.dimen.zallezo_list_top))
            return super.onInterceptTouchEvent(ev)
        return false
    }

    @CallSuper
    override fun themeApply() {
        // All four buttons are themed before super.themeApply runs.
        toggleButton1.themeApply()
        toggleButton2.themeApply()
        toggleButton3.themeApply()
        toggleButton4.themeApply()
        super.themeApply()
    }
}
