/*
 * Extends the switch row with a horizontal slider placed under the switch, title and summary
 * through a bottom barrier. init reads the extra start margin. onFinishInflate adds the slider
 * directly, not in a posted block, fixes the switch top margin, hands the title text to the switch
 * for accessibility and constrains the slider across the row. Touch handling is split:
 * onInterceptTouchEvent lets gestures inside the slider reach it, and onTouchEvent consumes
 * everything from just above the slider downward, so only the upper band acts as a row press.
 */
package com.zallezo.component.list.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.core.content.ContextCompat
import com.zallezo.component.R
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect
import com.zallezo.zui_common.ktx.themeColorStateListSelectId

class SwitchListItemWithSlider @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    SwitchListItem(context, attr) {

    /**
     * Receives the row's AttributeSet; its id, set in init, is needed before the constraints in
     * onFinishInflate refer to it.
     */
    val slider = ZallezoHorizontalSlider(context, attr)

    /**
     * start Margin
     */
    private var itemStartMargin = 0

    init {
        slider.id = R.id.list_slider_id
        context.obtainStyledAttributes(attr, R.styleable.ZallezoListItem).apply {
            itemStartMargin = getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added synchronously, so the slider is in the hierarchy as soon as inflation ends.
        addView(slider)

        val switchLayoutParams: LayoutParams = switch.layoutParams as LayoutParams
        // Only the switch's top margin and bottom link change; its other constraints stay as they
        // were.
        switchLayoutParams.apply {
            topMargin = context.getDimen(R.dimen.zallezo_list_switch_item_top_margin)
            bottomToBottom = UNSET
        }
        switch.layoutParams = switchLayoutParams

        // 由switch朗读title，title本身不参与无障碍
        switch.contentDescription = title.text
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // 创建横向 Barrier
        val horizontalBarrier = Barrier(context).apply {
            id = ConstraintLayout.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(switch.id, title.id, summary.id)
        }
        addView(horizontalBarrier)

        val sliderLayoutParams: LayoutParams = slider.layoutParams as LayoutParams
        sliderLayoutParams.apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            bottomToBottom = PARENT_ID
            topToTop = horizontalBarrier.id
            // The start margin adds itemStartMargin to the list margin. Width 0 between parent
            // start and end stretches the slider across the row.
            marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin
            bottomMargin = context.getDimen(R.dimen.zallezo_list_bottom)
            topMargin = context.getDimen(R.dimen.zallezo_list_top)
            marginEnd = context.getDimen(R.dimen.zallezo_list_margin_start)
            width = 0
        }

        slider.layoutParams = sliderLayoutParams
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 热区为slider
        val sliderRect = slider.getViewRect()
        // Only the band above this line reaches super. For example, with a slider top of 200 and
        // zallezo_list_top of 24, any y > 176 is consumed with no row click.
        return if (event.y > sliderRect.top - context.getDimen(R.dimen.zallezo_list_top)) {
            // 触摸位置在slider区域及其下方时消费事件
            true
        } else super.onTouchEvent(event)
    }

    /**
     * Gestures that start inside the slider rect are never intercepted, so the slider receives
     * them; elsewhere, the ConstraintLayout default applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val sliderRect = slider.getViewRect()
        // 点击区域在slider上时不拦截事件
        return if(sliderRect.contains(ev.x.toInt(), ev.y.toInt())){
            false
        }else{
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Re-tints the switch thumb and track from theme colour state lists and redraws it.
     * super.themeApply runs last, after the slider, the switch and the background are set.
     */
    override fun themeApply() {
        slider.themeApply()
        switch.apply {
            thumbTintList = themeColorStateListSelectId(
                context,
                com.zallezo.theme.R.color.zallezo_switch_thumb_tint
            )
            trackTintList = themeColorStateListSelectId(
                context,
                com.zallezo.theme.R.color.zallezo_switch_track_tint
            )
            invalidate()
        }

        this.background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)
        super.themeApply()
    }
}
