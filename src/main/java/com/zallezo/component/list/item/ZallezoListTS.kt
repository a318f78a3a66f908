/*
 * Builds a single-line list card with one text and one icon, read from the ZallezoList attributes
 * during construction and measured with the shared width and the one-line height constant.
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
 * Zallezo List Text Single.
 *
 * @property binding ZallezoListTextIconLayoutItemBinding
 */
class ZallezoListTS @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Public so callers can update the text and icon after inflation.
     */
    val binding: ZallezoListTextIconLayoutItemBinding =
        ZallezoListTextIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)
            val icon1 = this.getDrawable(R.styleable.ZallezoList_listIcon1)
            // The text is assigned even when the attribute is missing, in which case it becomes
            // empty; the icon below is only replaced when a drawable was found.
            binding.zallezoListItemText.text = mainText
            icon1?.let { binding.zallezoListItemIcon.setImageDrawable(it) }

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
