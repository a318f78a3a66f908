/*
 * Builds a list row with five toggle buttons below its title and summary. The init block inflates
 * the layout and copies each button's text and icon from the matching ZallezoListItem attributes.
 * onFinishInflate lowers the title, frees the summary from the bottom edge and hangs the first
 * button under a barrier set at the lower of the title and summary. The row takes touches only
 * above the buttons, and themeApply styles every button before the row itself.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

class ListItemWithToggleButtons5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListItem(context, attrs) {

    /**
     * Each button is looked up on first access, without locking, so no button may be read before
     * the inflate call in init.
     */
    val toggleButton1: ZallezoToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button1) }
    val toggleButton2: ZallezoToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button2) }
    val toggleButton3: ZallezoToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button3) }
    val toggleButton4: ZallezoToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button4) }
    val toggleButton5: ZallezoToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button5) }
    init {
        inflate(context, R.layout.zallezo_list_with_toggle_button5_item, this)
        // When attrs is null or an attribute is missing, getString and getDrawable return null,
        // and the button gets that null.
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem).run {
            toggleButton1.text = getString(R.styleable.ZallezoListItem_toggleText1)
            toggleButton1.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon1)
            toggleButton2.text = getString(R.styleable.ZallezoListItem_toggleText2)
            toggleButton2.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon2)
            toggleButton3.text = getString(R.styleable.ZallezoListItem_toggleText3)
            toggleButton3.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon3)
            toggleButton4.text = getString(R.styleable.ZallezoListItem_toggleText4)
            toggleButton4.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon4)
            toggleButton5.text = getString(R.styleable.ZallezoListItem_toggleText5)
            toggleButton5.icon = getDrawable(R.styleable.ZallezoListItem_toggleIcon5)

            // The TypedArray is returned once all ten values are read, so it must not be touched
            // after this.
            recycle()
        }
    }

    /**
     * The framework calls this only for rows inflated from XML, so a row built in code keeps the
     * base constraints and gets no barrier.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        title.updateLayoutParams<LayoutParams> {
            topMargin = context.getDimen(R.dimen.zallezo_list_segments_item_title_top)
        }
        summary.updateLayoutParams<LayoutParams> {
            // summary不再贴住底部
            bottomToBottom = LayoutParams.UNSET
        }
        // A BOTTOM barrier follows whichever of title and summary ends lower, so a taller summary
        // pushes the buttons down. The generated id lets the constraint below refer to it.
        val barrier = Barrier(context).apply {
            id = generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)
        toggleButton1.updateLayoutParams<LayoutParams> {
            // topToTop不依赖Title和summary，而依赖于它们之中较低的那个view的底部（barrier）
            topToTop = barrier.id
            // onInterceptTouchEvent subtracts this same dimension to find where the buttons' touch
            // area begins.
            topMargin = context.getDimen(R.dimen.zallezo_list_top)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The row intercepts only touches above the button row's top minus the zallezo_list_top gap.
        // If that top is 200 and the gap is 24, only y < 176 can be intercepted. Below that, &&
        // skips super and the buttons get the touch.
        return (ev.y < toggleButton1.getViewRect().top - context.getDimen(R.dimen.zallezo_list_top) && super.onInterceptTouchEvent(ev))
    }

    /**
     * The buttons are themed first, then the base row.
     */
    override fun themeApply() {
        toggleButton1.themeApply()
        toggleButton2.themeApply()
        toggleButton3.themeApply()
        toggleButton4.themeApply()
        toggleButton5.themeApply()
        super.themeApply()
    }
}
