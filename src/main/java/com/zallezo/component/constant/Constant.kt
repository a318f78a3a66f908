/*
 * Top-level compile-time constants for the component package. Being const val, each value is
 * copied into every place that uses it, so changing one means recompiling those users.
 */
package com.zallezo.component.constant

const val CIRCLE_RADIOS = 0.8f //圆角幅度

const val FLOAT_VALUE_EIGHT = 1.5f

const val FLOAT_VALUE_SEVEN = 1.8f

const val FLOAT_VALUE_SIX = 30f

const val FLOAT_VALUE_FIVE = 21f

const val FLOAT_VALUE_FOUR = 0.299f

const val FLOAT_VALUE_THREE = 0.587f

const val FLOAT_VALUE_TWO = 0.114f

const val FLOAT_VALUE = 0.5f

const val ENABLE_TEXT_ALPHA = 0.2f

const val ENABLE_ALPHA = 0.4f

const val DEFAULT_ITEM_SELECT = 0

/**
 * Negative, so it cannot clash with 0, the value of DEFAULT_ITEM_SELECT.
 */
const val NO_ITEM_SELECT = -1

const val CORNER_SIZE = 8f

const val DEF_FACTOR = 3f

const val DELAY_MILLIS = 500L

const val DELAY_MILLIS_TWO = 100L

const val DELAY_MILLIS_THREE = 20L

const val DEF_DURATION = 250L

const val DEF_DURATION_TWO = 600L

const val DEF_DURATION_THREE = 300L

const val DEF_DURATION_FOUR = 167L

const val DEF_DURATION_FIVE = 500L

const val CLIP_RADIUS = 8f //圆角幅度
