/*
 * The three phases of an install attempt: started, succeeded or failed.
 */
package com.market.constant

enum class InstallState {
    START, SUCCESS, FAILURE
}
