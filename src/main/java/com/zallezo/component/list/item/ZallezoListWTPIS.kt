/*
 * Builds a row with a main text, a secondary text and a right-hand icon, all from the ZallezoList
 * attributes, sized with the four-line height constant. The binding is inflated directly into this
 * layout before init. Init copies the attributes into its views and recycles the TypedArray.
 * onMeasure adjusts both size specs before ConstraintLayout measures the children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_FOUR
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 列表项：左文字+左副文字+右图标
 */
class ZallezoListWTPIS @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding =
        ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val listText = ta.getString(R.styleable.ZallezoList_listMainText)
        val listTipText = ta.getString(R.styleable.ZallezoList_listTipText)
        // Read before recycle, because a TypedArray cannot be used after it is recycled. It is
        // null when listIcon1 is absent, and then the layout's own image stays.
        val listIcon = ta.getDrawable(R.styleable.ZallezoList_listIcon1)
        binding.zallezoListItemText.text = listText
        binding.zallezoListItemParaText.text = listTipText
        if (listIcon != null) {
            binding.zallezoListItemRightIcon.setImageDrawable(listIcon)
        }
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_FOUR),
        )
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


}
