/*
 * Builds a one-line list card whose only configurable part is the main text from listMainText; the
 * rest of the binding's views stay as the layout defines them. Width and height go through
 * measureSpecWhenExactly with the shared width and one-line height constants.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Switch Text.
 *
 * @property binding ZallezoListSwitchLayoutItemBinding
 */
class ZallezoListWT @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Public, which is how callers reach the views this class leaves untouched.
     */
    val binding: ZallezoListSwitchLayoutItemBinding =
        ZallezoListSwitchLayoutItemBinding.inflate(LayoutInflater.from(context), this)


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            val mainText = this.getString(R.styleable.ZallezoList_listMainText)

            binding.zallezoListItemText.text = mainText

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
