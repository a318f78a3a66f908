/*
 * Logging helpers that tag each message with the receiver's runtime class name and a fixed prefix;
 * the View variants also add the view's id name.
 */
package com.zallezo.zui_common.ktx

import android.util.Log
import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * 打印日志输出
 */
fun View.logInfo(message: String) {
    // The tag is the runtime class's simple name, so subclasses log under their own names.
    Log.i(
        this::class.simpleName,
        "ZUI_8295 VERSION:2024.07.30.03 ${this.idToName(this.id)}  $message"
    )
}

/**
 * 打印日志输出
 */
fun View.logDebug(message: String) {
    Log.d(
        this::class.simpleName,
        "ZUI_8295  VERSION:2024.07.30.03  ${this.idToName(this.id)}  $message"
    )
}

/**
 * 打印日志输出规范化
 */
fun ViewBinding.logInfo(message: String) {
    Log.i(this::class.simpleName, "ZUI_8295  VERSION:2024.07.30.03  $message")
}

/**
 * 打印日志输出规范化
 */
fun ViewBinding.logDebug(message: String) {
    Log.d(this::class.simpleName, "ZUI_8295  VERSION:2024.07.30.03  $message")
}
