/*
 * Handle passed to dialog button callbacks. dialog, isShowing and dismiss act on the
 * ZallezoFullDialog stored by setDialog, and before that call they return null, report false or do
 * nothing.
 */
package com.zallezo.component.dialog

import android.view.animation.Interpolator
import com.zallezo.component.dialog.common.ZallezoFullDialog

open class ZallezoDialogAction(private val dialogLayout: ZallezoDialogLayout) {

    private var fullDialog: ZallezoFullDialog? = null

    val dialog: ZallezoFullDialog?
        get() = fullDialog

    val isShowing: Boolean
        get() = fullDialog?.isShowing == true

    fun setDialog(dialog: ZallezoFullDialog) {
        fullDialog = dialog
    }

    fun dismiss() {
        fullDialog?.dismissDialog()
    }

    /**
     * translationX animates to positionX as an absolute offset, not relative to the current
     * position.
     */
    fun dialogAnimationMove(positionX: Int, interpolator: Interpolator, time: Long) {
        dialogLayout.animate().translationX(positionX.toFloat()).setInterpolator(interpolator)
            .setDuration(time).start()
    }
}
