/*
 * Extends the switch row with a horizontal segments control placed under the switch, title and
 * summary. The styled attributes read in init set the extra start margin and decide whether the
 * segments' visibility follows the switch. onFinishInflate posts the work that adds the segments,
 * a bottom barrier and the new constraints, and it installs one row click listener. onTouchEvent
 * records whether a press landed in the end-icon strip or the switch band, and the click listener
 * reads those flags to forward the click to the end icon or the switch. onInterceptTouchEvent
 * leaves touches over the segments to the segments.
 */
package com.zallezo.component.list.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.core.content.ContextCompat
import com.zallezo.component.R
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getViewRect

class SwitchListItemWithSegments @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    SwitchListItem(context, attr) {

    /**
     * Called in place of all other click handling while the row is disabled. super is not called
     * in the setter, so only this class's row click listener uses it.
     */
    private var disabledOnclick: (() -> Unit)? = null
    /**
     * With linkage on, a non-null listener replaces the end-icon and switch forwarding; with
     * linkage off, it runs before that forwarding.
     */
    private var listOnClick: (() -> Unit)? = null

    /**
     * Receives the row's own AttributeSet; its id is set in init because the constraints built
     * later refer to it.
     */
    val segments = ZallezoSegementHorizontal(context, attr)

    /**
     * Both flags are rewritten on every touch event by onTouchEvent and read by the click
     * listener; when both are true, the end icon wins.
     */
    private var endIconTouch = false
    private var switchTouch = false
    /**
     * Pixel limit on event.y: while the switch is visible, a touch with y of 160 or less counts as
     * a switch touch.
     */
    private val switchHotZone = 160

    /**
     * start Margin
     */
    private var itemStartMargin = 0

    /**
     * 选择开关与内容是否联动，true 联动，false 不联动
     */
    private var switchLinkage = false

    init {
        segments.id = R.id.list_segment_id

        // Read in init, before onFinishInflate, because the margin and the choice of click
        // listener made there depend on these values.
        context.obtainStyledAttributes(attr, R.styleable.ZallezoListItem).apply {
            itemStartMargin = getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
            switchLinkage = getBoolean(R.styleable.ZallezoListItem_switchLinkage, false)
            recycle()
        }

        // 联动时按switch状态决定segments是否显示
        post {
            // With linkage, a checked switch shows the segments and an unchecked one hides them.
            // Without linkage, VISIBLE stays and INVISIBLE becomes GONE, so a hidden control takes
            // no space.
            if (switchLinkage)
                segments.visibility = if(switch.isChecked) VISIBLE else GONE
            else
                segments.visibility = if(segments.visibility == VISIBLE) VISIBLE else GONE
        }
    }

    /**
     * Keeps the listener here; the row click listener set in onFinishInflate is the only caller.
     */
    override fun setDisabledOnclick(listener: (() -> Unit)?) {
        disabledOnclick = listener
    }

    override fun setListOnClickListener(listener: (() -> Unit)?) {
        listOnClick = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout work is posted, so it runs after the visibility runnable queued earlier in
        // init. The switch, title and summary it rewires must already exist.
        post {
            // addView
            addView(segments)

            // The switch is pinned to the parent top and loses its bottom link, so the segments
            // can sit below it without pulling it down.
            val switchLayoutParams: LayoutParams = switch.layoutParams as LayoutParams
            switchLayoutParams.apply {
                topToTop = PARENT_ID
                bottomToBottom = UNSET
                // switch与上方距离固定
                topMargin = context.getDimen(R.dimen.zallezo_list_switch_item_top_margin)
            }
            switch.layoutParams = switchLayoutParams
            titleSummaryLayout()

            // 创建横向 Barrier
            val horizontalBarrier = Barrier(context).apply {
                id = ConstraintLayout.generateViewId()
                type = Barrier.BOTTOM
                referencedIds = intArrayOf(switch.id, title.id, summary.id)
            }
            addView(horizontalBarrier)

            // 设置内部描述
            segments.contentDescription = title.text

            val segmentLayoutParams: LayoutParams = segments.layoutParams as LayoutParams
            segmentLayoutParams.apply {
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                topToTop = horizontalBarrier.id
                bottomToBottom = PARENT_ID
                // The start margin adds itemStartMargin to the list margin; for example, a base of
                // 48 px and itemStartMargin 16 give 64 px. Width 0 with start and end constraints
                // stretches the control across the row.
                marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin
                bottomMargin = context.getDimen(R.dimen.zallezo_list_bottom)
                goneBottomMargin = context.getDimen(R.dimen.zallezo_list_segments_bottom)
                topMargin = context.getDimen(R.dimen.zallezo_list_top)
                marginEnd = context.getDimen(R.dimen.zallezo_list_margin_start)
                width = 0
            }

            segments.layoutParams = segmentLayoutParams
        }

        // switchLinkage is already fixed by init, so one of the two listener variants is chosen
        // once per inflation.
        if(switchLinkage){
            setOnClickListener {
                if (isEnabled.not()) disabledOnclick?.invoke()
                else {
                    // A set list listener takes the whole click; end-icon and switch forwarding
                    // happen only when none is set.
                    listOnClick?.let { listener ->
                        listener.invoke()
                    } ?: run {
                        if (endIconTouch) {
                            endIcon1.performClick()
                        } else if (switchTouch) {
                            // 不响应switch的点击音效
                            switch.isSoundEffectsEnabled = false
                            // 处理回调
                            switch.isPressed = true
                            switch.performClick()
                            switch.isPressed = false
                            // 判断是否展开
                            segments.visibility = if (switch.isChecked.not()) GONE else VISIBLE
                        }
                    }
                }
            }
        } else {
            setOnClickListener {
                if (isEnabled.not()) disabledOnclick?.invoke()
                else {
                    // Unlike the linkage variant, the list listener and the end-icon or switch
                    // forwarding both run on the same click.
                    listOnClick?.invoke()
                    if (endIconTouch) {
                        endIcon1.performClick()
                    } else if (switchTouch) {
                        // 不响应switch的点击音效
                        switch.isSoundEffectsEnabled = false
                        // 处理回调
                        switch.isPressed = true
                        switch.performClick()
                        switch.isPressed = false
                    }
                }
            }
        }
    }

