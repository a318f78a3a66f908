/*
 * Builds a two-line list row and sets its icon and main text once from the ZallezoList styleable.
 * The binding is inflated into this ConstraintLayout before init reads the attributes. onMeasure
 * passes the width with ZALLEZO_LIST_ITEM_WIDTH and the height with ZALLEZO_LIST_ITEM_HEIGHT_TWO
 * through measureSpecWhenExactly.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconTextParatextLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_TWO
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Two-line row with an icon and main text, measured with ZALLEZO_LIST_ITEM_HEIGHT_TWO.
 */
class ZallezoListITP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconTextParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val iconOne = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)
        binding.zallezoListItemText.text = mainTextAttr
        // zallezoListIcon changes only when listIcon1 is present; otherwise the image from the
        // layout stays.
        iconOne?.let { binding.zallezoListIcon.setImageDrawable(it) }
        // Must stay after both reads, since a recycled TypedArray cannot be read.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_TWO)
        )
    }
}
