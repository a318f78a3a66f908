/*
 * Builds a fixed-size list row with a main text beside a button whose label and icon come from the
 * ZallezoList styleable. The binding is inflated into this ConstraintLayout first, and the init
 * block copies the attributes into its views. onMeasure adjusts both measure specs with
 * measureSpecWhenExactly, using the shared width and one-line height constants.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconbuttonLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Row with main text and a button, filled from ZallezoList attributes.
 */
class ZallezoListIBT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconbuttonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val buttonText = typedArray.getString(R.styleable.ZallezoList_listButtonText)
        val buttonIcon = typedArray.getDrawable(R.styleable.ZallezoList_listButtonIcon)
        binding.zallezoListItemText.text = mainTextAttr
        binding.zallezoListButton.text = buttonText
        // The icon is replaced only when listButtonIcon is set, so otherwise the layout's own
        // button icon stays; a missing listButtonText gives null, which clears the label.
        buttonIcon?.let {
            binding.zallezoListButton.icon = it
        }
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }
}
