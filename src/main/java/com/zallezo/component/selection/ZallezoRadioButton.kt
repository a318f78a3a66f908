/*
 * Builds a checkable material button sized from fixed dimension resources, whose stroke width
 * follows its checked state and whose opacity follows its enabled state. The init block reads the
 * width and height once into fields that onMeasure reuses on every pass. It also routes the
 * button's own checked-change events to one optional Kotlin lambda. setChecked drives
 * setStrokeWidth, while themeApply is a separate call that sets the stroke and background tint
 * colour lists from theme resources.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zallezo.theme.R
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColorResource

open class ZallezoRadioButton : MaterialButton {

    private var mRadioWidth = 0 // 宽度
    private var mRadioHeight = 0 // 高度

    /**
     * Holds one callback, so setting a new one replaces the old; while it is null, checked-change
     * events are dropped.
     */
    private var listener: ((View, Boolean) -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.zallezoRadioStyle
    ) : super(context, attrs, defStyleAttr)

    init {
        context.apply {
            mRadioWidth = getDimen(com.zallezo.component.R.dimen.zallezo_check_box_width)
            mRadioHeight = getDimen(com.zallezo.component.R.dimen.zallezo_check_box_height)
        }

        // An empty click listener still marks the view clickable, so taps reach the button's click
        // handling.
        setOnClickListener {}
        addOnCheckedChangeListener { button, isChecked ->
            listener?.invoke(button, isChecked)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The stored size is kept, so each measure starts from the dimension resource
        // size.
        val width = sizeWhenExactly(widthMeasureSpec,mRadioWidth)
        val height = sizeWhenExactly(heightMeasureSpec,mRadioHeight)

        super.onMeasure(
            measureSpecBySize(width),
            measureSpecBySize(height)
        )
    }

    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit){
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {

        super.setChecked(checked)
        // The stroke width changes only for a checkable, enabled button; otherwise the previous
        // width stays.
        if(isCheckable && isEnabled){
            setStrokeWidth()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled buttons are drawn at 40 percent opacity and enabled ones fully opaque.
        alpha = if(enabled){
            1f
        }else{
            0.40f
        }
    }

    private fun setStrokeWidth() {
        strokeWidth = if(isChecked){
            context.getDimen(com.zallezo.component.R.dimen.zallezo_radio_stroke_checked_width)
        }else{
            context.getDimen(com.zallezo.component.R.dimen.zallezo_radio_stroke_unchecked_width)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "Radio"
    }

    /**
     * This is not called during construction; invalidate forces a redraw with the new colour
     * lists.
     */
    internal fun themeApply() {
        setStrokeColor(
            themeColorResource(
                context,
                R.color.zallezo_radio_button_stroke_color_select
            )
        )
        backgroundTintList = themeColorResource(
            context,
            R.color.zallezo_radio_button_background_color_select
        )
        invalidate()
    }

}
