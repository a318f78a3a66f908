/*
 * Builds a list row with a main text and two toggle buttons, all set up once from the ZallezoList
 * XML attributes. The init block reads each attribute and applies the texts directly. It sets the
 * icons only when one was given, then recycles the TypedArray. onMeasure passes both specs through
 * measureSpecWhenExactly with the shared width constant and the HEIGHT_FIVE constant. There is no
 * click or enable handling here, so any behaviour for button1 and button2 has to be attached
 * through binding.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_HEIGHT_FIVE
import com.zallezo.component.list.ZALLEZO_LIST_ITEM_WIDTH
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * 文字+图标 开关切换
 */
class ZallezoListTBB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs){

    /**
     * This field is public so callers can attach listeners to button1 and button2.
     */
    val binding =
        ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoList)
        val mainText = typedArray.getString(R.styleable.ZallezoList_listMainText)
        val button1Text = typedArray.getString(R.styleable.ZallezoList_listToggleText1)
        val button2Text = typedArray.getString(R.styleable.ZallezoList_listToggleText2)
        val button1Icon = typedArray.getDrawable(R.styleable.ZallezoList_listToggleIcon1)
        val button2Icon = typedArray.getDrawable(R.styleable.ZallezoList_listToggleIcon2)
        binding.zallezoListItemText.text = mainText
        // getString returns null when the attribute is absent, and setting null text leaves the
        // button with no label.
        binding.button1.text = button1Text
        // A missing icon attribute leaves the button's existing icon in place instead of clearing
        // it.
        button1Icon?.let { binding.button1.icon = it  }
        binding.button2.text = button2Text
        button2Icon?.let { binding.button2.icon = it  }
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_WIDTH),
            heightMeasureSpec.measureSpecWhenExactly(ZALLEZO_LIST_ITEM_HEIGHT_FIVE)
        )
    }


}
