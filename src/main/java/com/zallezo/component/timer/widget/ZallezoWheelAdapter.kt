/*
 * Backs a wheel with two lists, one of values and one of units, both read by the same position; an
 * out-of-range position gives an empty string instead of throwing.
 */
package com.zallezo.component.timer.widget

class ZallezoWheelAdapter: WheelAdapter() {

    var timeList: MutableList<String> = mutableListOf()

    var unitList: MutableList<String> = mutableListOf()

    override fun getValue(position: Int): String {
        return if (position in timeList.indices) {
            timeList[position]
        }else {
            ""
        }
    }

    override fun getUnitValue(position: Int): String {
        return if (position in unitList.indices) {
            unitList[position]
        }else {
            ""
        }
    }

    override fun getPosition(value: String):Int {
        // Gives -1 when the value is absent, and the first match when it appears more than once.
        return timeList.indexOf(value)
    }

    override val textWithMaximumLength: String
        get() = timeList.maxByOrNull { it.length } ?: ""

    override val size: Int
        get() = timeList.size

}
