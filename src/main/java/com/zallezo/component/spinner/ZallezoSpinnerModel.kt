/*
 * Holds one row's label, an optional icon, and a selection flag; Int.MIN_VALUE means no icon.
 */
package com.zallezo.component.spinner

import androidx.annotation.DrawableRes

data class ZallezoSpinnerModel(
    val name: String,
    @DrawableRes
    val icon: Int = Int.MIN_VALUE,
    val select: Boolean = false
)
