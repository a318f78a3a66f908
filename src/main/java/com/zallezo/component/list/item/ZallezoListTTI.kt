/*
 * Builds a one-line list card with a main text, a tip text and an icon on the right, filled from
 * the ZallezoList attributes at construction. Sizing uses the shared width and one-line height
 * constants. themeApply recolours the same views with theme colours, overriding any tint or colour
 * the layout set.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getPrimary80
import com.zallezo.component.color.getSurface
import com.zallezo.component.databinding.ZallezoListTextTiptextIconLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Text Tip Text icon.
 *
 * @property binding ZallezoListTextTiptextIconLayoutItemBinding
 */
class ZallezoListTTI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: ZallezoListTextTiptextIconLayoutItemBinding =
        ZallezoListTextTiptextIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)
            val tipText = this.getString(R.styleable.ZallezoList_listTipText)
            val icon1 = this.getDrawable(R.styleable.ZallezoList_listIcon1)

            binding.zallezoListItemText.text = mainText
            binding.zallezoListItemTipText.text = tipText
            // Only listIcon1 is read; without it the right icon keeps its layout drawable.
            icon1?.let { binding.zallezoListItemRightIcon.setImageDrawable(it) }

            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }

    /**
     * Main text gets the primary colour, while the tip text and the icon tint share the primary80
     * value. The card takes the surface colour as a plain colour rather than as a colour state
     * list.
     */
    internal fun themeApply() {
        binding.zallezoListItemRightIcon.setColorFilter(getPrimary80(this))
        binding.zallezoListItemText.setTextColor(getPrimary(this))
        binding.zallezoListItemTipText.setTextColor(getPrimary80(this))
        binding.zallezoListCardView.setCardBackgroundColor(getSurface(this))
    }
}
