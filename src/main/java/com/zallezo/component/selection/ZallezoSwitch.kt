/*
 * ConstraintLayout that inflates its switch row and fills it once from the ZallezoSwitch
 * attributes: title, tip, info icon, optional text sizes, checked and enabled state, and trigger
 * time. The tip is hidden when it has no text. A click on the row toggles the inner switch button,
 * throttled by uptime. setEnabled is mirrored onto that button, and themeApply passes theming to
 * it.
 */
package com.zallezo.component.selection

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoSwitchLayoutBinding

/**
 * Switch with a title, a tip and an optional info icon. A tap on the row toggles the switch, at
 * most once per zallezoTrigger milliseconds.
 */
class ZallezoSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ZallezoSwitchLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var triggerTime = 0
    /**
     * -1 means the switch has never been toggled, so the first tap always passes.
     */
    private var lastToggleTime = -1L

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoSwitch)
        binding.zallezoSwitchText.text = ta.getString(R.styleable.ZallezoSwitch_zallezoSwitchText)
        binding.zallezoSwitchTip.text = ta.getString(R.styleable.ZallezoSwitch_zallezoSwitchTip)
        binding.zallezoSwitchTip.isVisible = !binding.zallezoSwitchTip.text.isNullOrEmpty()
        binding.zallezoSwitchIcon.isVisible = ta.getBoolean(R.styleable.ZallezoSwitch_hasInfoIcon, false)
        ta.getDrawable(R.styleable.ZallezoSwitch_iconDrawable)?.let { binding.zallezoSwitchIcon.setImageDrawable(it) }
        // Sizes are set only when given, so the layout's own sizes stay otherwise; getDimension
        // returns pixels, hence COMPLEX_UNIT_PX.
        if (ta.hasValue(R.styleable.ZallezoSwitch_zallezoSwitchTextSize)) binding.zallezoSwitchText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.ZallezoSwitch_zallezoSwitchTextSize, 0f)
        )
        if (ta.hasValue(R.styleable.ZallezoSwitch_zallezoSwitchTipSize)) binding.zallezoSwitchTip.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.ZallezoSwitch_zallezoSwitchTipSize, 0f)
        )
        binding.zallezoSwitchButton.isChecked = ta.getBoolean(R.styleable.ZallezoSwitch_zallezoChecked, false)
        // Runs the overridden setEnabled, which relies on binding already being initialised above.
        isEnabled = ta.getBoolean(R.styleable.ZallezoSwitch_switchEnabled, true)
        triggerTime = ta.getInt(R.styleable.ZallezoSwitch_zallezoTrigger, 0)
        ta.recycle()
        setOnClickListener {
            // With triggerTime 500, taps at 1000, 1300 and 1500 ms toggle, are ignored, then
            // toggle, because ignored taps leave lastToggleTime unchanged.
            if (lastToggleTime < 0 || SystemClock.uptimeMillis() - lastToggleTime >= triggerTime) {
                lastToggleTime = SystemClock.uptimeMillis()
                binding.zallezoSwitchButton.toggle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.zallezoSwitchButton.isEnabled = enabled
    }

    fun themeApply() {
        binding.zallezoSwitchButton.themeApply()
    }
}
