/*
 * Builds a one-line list row with a left icon, a main text and a right text, and takes the size of
 * both texts from the ZallezoList styleable. Attributes are read in init into the already inflated
 * binding. onMeasure adjusts both specs through measureSpecWhenExactly with the shared width and
 * one-line height.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconLayoutItemTextBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

class ZallezoListITT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconLayoutItemTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        // getText keeps any styling spans of the right text, unlike the getString used for the
        // main text.
        val rightTextAttr = typedArray.getText(R.styleable.ZallezoList_listRightText)
        val iconOne = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)
        // getDimension returns pixels, so 16sp at a scaled density of 2 gives 32f; when the
        // attribute is absent, the default is 32 raw pixels on every screen.
        val listMainTextSize = typedArray.getDimension(R.styleable.ZallezoList_listMainTextSize, 32f)
        val listRightTextSize = typedArray.getDimension(R.styleable.ZallezoList_listRightTextSize, 32f)

        binding.zallezoListItemRightText.text = rightTextAttr
        // COMPLEX_UNIT_PX applies the already converted pixel value as it is, so the size is not
        // scaled a second time.
        binding.zallezoListItemRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listRightTextSize)

        binding.zallezoListItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listMainTextSize)
        binding.zallezoListItemText.text = mainTextAttr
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
