/*
 * A list row that puts a MaterialSwitch at its start, lays the title and summary out beside it,
 * and turns taps on the row into switch toggles or end-icon clicks. After inflation, and posted
 * after the title, summary or end icon 1 change, switchLayout rewrites the ConstraintLayout params
 * of the switch, title and summary, choosing among three arrangements by summary visibility and
 * line count. onLayout records the row's bounds in viewRect, which setEnabled and onLayout use to
 * place a disabled mask in the parent's overlay. onAttachedToWindow and onDetachedFromWindow add
 * and remove that mask. onInterceptTouchEvent and onTouchEvent decide, per touch, whether end icon
 * 1 or the switch gets the tap.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.materialswitch.MaterialSwitch
import com.zallezo.component.R
import com.zallezo.component.color.createColorStateListEnableCheck
import com.zallezo.component.color.getPrimaryInverse
import com.zallezo.component.color.getPrimaryInverse40
import com.zallezo.component.color.getSecondary
import com.zallezo.component.color.getSecondary40
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getToggleButtonUnCheckDisabled
import com.zallezo.component.databinding.ZallezoListDisenabledLayoutBinding
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDp
import com.zallezo.zui_common.ktx.getViewRect

open class SwitchListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListItem(context, attrs) {



    /**
     * Built with the row's own attrs; its id is the anchor that title constraints use through
     * startToEnd.
     */
    val switch = MaterialSwitch(context,attrs).apply {
        id = R.id.list_switch_id
    }
    /**
     * Read as a plain integer and added unconverted to the dimension-based start margin of the
     * switch.
     */
    private var itemStartMargin = 0

    private var disabledOnclick: (() -> Unit)? = null
    private var listOnClick: (()->Unit)? = null
    /**
     * Set by onTouchEvent on every touch and read later by the click listener to pick end icon 1
     * over the switch.
     */
    private var endIconTouch = false

    /**
     * True only when the end button, end icons 1 to 3 and the title end icon are all GONE; it
     * selects the summary and title end margins.
     */
    private var noRightView = false
    /**
     * Bounds from the last onLayout in parent coordinates; it stays empty until the first layout,
     * so a mask placed earlier has zero size.
     */
    private var viewRect = Rect()

    /**
     * Inflated once on first use with no parent and reused for every disable.
     */
    private val disabledView: View by lazy {
        ZallezoListDisenabledLayoutBinding.inflate(LayoutInflater.from(context), null, false).root
    }

    /**
     * The listener runs only for clicks that arrive while the row is disabled.
     */
    open fun setDisabledOnclick(listener:(()->Unit)? = null) {
        disabledOnclick = listener
    }

    // ListItem暴露onclick事件，但开关控件会自动响应点击事件，该方法用于适配setOnClickListener的方法
    open fun setListOnClickListener(listener:(()->Unit)? = null) {
        listOnClick = listener
    }

    init {
        // Keeps click delivery while disabled, which the disabled-click callback depends on.
        setAllowClickWhenDisabled(true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
        itemStartMargin = typedArray.getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
        typedArray.recycle()
        
        // The same four colors in the same order are set again in themeApply, so both places must
        // change together.
        switch.thumbTintList = createColorStateListEnableCheck(switch, switch.getPrimaryInverse(),
            switch.getPrimaryInverse(), switch.getPrimaryInverse40(), switch.getPrimaryInverse40())
        switch.trackTintList = createColorStateListEnableCheck(switch, switch.getSecondary(),
            switch.getSecondaryContainer(),switch.getSecondary40(), switch.getToggleButtonUnCheckDisabled())

        // Reflects end-view visibility at construction only; later changes are picked up when
        // switchLayout or setSummary recompute it.
        noRightView = getEndButton().visibility == GONE && getEndIcon1().visibility == GONE && getEndIcon2().visibility == GONE &&
                getEndIcon3().visibility == GONE && getTitleEndIcon().visibility == GONE
        
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The switch must be a child before switchLayout runs, because that method casts its
        // layout params to ConstraintLayout.LayoutParams.
        addView(switch)
        switchLayout()
        switch.contentDescription = getTitle().text
        switch.background = null
        // The switch announces the title text instead, so the title is hidden from accessibility
        // to avoid reading it twice.
        getTitle().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Disabled rows call disabledOnclick only; enabled rows call listOnClick if set, else
        // click end icon 1 when the touch hit its strip, else toggle the switch.
        setOnClickListener {
            if (!isEnabled) {disabledOnclick?.invoke()}
            else {
                listOnClick?.let { it.invoke() } ?: run {
                    if (endIconTouch) getEndIcon1().performClick() else {
                        // The switch's own click sound is muted so only the row's click sound
                        // plays; the pressed state is set around performClick to show press
                        // feedback.
                        switch.isSoundEffectsEnabled = false
                        switch.isPressed = true
                        switch.performClick()
                        switch.isPressed = false
                    }
                }
            }
        }
    }
    override fun setEndIco1(icon: Int) {
        super.setEndIco1(icon)
        // Posted so switchLayout runs after the pending layout and sees the icon's new visibility.
        post {
            switchLayout()
        }
    }

    override fun setSummary(text: CharSequence?) {
        super.setSummary(text)
        // The end margin is applied at once, then switchLayout reapplies it after layout, when the
        // summary's new line count is known.
        noRightView = getEndButton().visibility == GONE && getEndIcon1().visibility == GONE && getEndIcon2().visibility == GONE &&
                getEndIcon3().visibility == GONE && getTitleEndIcon().visibility == GONE
        getSummary().layoutParams = (getSummary().layoutParams as ConstraintLayout.LayoutParams).apply {
            marginEnd =  if (noRightView) {
                0.getDp() // 右侧没有其他元素时，摘要靠最右边
            } else {
                context.getDimen(R.dimen.zallezo_list_margin_start)// 右侧有元素时，摘要靠元素
            }
        }
        post {
            switchLayout()
        }
    }

    override fun setTitle(text: CharSequence?) {
        super.setTitle(text)
        post {
            switchLayout()
            switch.contentDescription = getTitle().text
        }
    }


    /**
     * One summary line, or zero lines before layout, centers the switch vertically; two or more
     * lines pin it to the top with a top margin; a hidden summary centers the switch and aligns
     * the title's top with it.
     */
    private fun switchLayout() {
        noRightView = getEndButton().visibility == GONE && getEndIcon1().visibility == GONE && getEndIcon2().visibility == GONE &&
                getEndIcon3().visibility == GONE && getTitleEndIcon().visibility == GONE
        if (getSummary().visibility == VISIBLE) {
            if (getSummary().lineCount <= 1) {
                // 单行副标题
                switch.layoutParams = (switch.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    marginStart = (context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin)
                    topMargin = 0
                }
            } else {
                // 双行副标题
                switch.layoutParams = (switch.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.UNSET
                    marginStart = (context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin)
                    topMargin = context.getDimen(R.dimen.zallezo_list_switch_item_top_margin)
                }
            }
            getSummary().layoutParams = (getSummary().layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = getTitle().id
                bottomMargin = context.getDimen(R.dimen.zallezo_list_bottom)
                marginEnd =  if (noRightView) {
                    0.getDp() // 右侧没有其他元素时，摘要靠最右边
                } else {
                    context.getDimen(R.dimen.zallezo_list_margin_start)// 右侧有元素时，摘要靠元素
                }
                bottomToBottom = LayoutParams.PARENT_ID
            }
            getTitle().layoutParams = (getTitle().layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = LayoutParams.PARENT_ID
                topMargin = context.getDimen(R.dimen.zallezo_list_switch_item_title_top_margin)
                startToStart = LayoutParams.UNSET
                startToEnd = switch.id
                // These are raw pixel values, not scaled by density.
                marginEnd = if (noRightView) 40 else 144 // 右侧没有其他元素时靠40px，右侧有元素时靠144px
                marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
            }
        } else {
            switch.layoutParams = (switch.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin
                topMargin = 0
            }
            getSummary().layoutParams = (getSummary().layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = switch.id
                marginEnd = 0
                bottomMargin = 0
            }
            getTitle().layoutParams = (getTitle().layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = switch.id
                startToStart = LayoutParams.UNSET
                startToEnd = switch.id
                marginEnd = if (noRightView) 40 else 144
                topMargin = 0

                marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
            }
        }
    }

    // 状态更新。禁用时通过父布局的Overlay覆盖一层遮罩
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The mask goes into the parent's overlay at viewRect, so it covers the row without
        // becoming a child of it.
        if (!enabled) {
            val parent = parent as ViewGroup?
            if (parent != null) {
                parent.overlay.add(disabledView)
                disabledView.layout(viewRect.left, viewRect.top, viewRect.left + viewRect.width(), viewRect.top + viewRect.height())
            }
        } else {
            val parent = parent as ViewGroup?
            parent?.overlay?.remove(disabledView)
        }
        switch.isEnabled = enabled
        // The title is dimmed to 40% alpha while disabled; the switch follows the row's enabled
        // state.
        getTitle().alpha = if (enabled) 1f else 0.4f
    }

    // 布局更新。禁用时通过父布局的Overlay覆盖一层遮罩
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Storing the bounds on every layout and placing the mask again keeps it over the row when
        // the row moves or resizes.
        viewRect = Rect(left, top, right, bottom)
        if (!isEnabled) {
            val parent = parent as ViewGroup?
            if (parent != null) {
                parent.overlay.add(disabledView)
                disabledView.layout(viewRect.left, viewRect.top, viewRect.left + viewRect.width(), viewRect.top + viewRect.height())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach removes the mask, so a row still disabled on reattach gets it back here.
        if (!isEnabled) (parent as ViewGroup?)?.overlay?.add(disabledView)
    }

    override fun onDetachedFromWindow() {
        (parent as ViewGroup?)?.overlay?.remove(disabledView)
        super.onDetachedFromWindow()
    }

    // 将点击右图标与非右图标区域分开，右图标点击不触发开关控件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap is routed to end icon 1 when the icon is visible and x falls in the right-hand
        // strip of zallezo_list_endicon_touch width. For example, a width of 800 and a strip of 120
        // sends x > 680 to the icon.
        endIconTouch = if (getEndIcon1().visibility == VISIBLE) {
            event.x > measuredWidth - context.getDimen(R.dimen.zallezo_list_endicon_touch)
        } else false
        // The row stays silent on end-icon taps; the performClick on end icon 1 in the click
        // listener makes its own sound.
        isSoundEffectsEnabled = !endIconTouch
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is intercepted, so children never receive it, except when end icon 1 is
        // visible and the touch lies inside the rect that getViewRect returns for it.
        return if (getEndIcon1().visibility == VISIBLE) !getEndIcon1().getViewRect().contains(ev.x.toInt(), ev.y.toInt())
        else true
    }

    /**
     * Rebuilds both switch tints from the current theme colors, redraws the switch, and resets the
     * row background before the base class applies its own theme.
     */
    override fun themeApply() {
        switch.thumbTintList = createColorStateListEnableCheck(switch,
            switch.getPrimaryInverse(), switch.getPrimaryInverse(),
            switch.getPrimaryInverse40(), switch.getPrimaryInverse40()
        )
        switch.trackTintList = createColorStateListEnableCheck(switch,
            switch.getSecondary(), switch.getSecondaryContainer(),
            switch.getSecondary40(), switch.getToggleButtonUnCheckDisabled()
        )
        switch.invalidate()
        background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)
        super.themeApply()
    }
}
