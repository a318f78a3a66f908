/*
 * View that hosts a ZallezoCircleLoading and runs its animation only while the view is actually
 * shown. Attaching and visibility changes start or stop the animator through isShown, and
 * detaching stops it. The drawable's callback is this view and verifyDrawable accepts it, so its
 * invalidateSelf calls redraw the view.
 */
package com.zallezo.component.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimen

class ZallezoLoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val loading = ZallezoCircleLoading(context).also { it.callback = this }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rechecks isShown at attach time, because isShown can only be true once the view is
        // attached.
        onVisibilityChanged(this, visibility)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) startAnimator() else stopAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    fun startAnimator() = loading.startAnimator()

    fun stopAnimator() = loading.stopAnimator()

    override fun verifyDrawable(who: Drawable) = who === loading || super.verifyDrawable(who)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(context.getDimen(R.dimen.zallezo_circle_loading_view_width), widthMeasureSpec),
            resolveSize(context.getDimen(R.dimen.zallezo_circle_loading_view_height), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Keeps the spinner square and centred: at 100 by 60 the side is 60 and the bounds are 20,
        // 0, 80, 60.
        val side = minOf(width, height)
        loading.setBounds((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
        loading.draw(canvas)
    }
}
