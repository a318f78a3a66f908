package com.zallezo.component.slider

/**
 * Start and end of a drag on a Zallezo slider.
 */
interface ZallezoOnSliderTouchListener {
    fun onStartTrackingTouch()
    fun onStopTrackingTouch()
}
