/*
 * Plays a Lottie drawable over the button while it is checked. The checked listener starts or
 * stops the effect, and the drawable, requested through a context extension, is installed only if
 * the button is still checked. onDraw paints it on top of the normal content. verifyDrawable
 * accepts the current drawable so its invalidations redraw the view frame by frame.
 */
package com.zallezo.component.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.airbnb.lottie.LottieDrawable
import com.zallezo.component.R
import com.zallezo.lottie.toggleEffectDrawable
import com.zallezo.lottie.toggleEffectRepeat

/**
 * Toggle button that plays the Lottie effect [effectRawId] over itself while checked, once or in
 * a loop ([lottieRepeat]).
 */
class ZallezoToggleEffectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ZallezoToggleButton(context, attrs) {

    private val effectRawId: Int
    private val lottieRepeat: Boolean
    internal var effectDrawable: LottieDrawable? = null
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoToggleEffectButton).run {
            // 0 means no effect, which playEffect checks first.
            effectRawId = getResourceId(R.styleable.ZallezoToggleEffectButton_effectRawId, 0)
            lottieRepeat = getBoolean(R.styleable.ZallezoToggleEffectButton_lottieRepeat, false)
            recycle()
        }
        addOnCheckedChangeListener { _, checked -> if (checked) playEffect() else stopEffect() }
    }

    private fun playEffect() {
        if (effectRawId == 0) return
        val show: (LottieDrawable) -> Unit = {
            if (isChecked) {
                stopEffect()
                effectDrawable = it.apply {
                    // The callback together with verifyDrawable makes each animation frame
                    // invalidate this view.
                    callback = this@ZallezoToggleEffectButton
                    // Bounds use the view size at delivery time.
                    setBounds(0, 0, width, height)
                    playAnimation()
                }
            }
        }
        if (lottieRepeat) context.toggleEffectRepeat(effectRawId, show) else context.toggleEffectDrawable(effectRawId, show)
    }

    private fun stopEffect() {
        effectDrawable?.cancelAnimation()
        effectDrawable = null
        // Redraws so the last effect frame disappears.
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean = who == effectDrawable || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        effectDrawable?.draw(canvas)
    }
}
