/*
 * Shows one view as a non-focusable, top-centred overlay window through WindowManager and removes
 * it again. show must run first, because it creates the lateinit window manager and layout params.
 * cancelLastToast removes the view instantly, while dismiss runs only when the view is marked
 * shown; both go through removeToastView, which clears the view and the flag.
 */
package com.zallezo.zui_common.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.zallezo.zui_common.R
import com.zallezo.zui_common.ktx.getDimen

class ZallezoToastImpl {
    /**
     * The window never takes key focus. It is laid out against the whole screen.
     */
    private val windowFlag = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

    private var isShow = false
    private var toastView: View? = null
    private lateinit var windowManager: WindowManager
    private lateinit var params: WindowManager.LayoutParams


    /**
     * type is the caller's window type. y offsets the view down from the screen top by a dimension
     * resource.
     */
    fun show(context: Context, view: View, type: Int) {
        this.toastView = view
        this.windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        params = WindowManager.LayoutParams().apply {
            this.type = type
            flags = windowFlag
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            y = context.getDimen(R.dimen.zallezo_toast_margin_status_bar)
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        isShow = true
        // Set before addView so the view animates in.
        params.windowAnimations = com.zallezo.theme.R.style.ZallezoWindowManagerAnimator
        windowManager.addView(toastView, params)
    }

    fun cancelLastToast() {
        val view = toastView ?: return
        // Switching to the no-animation style and applying it before removal makes the old toast
        // vanish at once instead of animating out.
        params.windowAnimations = com.zallezo.theme.R.style.ZallezoWindowManagerNoAnimator
        windowManager.updateViewLayout(view, params)
        removeToastView()
    }

    fun dismiss() {
        if (isShow) {
            removeToastView()
            isShow = false
        }
    }

    private fun removeToastView() {
        toastView?.let { toastView ->
            toastView.removeCallbacks(null)
            windowManager.removeView(toastView)
            // Clearing the reference makes later cancel or dismiss calls do nothing.
            this.toastView = null
            this.isShow = false
        }
    }
}
