/*
 * Builds a list card with a main text and four buttons, filled from the ZallezoList toggle
 * attributes at construction and measured with the shared width and the
 * ZALLEZO_LIST_ITEM_HEIGHT_SIX constant. The first three buttons follow the same read-then-apply
 * pattern as the three-button item. The fourth is read and applied in one step.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextButtonLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_SIX
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Switch Text Button Button Button Button.
 *
 * @property binding ZallezoListSwitchTextButtonLayoutItemBinding
 */
class ZallezoListWTBBBB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflates a different layout binding from the three-button item, even though both read the
     * same toggle attributes.
     */
    val binding: ZallezoListSwitchTextButtonLayoutItemBinding =
        ZallezoListSwitchTextButtonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)
            val button1Text = this.getString(R.styleable.ZallezoList_listToggleText1)
            val button2Text = this.getString(R.styleable.ZallezoList_listToggleText2)
            val button3Text = this.getString(R.styleable.ZallezoList_listToggleText3)
            val button1Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon1)
            val button2Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon2)
            val button3Icon = this.getDrawable(R.styleable.ZallezoList_listToggleIcon3)

            // As with each button below, a missing text attribute leaves the view empty, whereas
            // icons are replaced only when the attribute resolves.
            binding.zallezoListItemText.text = mainText
            binding.button1.text = button1Text
            button1Icon?.let { binding.button1.icon = it }
            binding.button2.text = button2Text
            button2Icon?.let { binding.button2.icon = it }
            binding.button3.text = button3Text
            button3Icon?.let { binding.button3.icon = it }
            // The fourth button calls getString and getDrawable directly on the TypedArray
            // receiver for listToggleText4 and listToggleIcon4, with the same null rule as the
            // others.
            binding.button4.text = getString(R.styleable.ZallezoList_listToggleText4)
            getDrawable(R.styleable.ZallezoList_listToggleIcon4)?.let { binding.button4.icon = it }

            // recycle comes last so the fourth button's reads happen before the array is released.
            recycle()
        }
    }

    /**
     * Both specs go through measureSpecWhenExactly with the shared item width and
     * ZALLEZO_LIST_ITEM_HEIGHT_SIX.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_SIX)
        )
    }
}
