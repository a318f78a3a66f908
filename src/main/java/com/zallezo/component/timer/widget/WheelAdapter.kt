package com.zallezo.component.timer.widget

abstract class WheelAdapter {
    // Text with the maximum length
    abstract val textWithMaximumLength: String

    // Gets the position of a value
    abstract fun getPosition(value: String): Int

    // Fetch the value based on subscript
    abstract fun getValue(position: Int): String

    // Fetch the unit value based on subscript
    abstract fun getUnitValue(position: Int): String

    // Get the number of values, -1 by default
    open val size: Int
        get() = -1

    /**
     * Null unless a subclass overrides it; the same holds for minValidIndex.
     */
    open val maxValidIndex: Int?
        get() = null

    open val minValidIndex: Int?
        get() = null
}
