/*
 * Adds click listeners that drop repeat clicks arriving within a delay window after the last
 * accepted click. The last accepted time and the window are stored as view tags, so the state
 * lives on the view itself. The parent variant keeps this state on a shared ViewGroup, so every
 * child wired to the same parent throttles the others.
 */
package com.zallezo.zui_common.ktx

import android.view.View
import android.view.ViewGroup
import com.zallezo.zui_common.R

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) = setTag(R.id.triggerLastTimeKey, value)

/**
 * With the default of -1, any click not earlier than the last one passes.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) = setTag(R.id.triggerDelayKey, value)

private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // Example: delay 500, last 1000. A click at 1300 gives 300 < 500 and is dropped, leaving the
    // time unchanged. A click at 1600 passes and becomes the new last time. A clock that moved
    // backwards also passes.
    return if (currentClickTime - triggerLastTime < triggerDelay && currentClickTime >= triggerLastTime) {
        false
    } else {
        triggerLastTime = currentClickTime
        true
    }
}

/**
 * 为View添加带快速点击过滤的onClick事件
 *
 * @param delay    延时间隔,单位是ms,在这个时间间隔内，第一次点击会被执行
 * @param block    带参数的函数类型
 */
fun <T : View> T.clickWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

/**
 * 为View添加带快速点击过滤的onClick事件
 *
 * @param delay    延时间隔,单位是ms,在这个时间间隔内，第一次点击会被执行
 * @param block    带参数的函数类型
 */
fun <T : View> T.clickWithParentTrigger(parent: ViewGroup, delay: Long = 500, block: (T) -> Unit) {
    // The delay sits on the parent, so the latest call sets it for all its children.
    parent.triggerDelay = delay
    setOnClickListener {
        if (parent.clickEnable()) {
            block(this)
        }
    }
}
