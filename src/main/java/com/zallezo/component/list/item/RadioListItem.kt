/*
 * Builds a list row with a ZallezoRadioButton at its start edge and the title moved to the radio's
 * end. The row's selected state follows the radio's checked state, and a click anywhere on the row
 * is passed to the radio.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.selection.ZallezoRadioButton
import com.zallezo.zui_common.ktx.getDimen

class RadioListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListItem(context, attrs) {

    /**
     * The radio is built from the row's own attrs, and its fixed id lets the title constrain to
     * it.
     */
    val radio: ZallezoRadioButton = ZallezoRadioButton(context, attrs).apply {
        id = R.id.list_radio_id
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(radio)
        radio.setOnCheckedChangeListener { _, isChecked ->
            isSelected = isChecked
        }

        radio.updateLayoutParams<ConstraintLayout.LayoutParams> {
            startToStart = ConstraintSet.PARENT_ID
            // Constraining both top and bottom to the parent centres the radio vertically.
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            marginStart = context.getDimen(R.dimen.zallezo_list_margin_start)
        }
        title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The old start constraint is cleared so the title's start depends only on the radio.
            startToStart = ConstraintLayout.LayoutParams.UNSET
            startToEnd = radio.id
            marginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
        }

        setOnClickListener {
            // performClick runs the radio's click handling, and any change in checked state
            // reaches isSelected through the listener above.
            radio.performClick()
        }
    }
}
