/*
 * Builds a list card with a main text and three buttons, configured once from the ZallezoList
 * toggle attributes and measured with the shared width and the three-line height constant. All
 * texts and icons are read first and then applied in button order.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_THREE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Switch Text Button Button Button.
 *
 * @property binding ZallezoListSwitchTextToggleButtonLayoutItemBinding
 */
class ZallezoListWTBBB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Public so callers can reach button1 to button3 after construction.
     */
    val binding: ZallezoListSwitchTextToggleButtonLayoutItemBinding =
        ZallezoListSwitchTextToggleButtonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)
            val button1Text = this.getString(R.styleable.ZallezoList_listToggleText1)
            val button2Text = this.getString(R.styleable.ZallezoList_listToggleText2)
            val button3Text = this.getString(R.styleable.ZallezoList_listToggleText3)
            // Icons use getDrawable, which gives null when an attribute is absent.
            val button1Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon1)
            val button2Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon2)
            val button3Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon3)

            binding.zallezoListItemText.text = mainText
            // Each button's text is always assigned, so a missing listToggleText clears it. Its
            // icon is swapped only when one was supplied and otherwise stays as the layout has it.
            binding.button1.text = button1Text
            button1Icon?.let { binding.button1.icon = it }
            binding.button2.text = button2Text
            button2Icon?.let { binding.button2.icon = it }
            binding.button3.text = button3Text
            button3Icon?.let { binding.button3.icon = it }

            recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_THREE)
        )
    }
}
