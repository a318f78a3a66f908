/*
 * Builds the simplest fixed-size list row: a left icon and a main text, read once from the
 * ZallezoList styleable. The binding is inflated into this ConstraintLayout before init runs.
 * onMeasure passes both specs through measureSpecWhenExactly with the shared width and one-line
 * height constants.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

class ZallezoListIT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val iconOne = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)

        binding.zallezoListItemText.text = mainTextAttr
        // Only a set listIcon1 replaces the left icon, and without it the layout's own image
        // remains; a missing listMainText still sets the text to null.
        iconOne?.let { binding.zallezoListItemLeftIcon.setImageDrawable(it) }
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }
}
