/*
 * Builds a two-line list row with an avatar, a main text and a secondary text below it, inflated
 * through view binding into this ConstraintLayout. The init block reads the main text, tip text
 * and first icon from the ZallezoList attributes. onMeasure passes the measure specs through
 * measureSpecWhenExactly with the shared list width and the two-line height.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListAvatarTextParatextLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_TWO
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

class ZallezoListATP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The binding is created as a property before init runs, so its views are ready for the
     * attributes.
     */
    val binding =
        ZallezoListAvatarTextParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)) {
            val mainText = getString(R.styleable.ZallezoList_listMainText)
            val summaryText = getString(R.styleable.ZallezoList_listTipText)
            val icon = getDrawable(R.styleable.ZallezoList_listIcon1)

            binding.run {
                zallezoListItemText.text = mainText
                // The tip attribute fills the secondary text line.
                zallezoListItemParaText.text = summaryText
                // When no icon is given, the avatar is left as the layout defines it.
                icon?.let {
                    zallezoListAvatar.setImageDrawable(icon)
                }
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Same as the one-line row except for the height constant.
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_TWO)
        )
    }
}
