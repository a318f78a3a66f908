package com.zallezo.component.timer.widget

/**
 * Constant value reference
 */

/**
 * max value for the fling
 */
const val SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT = 1.5


/**
 * Duration of the snap scroll
 */
const val SNAP_SCROLL_DURATION = 300


/**
 * Strength of the top and bottom fading edge
 */
const val TOP_AND_BOTTOM_FADING_EDGE_STRENGTH = 1.0f

/**
 * the idle state of scrolling
 */
const val SCROLL_STATE_IDLE = 0

/**
 * the touch scroll state of scrolling
 */
const val SCROLL_STATE_TOUCH_SCROLL = 1

/**
 * the fling state of scrolling
 */
const val SCROLL_STATE_FLING = 2
