/*
 * A MaterialButton subclass used as a checkbox. The button's own checked-change events are
 * forwarded to one stored callback. Measuring replaces the parent's specs with ones built from
 * default dimension sizes, passed through sizeWhenExactly. Accessibility services are told the
 * view is a checkbox, and themeApply refreshes its stroke, background and icon colors from theme
 * resources.
 */
package com.zallezo.component.selection

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zallezo.theme.R
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColorResource

/**
 * 单个复选框自定义view
 * @property listener ((View, Boolean) -> Unit)?
 */
class ZallezoCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.zallezoCheckStyle
) : MaterialButton(context, attrs, defStyle) {
    /**
     * Holds at most one callback. While it is null, checked changes still happen on the button but
     * nobody is notified.
     */
    private var listener: ((View, Boolean) -> Unit)? = null
    private var mCheckWidth = getDimen(context, com.zallezo.component.R.dimen.zallezo_check_box_width)
    private var mCheckHeight =
        getDimen(context, com.zallezo.component.R.dimen.zallezo_check_box_height)

    init {
        //  设置空点击监听，使控件保持可点击
        setOnClickListener { }
        // Bridges MaterialButton's listener list to the single stored lambda, so the callback also
        // fires when setChecked is called from code, not only on taps.
        addOnCheckedChangeListener { buttonView, isChecked ->
            listener?.invoke(buttonView, isChecked)
        }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The resolved size is kept local, so every measure pass starts again from the default
        // fields. Super always gets specs built from these sizes, not the parent's specs.
        val checkWidth = sizeWhenExactly(widthMeasureSpec, mCheckWidth)
        val checkHeight = sizeWhenExactly(heightMeasureSpec, mCheckHeight)
        super.onMeasure(
            measureSpecBySize(checkWidth),
            measureSpecBySize(checkHeight),
        )
    }

    /**
     * set CheckBox 选中状态监听
     * @param listener Function2<View, Boolean, Unit>
     */
    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        // Replaces any earlier callback rather than adding to it, so only the last one set is
        // notified.
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun getAccessibilityClassName(): CharSequence {
        // 使无障碍读屏将checkbox读成checkbox控件
        return "Checkbox"
    }

    /**
     * Reassigns all three color lists, then calls invalidate so the view redraws with the new
     * colors.
     */
    internal fun themeApply() {
        strokeColor = themeColorResource(context, R.color.zallezo_checkbox_stroke_color_select)
        backgroundTintList =
            themeColorResource(context, R.color.zallezo_checkbox_background_color_select)
        iconTint = themeColorResource(context, R.color.zallezo_checkbox_icon_color_select)
        invalidate()
    }
}
