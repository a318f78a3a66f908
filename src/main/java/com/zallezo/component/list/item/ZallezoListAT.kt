/*
 * Builds a one-line list row that shows an avatar beside a main text, inflated through view
 * binding into this ConstraintLayout. The init block reads the main text and first icon from the
 * ZallezoList attributes. onMeasure passes both measure specs through measureSpecWhenExactly with
 * the shared list width and the one-line height.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListAvatarTextLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

class ZallezoListAT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The binding is declared before init, so its views exist by the time the attributes are
     * applied.
     */
    val binding = ZallezoListAvatarTextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)) {
            val mainText = getString(R.styleable.ZallezoList_listMainText)
            val icon = getDrawable(R.styleable.ZallezoList_listIcon1)

            binding.run {
                zallezoListItemText.text = mainText
                // When no icon attribute is set, the avatar keeps the drawable from the layout.
                icon?.let {
                    zallezoListItemAvatar.setImageDrawable(icon)
                }
            }
            // Recycled inside the with block once both values are read.
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, ZALLEZO_LIST_ITEM_WIDTH),
            measureSpecWhenExactly(heightMeasureSpec, ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }
}
