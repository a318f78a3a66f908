/*
 * Formats a byte count with decimal prefixes, stopping at T.
 */
package com.market.util

object CommonUtil {
    fun addSiPrefix(value: Long): String {
        var size = value.toDouble()
        var prefix = 0
        while (size >= 1000 && prefix < 4) {
            size /= 1000
            prefix++
        }
        // E.g. 1500000 is divided twice to 1.5, giving "1.5 MB"; below 1000 the exact value is
        // kept.
        return if (prefix == 0) "$value B" else String.format("%.1f %sB", size, "kMGT"[prefix - 1])
    }
}
