/*
 * Builds a single-choice list row with a main text from XML and optional ghost and real buttons,
 * where a tap on the rest of the row toggles the radio and card together. onInterceptTouchEvent
 * decides who receives a touch. A visible button keeps its own touches, and a test against the
 * card rectangle picks between the parent's click listener and the children. setChecked syncs the
 * radio and the card, and setEnabled passes the enable state to the children and dims the text
 * further than the radio and tag.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListRadioButtonLayoutBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.allEnable
import com.zallezo.zui_common.ktx.getViewRect
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 单选列表 文本-单选框 文本-按钮 按钮
 */
class ZallezoListRTBB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding =
        ZallezoListRadioButtonLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        //属性配置层为禁用状态
        binding.zallezoListItemRadio.isClickable = false

        // The attributes are read once, and the TypedArray is recycled after the last read,
        // because a recycled TypedArray must not be read again.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainText = typedArray.getString(R.styleable.ZallezoList_listMainText)
        binding.zallezoListItemText.text = mainText
        typedArray.recycle()
        //触发点击组件值改变事件
        setOnClickListener {
            // This runs only for touches this layout intercepted, and it inverts the card's
            // current state.
            setChecked(!binding.zallezoListItemCard.isChecked)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //捕获按钮事件，当有按钮存在现象，按钮区域不触发 选择状态刷新
        val ghostButton = binding.zallezoListDialogItemGhostButton.getViewRect()
        val realButton = binding.zallezoListDialogItemRealButton.getViewRect()
        val card = binding.zallezoListItemCard.getViewRect()

        // The visibility check stops a hidden button's rectangle from blocking the toggle.
        if (ghostButton.contains(ev.x.toInt(), ev.y.toInt()) && binding.zallezoListDialogItemGhostButton.visibility == View.VISIBLE)
            return false
        if (realButton.contains(ev.x.toInt(), ev.y.toInt()) && binding.zallezoListDialogItemRealButton.visibility == View.VISIBLE)
            return false
        // Before the card test, x is shifted by 540 minus the measured width. For example, with
        // width 1080, a touch at x 900 is tested at x 360. Inside the card the event goes on to
        // the children; outside it, this layout intercepts it and the click listener toggles.
        return !card.contains(ev.x.toInt() - measuredWidth + 540, ev.y.toInt())
    }

    /**
     * 同步单选框与卡片的选中状态
     */
    fun setChecked(check: Boolean) {
        binding.zallezoListItemRadio.isChecked = check
        binding.zallezoListItemCard.isChecked = check
    }

    override fun setEnabled(enabled: Boolean) {
        //禁用组件交互
        super.setEnabled(enabled)
        allEnable(enabled)

        //冻结态为透明度0.4
        val disableOpacity = if (enabled) 1f else null ?: 0.4f
        // When disabled, the text drops to 0.2 while the radio and tag use 0.4. All three are 1
        // when enabled.
        binding.zallezoListItemText.alpha = if (enabled) 1f else null ?: 0.2f
        binding.zallezoListItemRadio.alpha = disableOpacity
        binding.zallezoListDialogItemTag.alpha = disableOpacity
    }


}
