/*
 * Declares an empty top-level voiceClick function that takes no parameters.
 */
package com.zallezo.component.button

fun voiceClick() {
}
