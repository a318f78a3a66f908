/*
 * Builds a two-line list card with a main text, a paragraph text and a row of three icons, all
 * filled once from the ZallezoList attributes while the view is constructed. The binding is public
 * so callers can change those views later. onMeasure hands both incoming specs to
 * measureSpecWhenExactly with the shared item width and the two-line height constant.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListTextParatextIconlistlayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_TWO
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Text Text Icon Icon LIST.
 *
 * @property binding ZallezoListTextParatextIconlistlayoutItemBinding
 */
class ZallezoListTPILIST @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: ZallezoListTextParatextIconlistlayoutItemBinding =
        ZallezoListTextParatextIconlistlayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)
            val tipText = this.getString(R.styleable.ZallezoList_listTipText)
            // Icon attributes are offset by one: listIcon2 feeds the first list icon, listIcon3
            // the second and listIcon4 the third.
            val icon2 = this.getDrawable(R.styleable.ZallezoList_listIcon2)
            val icon3 = this.getDrawable(R.styleable.ZallezoList_listIcon3)
            val icon4 = this.getDrawable(R.styleable.ZallezoList_listIcon4)

            binding.zallezoListItemText.text = mainText
            binding.zallezoListItemParaText.text = tipText
            // Each icon is set only when its attribute resolves, so a missing one keeps the
            // drawable the layout gives that view.
            icon2?.let { binding.zallezoListItemListIconOne.setImageDrawable(it) }
            icon3?.let { binding.zallezoListItemListIconTwo.setImageDrawable(it) }
            icon4?.let { binding.zallezoListItemListIconThree.setImageDrawable(it) }

            recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_TWO)
        )
    }
}
