/*
 * Draws a fixed-size transparent card with an expand button. A click on the button opens a dialog
 * that holds the view passed to submitCustomView, placed at this view's screen position; the next
 * click closes it. The arrow's drawable level serves both as its rotation and as the test for
 * whether an animation is running, and show and hide do nothing while it is between its two ends.
 * The dialog's dismiss listener clears isShowing and onDialogAction, so another show can follow.
 * submitCustomView has to be called before show for the dialog to have content.
 */
package com.zallezo.component.spinner

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.card.MaterialCardView
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoToggleSpinnerLayoutBinding
import com.zallezo.component.dialog.ZallezoDialogAction
import com.zallezo.component.dialog.ZallezoDialogCreate
import com.zallezo.component.dialog.common.DialogParam
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDpf
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.logDebug

class ZallezoToggleSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    companion object {
        /**
         * This is the factor for the dialog's decelerating enter and accelerating exit
         * interpolators.
         */
        private const val DEF_FACTOR = 3F
        /**
         * Drawable levels run from 0 to 10000. The arrow sits at START_LEVEL when the dialog is
         * closed and at END_LEVEL when it is open.
         */
        private const val START_LEVEL = 0
        private const val END_LEVEL = 10000
    }

    /**
     * This is the handle returned by applyData. It is non-null only while a dialog is open.
     */
    private var onDialogAction: ZallezoDialogAction? = null
    val bindingLayout = ZallezoToggleSpinnerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var customView: View? = null
    private var passTouchThroughInArea: List<Rect>? = null
    private val arrowDrawable: Drawable
    private var isShowing = false
    /**
     * It is true only while the level is strictly between the two ends. For example, at level 5000
     * the arrow is halfway through its turn, so show and hide are ignored.
     */
    private val isAnimatorRunning: Boolean
        get() = arrowDrawable.level != START_LEVEL && arrowDrawable.level != END_LEVEL
    /**
     * Any configuration change sets this flag. If it is set when the dialog is dismissed, the
     * dismiss listener runs the reverse arrow animation again. Each new dialog clears it.
     */
    private var isConfigurationChanged = false

    init {
        // The !! throws if the drawable cannot be loaded. mutate gives this view its own drawable
        // state, so changing its level does not affect other uses of the same resource.
        arrowDrawable =
            getDrawableOrNull(context, R.drawable.zallezo_spinner_expand)?.mutate()!!
        setCardBackgroundColor(Color.TRANSPARENT)
        cardElevation = getDpf(0)
        strokeColor = Color.TRANSPARENT
        bindingLayout.zallezoSpinnerLayoutButtonExpand.icon = arrowDrawable
        bindingLayout.zallezoSpinnerLayoutButtonExpand.setOnClickListener {
            if (isShowing) hide()
            else show()
        }
    }

    fun isShowing() = isShowing

    /**
     * Exact sizes are kept. AT_MOST and UNSPECIFIED specs fall back to the default dimens; for
     * example, wrap_content width becomes zallezo_spinner_toggle_width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specWidthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val specHeightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val width = when (specWidthMode) {
            View.MeasureSpec.EXACTLY -> {
                specWidthSize
            }

            else -> getDimen(context, R.dimen.zallezo_spinner_toggle_width)
        }
        val height = when (specHeightMode) {
            View.MeasureSpec.EXACTLY -> {
                specHeightSize
            }

            else -> getDimen(context, R.dimen.zallezo_spinner_toggle_height)
        }
        // The card is always measured with EXACTLY specs, at the size chosen above.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    @SuppressLint("LongLogTag")
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        logDebug(this, "onConfigurationChanged  isShowing == ${isShowing}")
        isConfigurationChanged = true
    }

    @JvmOverloads
    fun submitCustomView(customView: View, area: List<Rect>? = null) {
        this.customView = customView
        this.passTouchThroughInArea = area
    }

    // Rotates the expand arrow by animating the drawable level
    private fun arrowAnimation(startOrEnd: Boolean) {
        // true turns the arrow from 0 to 10000, for opening, and false turns it back, for closing.
        val startLevel = if (startOrEnd) START_LEVEL else END_LEVEL
        val endLevel = if (startOrEnd) END_LEVEL else START_LEVEL
        val drawable = arrowDrawable.mutate()
        val valueAnimator = ValueAnimator.ofInt(startLevel, endLevel)
        valueAnimator.addUpdateListener {
            val level = it.animatedValue as Int
            drawable.level = level
            // invalidate redraws the card after each level change.
            invalidate()
        }
        // This matches the dialog's enterDuration of 250, so the arrow and the dialog finish
        // opening together.
        valueAnimator.duration = 250
        valueAnimator.start()
    }


    private fun onDropDialog() {
        // The coordinates are screen pixels. The dialog starts at this view's left edge and 12
        // pixels below its top.
        val location = IntArray(2)
        getLocationOnScreen(location)
        val startX = location[0]
        val startY = location[1] + 12
        arrowAnimation(true)
        // The flag is cleared here so that only configuration changes while this dialog is open
        // count.
        isConfigurationChanged = false
        val zallezoDialogCreate = ZallezoDialogCreate(context)
        zallezoDialogCreate.speciallySize()
        zallezoDialogCreate.dialogParam(
            DialogParam(
                canceledOnTouchOutside = false,
                inNavBar = false,
                startX = startX,
                startY = startY,
                passTouchThroughInArea = passTouchThroughInArea,
                priority = 102,
                enterDuration = 250,
                enterInterpolator = DecelerateInterpolator(DEF_FACTOR),
                exitInterpolator = AccelerateInterpolator(DEF_FACTOR)
            )
        )
        zallezoDialogCreate.mergeLayout {
            // A view can have only one parent, so the custom view is removed from its old parent
            // first. That parent may be an earlier dialog. If no view was submitted, the dialog
            // opens empty.
            customView?.apply {
                (parent as? ViewGroup)?.removeView(this)
                it.addView(this)
            }
        }
        // Turns the arrow back as the dismissal starts.
        zallezoDialogCreate.dismissBeforeOnListener {
            arrowAnimation(false)
        }
        // Resets the state after dismissal, which allows show to open a new dialog.
        zallezoDialogCreate.dismissOnListener {
            isShowing = false
            onDialogAction = null
            if (isConfigurationChanged) {
                arrowAnimation(false)
            }
        }
        onDialogAction = zallezoDialogCreate.applyData()
        // isShowing is set only after applyData returns the action handle.
        isShowing = true
    }

    fun show() {
        // Calls are ignored while a dialog is open or the arrow is still turning, so quick
        // repeated clicks cannot open a second dialog.
        if (isShowing || isAnimatorRunning) return
        onDropDialog()
    }

    fun hide() {
        if (!isShowing || isAnimatorRunning) return
        // This goes through the action's dismiss. The state is reset later by the dismiss
        // listener.
        onDialogAction?.dismiss()
    }

    fun dismissNoAnimator() {
        if (!isShowing) return
        // Closes the underlying dialog directly instead of going through the action's dismiss.
        onDialogAction?.dialog?.dismiss()
    }
}
