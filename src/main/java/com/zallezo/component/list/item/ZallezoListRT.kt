/*
 * Builds a single-choice list row in which the whole area acts as one toggle. The layout
 * intercepts every touch, so its children never receive taps, and its own click listener flips the
 * checked state. setChecked keeps the radio and the card in step, and the click handler reads the
 * card to decide the next value. onMeasure passes both specs through measureSpecWhenExactly with
 * the shared list width and HEIGHT_ONE constants, and setEnabled dims the text, radio and tag when
 * the row is disabled.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListRadioLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.allEnable
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 单选列表
 */
class ZallezoListRT @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the inflated views directly into this layout, and the
     * binding stays public so callers can reach them.
     */
    val binding =
        ZallezoListRadioLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        //属性配置层为禁用状态
        binding.zallezoListItemRadio.isClickable = false

        //触发点击组件值改变事件
        setOnClickListener {
            // The card, not the radio, decides the next value. For example, if the card is
            // unchecked, a tap sets both the card and the radio to checked.
            setChecked(!binding.zallezoListItemCard.isChecked)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }

    /**
     * Because every event is claimed, the radio and the card never see the touch themselves, and
     * the change goes only through setChecked.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //截取点击事件，当点击整个按钮任何位置后，触发isChecked状态改变
        return true
    }

    /**
     * 同步单选框与卡片的选中状态
     */
    fun setChecked(check: Boolean) {
        binding.zallezoListItemRadio.isChecked = check
        binding.zallezoListItemCard.isChecked = check
    }

    /**
     * Calls super first, then passes the flag on to the children through allEnable before
     * adjusting alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        //禁用组件交互
        allEnable(enabled)

        //冻结态为透明度0.4
        val disableOpacity = if (enabled) 1f else null ?: 0.4f
        // disableOpacity is 1 when enabled and 0.4 when disabled, and the same value is applied to
        // all three views.
        binding.zallezoListItemText.alpha = disableOpacity
        binding.zallezoListItemRadio.alpha = disableOpacity
        binding.zallezoListDialogItemTag.alpha = disableOpacity
    }
}
