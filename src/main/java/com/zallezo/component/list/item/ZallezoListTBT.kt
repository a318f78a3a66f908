/*
 * Builds a list row with a main text and one text button, whose label and optional icon come from
 * the ZallezoList XML attributes. The init block reads the attributes, applies them to the binding
 * and recycles the TypedArray. onMeasure then sizes the row with the shared width and HEIGHT_ONE
 * constants through measureSpecWhenExactly.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListTextbuttonLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 文字+图标 文字按钮
 */
class ZallezoListTBT @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs){

    /**
     * This field is public so callers can reach zallezoListButton, for example to set its click
     * listener.
     */
    val binding =
        ZallezoListTextbuttonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainText = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val buttonText = typedArray.getString(R.styleable.ZallezoList_listButtonText)
        // getDrawable returns null when the attribute is absent, and the let block below then
        // skips setting the icon.
        val buttonIcon = typedArray.getDrawable(R.styleable.ZallezoList_listButtonIcon)
        binding.zallezoListItemText.text = mainText
        binding.zallezoListButton.text = buttonText
        buttonIcon?.let { binding.zallezoListButton.icon = it  }
        // The TypedArray is recycled only after all reads are done, since it must not be used
        // after recycling.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }


}
