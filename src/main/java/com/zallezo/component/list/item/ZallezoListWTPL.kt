/*
 * Builds a row with a main text and a secondary text from the ZallezoList attributes, using the
 * layout named for an icon and slider and the four-line height constant. Init only sets the two
 * texts. The layout's other views keep their XML state until callers change them through binding.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextParetextIconSliderLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_FOUR
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 列表项：主文字+副文字
 */
class ZallezoListWTPL @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextParetextIconSliderLayoutItemBinding =
        ZallezoListSwitchTextParetextIconSliderLayoutItemBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val listText = ta.getString(R.styleable.ZallezoList_listMainText)
        val listTipText = ta.getString(R.styleable.ZallezoList_listTipText)
        binding.zallezoListItemText.text = listText
        binding.zallezoListItemParaText.text = listTipText
        ta.recycle()
    }

    /**
     * Each incoming spec goes through measureSpecWhenExactly with the shared width or the
     * four-line height before the ConstraintLayout measurement runs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_FOUR),
        )
    }


}
