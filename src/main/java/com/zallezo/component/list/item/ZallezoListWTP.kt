/*
 * Builds a row with a main text, a secondary text and a switch, configured from the ZallezoSwitch
 * attributes. Init reads the attributes into fields and locals and applies the text sizes before
 * the texts. It then sets the switch's checked state and the row's enabled state, and recycles the
 * TypedArray only after the last read. Finally the row itself is marked as important for
 * accessibility.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextLayoutItemBinding

/**
 * 列表项：主文字+副文字
 */
class ZallezoListWTP @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    val binding: ZallezoListSwitchTextParatextLayoutItemBinding =
        ZallezoListSwitchTextParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    private var switchText: CharSequence? = null
    private var switchTip: CharSequence? = null
    private var hasIcon = false
    private var switchCheck = false
    private var triggerTime = 0

    init {
        // Reads the ZallezoSwitch attributes, not ZallezoList like the other list items. This class
        // also does not fix its size in onMeasure.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoSwitch)
        switchText = ta.getString(R.styleable.ZallezoSwitch_zallezoSwitchText)
        switchTip = ta.getString(R.styleable.ZallezoSwitch_zallezoSwitchTip)
        hasIcon = ta.getBoolean(R.styleable.ZallezoSwitch_hasInfoIcon, false)
        switchCheck = ta.getBoolean(R.styleable.ZallezoSwitch_zallezoChecked, false)
        triggerTime = ta.getInt(R.styleable.ZallezoSwitch_zallezoTrigger, 0)
        // Enabled defaults to true when switchEnabled is absent. It is set on this row only;
        // ViewGroup.setEnabled does not pass the state on to the child views, the switch included.
        isEnabled = ta.getBoolean(R.styleable.ZallezoSwitch_switchEnabled, true)
        this.isChildrenDrawingOrderEnabled = true
        // getDimension returns pixels already converted from dp or sp, and the 32f default is also
        // in pixels. That is why both sizes are applied with COMPLEX_UNIT_PX; the one-argument
        // setTextSize would treat them as sp and scale them again.
        val switchTextSize = ta.getDimension(
            R.styleable.ZallezoSwitch_zallezoSwitchTextSize,
            32f
        )
        val switchTipSize = ta.getDimension(
            R.styleable.ZallezoSwitch_zallezoSwitchTipSize,
            32f
        )

        binding.zallezoListItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, switchTextSize)
        binding.zallezoListItemParaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, switchTipSize)
        binding.zallezoListItemText.text = switchText
        binding.zallezoListItemParaText.text = switchTip
        // The checked state comes from zallezoChecked and is false when that attribute is absent.
        binding.zallezoListSwitch.isChecked = switchCheck
        ta.recycle()
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }
}
