/*
 * A list row with a MaterialSwitch at its top-start and an inflated ZallezoButton below it, where
 * a click on the row flips the switch. The init block inflates the layout and applies text and
 * icon from XML attributes to the button. onFinishInflate then adds the switch and re-constrains
 * the switch, title and button. Touch interception sends touches inside the button to the button
 * and all others to the row. setEnabled and themeApply pass their changes on to the children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.google.android.material.materialswitch.MaterialSwitch
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.zui_common.ktx.clickWithTrigger
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

class SwitchButtonListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    /**
     * Built from the same attributes as the row and given a fixed id, so the button can be
     * constrained below it through topToBottom.
     */
    val switch = MaterialSwitch(context, attrs).apply {
        id = R.id.list_switch_id
    }
    val zallezoButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ZallezoButton>(R.id.button1)
    }

    init {
        // Must run before the attributes are read, because zallezoButton looks up button1 in this
        // layout on first access.
        inflate(context, R.layout.zallezo_list_with_toggle_button_item, this)
        // Attributes not set in XML come back as null and are passed to the button unchanged; the
        // typed array is recycled once both are read.
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem).let {
            zallezoButton.setText(it.getString(R.styleable.ZallezoListItem_toggleText1))
            zallezoButton.setIcon(it.getDrawable(R.styleable.ZallezoListItem_toggleIcon1))
            it.recycle()
        }
    }

    /**
     * Android does not carry the enabled state down to children, so the switch and button are
     * updated by hand.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
        zallezoButton.isEnabled = enabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The casts below assume the switch and title receive ConstraintLayout.LayoutParams from
        // this container.
        addView(switch)
        switch.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = context.getDimen(R.dimen.zallezo_list_switch_button_item_margin_top)
                marginStart = context.getDimen(R.dimen.zallezo_list_switch_button_item_margin_start)
                startToStart = PARENT_ID
                topToTop = PARENT_ID
            }
        }

        title.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = PARENT_ID
                bottomMargin =
                    context.getDimen(R.dimen.zallezo_list_switch_button_item_title_margin_top)
                marginStart =
                    context.getDimen(R.dimen.zallezo_list_switch_button_item_title_margin_start)
            }
        }
        zallezoButton.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = switch.id
                topMargin = context.getDimen(R.dimen.zallezo_list_switch_button_item_button_top_margin)
                startToStart = PARENT_ID
                marginStart = context.getDimen(R.dimen.zallezo_list_switch_button_item_margin_start)
                endToEnd = PARENT_ID
                marginEnd = context.getDimen(R.dimen.zallezo_list_switch_button_item_margin_start)
                bottomToBottom = PARENT_ID
                bottomMargin = context.getDimen(R.dimen.zallezo_list_switch_button_item_margin_start)
            }
        }
        // The title text is copied only at this moment, and the title is hidden from accessibility
        // so it is not announced twice.
        switch.contentDescription = title.text
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        clickWithTrigger {
            // Sound is turned off on the switch so that performClick plays no click sound of its
            // own; the pressed flag is set only around that call.
            switch.isSoundEffectsEnabled = false
            switch.isPressed = true
            switch.performClick()
            switch.isPressed = false

        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    //点按button时只拦截给button消费事件，不出发开关的onclick
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // For a button rect of (16,80)-(300,128), a touch at (50,100) lies inside, so this returns
        // false and the button gets the event; a touch at (50,20) is intercepted.
        return getViewRect(zallezoButton).contains(ev.x.toInt(), ev.y.toInt()).not()
    }

    override fun themeApply() {
        // The button is themed before the row's own theme pass.
        zallezoButton.themeApply()
        super.themeApply()
    }

}