    /**
     * Rewires title and summary around the switch and segments. With a visible summary, the
     * summary is chained between the title and the segments, and the title sits at the parent top
     * beside the switch. Otherwise, the switch bottom links to the segments and the title aligns
     * with the switch top.
     */
    private fun titleSummaryLayout() {
        if(summary.visibility == VISIBLE){
            (summary.layoutParams as LayoutParams).apply {
                topToBottom = title.id
                bottomToTop = segments.id
                // goneBottomMargin applies when the segments are GONE, so the summary keeps a
                // bottom gap while the control is hidden.
                goneBottomMargin = context.getDimen(R.dimen.zallezo_list_segments_bottom)
                bottomToBottom = UNSET
            }.let {
                summary.layoutParams = it
            }
            (title.layoutParams as LayoutParams).apply {
                topToTop = PARENT_ID
                topMargin = context.getDimen(R.dimen.zallezo_list_bottom)
                startToStart = UNSET
                bottomToBottom = UNSET
                startToEnd = switch.id
                marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
            }.let {
                title.layoutParams = it
            }
        } else {
            (switch.layoutParams as LayoutParams).apply {
                topToTop = PARENT_ID
                bottomToBottom = UNSET

                // switch与上方距离固定
                topMargin = context.getDimen(R.dimen.zallezo_list_switch_item_top_margin)
                bottomToTop = segments.id
                goneBottomMargin = context.getDimen(R.dimen.zallezo_list_segments_bottom)
            }.let {
                switch.layoutParams = it
            }
            (title.layoutParams as LayoutParams).apply {
                topToTop = switch.id
                startToStart = UNSET
                startToEnd = switch.id
                marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
            }.let {
                title.layoutParams = it
            }
        }
    }

    /**
     * Only records where the press landed, then defers to super. Example: with a measured width of
     * 1000 and zallezo_list_endicon_touch of 120, only x > 880 sets endIconTouch, and only while
     * endIcon1 is visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 包裹endIcon1的时候  缩小响应区域
        endIconTouch = if (endIcon1.visibility == VISIBLE
            && event.x > (this.measuredWidth - context.getDimen(R.dimen.zallezo_list_endicon_touch))
        ) {
            true
        } else {
            false
        }
        switchTouch = if (switch.visibility == VISIBLE && event.y <= switchHotZone) {
            true
        } else {
            false
        }

        // The row's own click sound is muted for end-icon presses, since that click is forwarded
        // to endIcon1.
        isSoundEffectsEnabled = !endIconTouch
        return super.onTouchEvent(event)
    }

    /**
     * Keeps the switch and segments enabled in step with the row and dims the title to 40% opacity
     * when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
        title.alpha = if (enabled) 1f else 0.4f
        segments.isEnabled = enabled
    }

    /**
     * The background is set last, replacing any background applied earlier in this call.
     */
    override fun themeApply() {
        super.themeApply()
        segments.themeApply()
        this.background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The row never intercepts a gesture that starts inside the segments rect, so the segments
        // receive it; outside it, the ConstraintLayout default decides.
        val segmentsRect = segments.getViewRect()
        // 点击区域在segments上时不拦截事件
        return if(segmentsRect.contains(ev.x.toInt(), ev.y.toInt())){
            false
        }else{
            super.onInterceptTouchEvent(ev)
        }
    }
}
