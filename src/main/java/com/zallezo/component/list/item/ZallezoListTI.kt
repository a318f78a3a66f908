/*
 * Builds a list row with a main text and an icon, both taken from the ZallezoList XML attributes
 * in init. The icon is set only when listIcon1 resolves to a drawable, so without it the image
 * view keeps whatever the layout gives it. onMeasure sizes the row with the shared width and
 * HEIGHT_ONE constants through measureSpecWhenExactly.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListTextIconLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 文字+图标
 */
class ZallezoListTI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs){

    /**
     * The binding is public, so callers can change the text or the icon after construction.
     */
    val binding =
        ZallezoListTextIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainText = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val icon = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)
        binding.zallezoListItemText.text = mainText
        icon?.let {
            binding.zallezoListItemIcon.setImageDrawable(it)
        }
        // The TypedArray is recycled after both reads, because it cannot be used once recycled.
        typedArray.recycle()
    }

    /**
     * Uses the same width and HEIGHT_ONE constants as ZallezoListRT and ZallezoListTBT.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }


}
