/*
 * Builds a one-line list row with a left icon, a main text and a strip of three more icons, all
 * taken from the ZallezoList styleable during construction. The binding is inflated into this
 * ConstraintLayout first. init fills it and then recycles the typed array, and onMeasure hands
 * both specs to measureSpecWhenExactly with the shared width and one-line height.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListIconTextIconlistLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

class ZallezoListITILIST @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoListIconTextIconlistLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val iconOne = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)
        val iconTwo = typedArray.getDrawable(R.styleable.ZallezoList_listIcon2)
        val iconThree = typedArray.getDrawable(R.styleable.ZallezoList_listIcon3)
        val iconFour = typedArray.getDrawable(R.styleable.ZallezoList_listIcon4)

        binding.zallezoListItemText.text = mainTextAttr
        // The attribute numbers run one ahead of the view names: listIcon1 feeds the left icon and
        // listIcon2 to listIcon4 feed list icons one to three, so listIcon3 ends up in
        // zallezoListItemListIconTwo. An unset attribute leaves that view's layout image in place.
        iconOne?.let { binding.zallezoListItemLeftIcon.setImageDrawable(it) }
        iconTwo?.let {
            binding.zallezoListItemListIconOne.setImageDrawable(it)
        }
        iconThree?.let {
            binding.zallezoListItemListIconTwo.setImageDrawable(it)
        }
        iconFour?.let {
            binding.zallezoListItemListIconThree.setImageDrawable(it)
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
