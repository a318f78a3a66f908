/*
 * Builds a taller list row with a main text, a second paragraph line and a button, all filled once
 * from the ZallezoList styleable. The views are inflated into this ConstraintLayout before init
 * reads the attributes. onMeasure differs from the one-line rows only in handing
 * ZALLEZO_LIST_ITEM_HEIGHT_TWO to measureSpecWhenExactly for the height.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconbuttonParatextLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_TWO
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Two-line row with main text, paragraph text and a button, using the taller
 * ZALLEZO_LIST_ITEM_HEIGHT_TWO.
 */
class ZallezoListIBTP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconbuttonParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        // listTipText supplies the text shown by zallezoListItemParaText.
        val tipText = typedArray.getString(R.styleable.ZallezoList_listTipText)
        val buttonText = typedArray.getString(R.styleable.ZallezoList_listButtonText)
        val buttonIcon = typedArray.getDrawable(R.styleable.ZallezoList_listButtonIcon)
        binding.zallezoListItemText.text = mainTextAttr
        binding.zallezoListItemParaText.text = tipText
        binding.zallezoListButton.text = buttonText
        // Without listButtonIcon, the button keeps the icon from its layout.
        buttonIcon?.let {
            binding.zallezoListButton.icon = it
        }
        // Recycle comes after every getString and getDrawable call, because a recycled TypedArray
        // must not be read again.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_TWO)
        )
    }
}
