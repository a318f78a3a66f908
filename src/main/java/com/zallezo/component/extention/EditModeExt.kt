package com.zallezo.component.extention

import android.view.View

/**
 * Start lists of a segment: sample texts in the layout preview, empty otherwise.
 */
fun View.listStringEditMode(): MutableList<String> =
    if (isInEditMode) mutableListOf("Segment 1", "Segment 2") else mutableListOf()

fun View.listIconEditMode(): MutableList<Int> = mutableListOf()

fun View.lisFlagEditMode(): MutableList<Boolean> = mutableListOf()
