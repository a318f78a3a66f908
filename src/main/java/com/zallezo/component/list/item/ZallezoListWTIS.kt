/*
 * Builds a three-line-height list row whose left text and right-hand icon come from the
 * ZallezoList attributes. The binding is created before init, so the views exist when init writes
 * to them. onMeasure runs each incoming spec through measureSpecWhenExactly with the shared width
 * and the three-line height before ConstraintLayout measures the children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextIconSegmentLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_THREE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 *
 * 列表项：左文字+右分段器
 */
class ZallezoListWTIS @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextIconSegmentLayoutItemBinding =
        ZallezoListSwitchTextIconSegmentLayoutItemBinding.inflate(LayoutInflater.from(context), this)


    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val listText = ta.getString(R.styleable.ZallezoList_listMainText)
        val listIcon = ta.getDrawable(R.styleable.ZallezoList_listIcon1)
        binding.zallezoListItemText.text = listText
        if (listIcon != null) {
            binding.zallezoListItemRightIcon.setImageDrawable(listIcon)
        }
        ta.recycle()

    }

    /**
     * Both specs are adjusted before super.onMeasure, so the children are measured against the
     * adjusted size, not the raw one from the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_THREE),
        )
    }
}
