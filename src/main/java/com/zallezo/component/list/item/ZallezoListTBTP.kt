/*
 * Builds a list row with a main text and one text button, set up from the XML attributes the same
 * way as ZallezoListTBT but measured with the HEIGHT_TWO constant. The init block reads the main
 * text, the button text and an optional icon, applies them and recycles the TypedArray. Nothing
 * here sets any other view in the layout, so any extra text is changed only through binding.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListTextbuttonParatextLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_TWO
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 文字+图标 文字按钮 备注
 */
class ZallezoListTBTP @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs){

    val binding =
        ZallezoListTextbuttonParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainText = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val buttonText = typedArray.getString(R.styleable.ZallezoList_listButtonText)
        val buttonIcon = typedArray.getDrawable(R.styleable.ZallezoList_listButtonIcon)
        binding.zallezoListItemText.text = mainText
        binding.zallezoListButton.text = buttonText
        // The icon is replaced only when the listButtonIcon attribute resolves to a drawable.
        buttonIcon?.let { binding.zallezoListButton.icon = it  }
        typedArray.recycle()
    }

    /**
     * Only the HEIGHT_TWO constant sets its sizing apart from ZallezoListTBT.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_TWO)
        )
    }


}
