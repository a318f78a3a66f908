/*
 * Dialog window that hosts the card inside the outer touch layer, sizes and places it from
 * DialogParam, and fades it in on show. dismissDialog fades the card out and closes with completed
 * true, while dismiss closes at once with false. Each exit calls the before-dismiss listener at
 * most once, and close runs the after-dismiss listener only for the first path that closes a
 * showing dialog. Touches inside the pass-through rectangles are sent to the hosting Activity
 * instead.
 */
package com.zallezo.component.dialog.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoDialogOuterLayoutBinding
import com.zallezo.zui_common.ktx.getDimen

class ZallezoFullDialog(
    context: Context,
    private val param: DialogParam,
    private val dialogLayout: View,
    @StyleRes theme: Int
) : Dialog(context, theme) {

    /**
     * Follows baseContext links from the given context until it finds an Activity; the result is
     * null if the chain has none.
     */
    private val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as? Activity
    private val outerLayout = ZallezoDialogOuterLayoutBinding.inflate(layoutInflater).root
    private var dismissBefore: ((Boolean) -> Unit)? = null
    private var dismissOn: ((Boolean) -> Unit)? = null
    private var touchOutside: ((View) -> Unit)? = null
    private var exiting = false

    init {
        // Size codes 1000 to 1002 pick fixed widths; 1003 and any other code make the card wrap
        // its content.
        val width = when (param.sizeCode) {
            1000 -> context.getDimen(R.dimen.zallezo_dialog_size_width_small)
            1001 -> context.getDimen(R.dimen.zallezo_dialog_size_width_medium)
            1002 -> context.getDimen(R.dimen.zallezo_dialog_size_width_large)
            else -> WRAP_CONTENT
        }
        outerLayout.addView(dialogLayout, FrameLayout.LayoutParams(width, WRAP_CONTENT).apply {
            // A non-negative startX pins the card at startX, startY from the top-start corner;
            // otherwise the card is centred.
            if (param.startX >= 0) {
                gravity = Gravity.TOP or Gravity.START
                leftMargin = param.startX
                topMargin = param.startY
            } else {
                gravity = Gravity.CENTER
            }
        })
        dialogLayout.translationX = param.positionX.toFloat()
        outerLayout.onTouchOutside = {
            touchOutside?.invoke(outerLayout)
            if (param.canceledOnTouchOutside) dismissDialog()
        }
        setContentView(outerLayout)
    }

    /**
     * Window settings are applied after super.show and again on resume; the blur behind the window
     * needs API 31 or later.
     */
    private fun applyWindow() {
        window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            if (param.inNavBar) addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            if (param.blurBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                attributes = attributes.apply {
                    blurBehindRadius = context.getDimen(com.zallezo.zui_common.R.dimen.zallezo_blur_behind_radius)
                }
            }
        }
    }

    override fun show() {
        exiting = false
        super.show()
        applyWindow()
        dialogLayout.alpha = 0f
        dialogLayout.animate().alpha(1f).setDuration(param.enterDuration)
            .setInterpolator(param.enterInterpolator).start()
    }

    fun onDialogResume() {
        if (isShowing) applyWindow()
    }

    fun dismissDialog() {
        // exiting turns repeated calls during the fade into no-ops. The fade reuses enterDuration
        // as its length.
        if (exiting || !isShowing) return
        exiting = true
        dismissBefore?.invoke(true)
        dialogLayout.animate().alpha(0f).setDuration(param.enterDuration)
            .setInterpolator(param.exitInterpolator).withEndAction { close(true) }.start()
    }

    override fun dismiss() {
        if (!isShowing) return
        // If an animated exit is already running, its before-dismiss call has already happened, so
        // only close runs; the fade's end action then finds the dialog not showing and returns.
        if (!exiting) dismissBefore?.invoke(false)
        close(false)
    }

    private fun close(completed: Boolean) {
        if (!isShowing) return
        super.dismiss()
        dismissOn?.invoke(completed)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates. With no Activity in the context chain, the event
        // is dropped and false is returned.
        if (param.passTouchThroughInArea?.any { it.contains(ev.rawX.toInt(), ev.rawY.toInt()) } == true) {
            return activity?.dispatchTouchEvent(ev) ?: false
        }
        return super.dispatchTouchEvent(ev)
    }

    fun dismissBeforeOnListener(listener: (Boolean) -> Unit) {
        dismissBefore = listener
    }

    fun setDismissOnListener(listener: (Boolean) -> Unit) {
        dismissOn = listener
    }

    fun setTouchOutsideListener(listener: (View) -> Unit) {
        touchOutside = listener
    }
}
