/*
 * Builds a fixed-size list row with an avatar, a main text, a tip text and a right icon, all
 * filled once from the ZallezoList styleable. The binding's views join this ConstraintLayout when
 * the field is initialised, and the init block then copies the attributes into them. onMeasure
 * passes both specs through measureSpecWhenExactly with the shared width and one-line height
 * constants.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListAvatarTextTiptextIconLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_ONE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly
import com.zallezo.zui_common.ktx.themeColorStateList

/**
 * Row with avatar, main text, tip text and right icon, filled from ZallezoList attributes.
 */
class ZallezoListATTI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before init, so the views already exist when the init block writes to them; Kotlin
     * runs initialisers in declaration order.
     */
    val binding = ZallezoListAvatarTextTiptextIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainTextAttr = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val tipTextAttr = typedArray.getString(R.styleable.ZallezoList_listTipText)
        val iconOne = typedArray.getDrawable(R.styleable.ZallezoList_listIcon1)
        val iconTwo = typedArray.getDrawable(R.styleable.ZallezoList_listIcon2)
        binding.zallezoListItemText.text = mainTextAttr
        binding.zallezoListItemTipText.text = tipTextAttr
        // listIcon1 goes to the avatar and listIcon2 to the right icon, each only when set, so
        // otherwise the layout's own images stay.
        iconOne?.let { binding.zallezoListItemAvatar.setImageDrawable(it) }
        iconTwo?.let { binding.zallezoListItemRightIcon.setImageDrawable(it) }
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_ONE)
        )
    }

    /**
     * Nothing in this class calls it, so a caller must invoke it to tint both icons with
     * colorPrimary and the card foreground with colorSurface.
     */
    fun themeApply() {
        binding.zallezoListItemRightIcon.imageTintList =
            context.themeColorStateList(com.google.android.material.R.attr.colorPrimary)
        binding.zallezoListItemAvatar.imageTintList =
            context.themeColorStateList(com.google.android.material.R.attr.colorPrimary)
        binding.zallezoListItemCard.setCardForegroundColor(context.themeColorStateList(com.google.android.material.R.attr.colorSurface))
    }
}
