package com.zallezo.zui_common.ktx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.children

/**
 * Runs block now when the view has a measured width, else after the first layout that gives it one.
 */
fun View.waitForWidth(block: () -> Unit) {
    if (measuredWidth > 0) return block()
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/**
 * Enables or disables every descendant.
 */
fun ViewGroup.allEnable(enable: Boolean) {
    children.forEach {
        it.isEnabled = enable
        (it as? ViewGroup)?.allEnable(enable)
    }
}

fun Context.getServiceInflate() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
