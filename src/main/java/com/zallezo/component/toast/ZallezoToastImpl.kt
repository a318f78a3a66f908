/*
 * Shows a view as a toast-like overlay by adding it straight to the WindowManager near the top of
 * the screen, and later removes it either normally or without its exit animation. show must run
 * first, because it sets the lateinit window manager and layout params that cancelLastToast and
 * removeToastView rely on.
 */
package com.zallezo.component.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import com.zallezo.zui_common.R
import com.zallezo.zui_common.ktx.getDimen

class ZallezoToastImpl {
    private var toastView: View? = null
    private lateinit var windowManager: WindowManager
    private var isShow = false
    private lateinit var params: LayoutParams
    fun show(context: Context, view: View, type: Int) {
        toastView = view
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        params = LayoutParams()
        params.type = type
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                LayoutParams.FLAG_ALT_FOCUSABLE_IM
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        // Vertical offset measured down from the top edge, since gravity is TOP.
        params.y = getDimen(
            context,
            R.dimen.zallezo_toast_margin_status_bar
        )
        params.gravity = Gravity.TOP or Gravity.CENTER
        isShow = true
        params.windowAnimations = com.zallezo.theme.R.style.ZallezoWindowManagerAnimator
        windowManager.addView(toastView, params)
    }

    fun cancelLastToast() {
        // Switching to the no-animation style and applying it with updateViewLayout before removal
        // makes the view disappear at once instead of playing its exit animation.
        params.windowAnimations = com.zallezo.theme.R.style.ZallezoWindowManagerNoAnimator
        toastView?.let { windowManager.updateViewLayout(it, params) }
        removeToastView()
    }

    fun dismiss() {
        if (isShow) {
            removeToastView()
            isShow = false
        }
    }

    private fun removeToastView() {
        if (toastView != null) {
            toastView!!.removeCallbacks(null)
            windowManager.removeView(toastView)
            toastView = null
            isShow = false
        }
    }
}
