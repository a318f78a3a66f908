/*
 * Draws a rounded-rectangle stroke filled with a sweep gradient and rotates that gradient in a
 * loop, so colour appears to flow around a view's border. startAnimator installs the drawable as
 * the view's background, or layers it over an existing one, and posts the start of the animation.
 * setBounds rebuilds the shader and sizes the loop duration from the border's perimeter. Each
 * animation frame stores the angle and invalidates the view, and draw applies that angle as the
 * shader's rotation. stopAnimator undoes the background change and cancels the loop.
 */
package com.zallezo.component.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.animation.LinearInterpolator

import com.zallezo.zui_common.ktx.getDpf
import com.zallezo.zui_common.ktx.logInfo

import java.lang.ref.WeakReference

/**
 * @describe 流光动效
 *
 */
class ZallezoFlowingBorderDrawable : Drawable() {

    /** inset to outside value */
    private var mInsetPadding = 5

    /** stroke width3 */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = getDpf(3)
    }

    private var mRadius = getDpf(10)
    private val mtx = Matrix()
    private val rectF = RectF()
    private var degree = 0f

    private var mAnimatorDuration = 800

    /**
     * Loops the angle linearly from 0 to 360 forever. The duration is read from mAnimatorDuration
     * when the animator is first accessed, and fluidRunnable refreshes it before each posted
     * start.
     */
    private val fluidAnim by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = mAnimatorDuration.toLong()
            interpolator = LinearInterpolator()
            // The view is held weakly, so the loop does not keep it alive; once it is collected,
            // frames still update degree but redraw nothing.
            addUpdateListener {
                degree = it.animatedValue as Float
                mViewRef?.get()?.invalidate()
            }
        }
    }

    private val fluidRunnable = Runnable {
        fluidAnim.duration = mAnimatorDuration.toLong()
        fluidAnim.start()
    }

    private var mViewOldDrawable: Drawable? = null

    /**
     * Set when startAnimator swaps the background, so stopAnimator restores it even when the
     * previous background was null.
     */
    private var mBackgroundReplaced = false

    /** onlyStartAnimator代表不追加任何Drawable */
    private var mViewRef: WeakReference<View>? = null

    var cornerSize: Int
        get() = mRadius.toInt()
        set(value) {
            mRadius = value.toFloat()
        }

    @JvmName("setCornerSizeOf")
    fun setCornerSize(size: Int) { cornerSize = size }

    fun isRunning() = fluidAnim.isRunning

    /**
     * Starts rotating without touching the view's background and keeps the animator's current
     * duration; the view is only invalidated each frame.
     */
    fun onlyStartAnimator(view: View) {
        mViewRef = WeakReference(view)
        fluidAnim.start()
    }

    fun startAnimator(view: View) {
        //如果动画已经开始不再执行
        if (fluidAnim.isRunning) {
            view.logInfo("ZallezoFlowingBorderDrawable 流光动效正在执行")
            return
        }
        mViewRef = WeakReference(view)
        // Kept so stopAnimator can put the original background back.
        mViewOldDrawable = view.background
        if (mViewOldDrawable != null) {
            // With an existing background, this drawable is inset by mInsetPadding px on every
            // side and layered above it; without one, it becomes the whole background.
            val insetDrawable = InsetDrawable(this, mInsetPadding)
            val drawableLayerList = arrayOf<Drawable>(mViewOldDrawable!!, insetDrawable)
            val layerDrawable = LayerDrawable(drawableLayerList)
            view.background = layerDrawable
        } else {
            view.background = this
        }
        mBackgroundReplaced = true
        // Posted rather than started inline, so fluidRunnable reads mAnimatorDuration when it
        // runs, after any setBounds that happened before then.
        view.post(fluidRunnable)
    }

    fun stopAnimator(){
        // The pending start is always removed; the old background is restored when startAnimator
        // replaced it, and the animation is cancelled either way.
        mViewRef?.get()?.removeCallbacks(fluidRunnable)
        if (mViewOldDrawable != null || mBackgroundReplaced) {
            mViewRef?.get()?.background = mViewOldDrawable
            mBackgroundReplaced = false
        }
        fluidAnim.cancel()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Pulls each edge in by half the stroke width so the whole stroke stays inside the bounds;
        // a 6px stroke moves each edge 3px inward.
        rectF.left = (left + mPaint.strokeWidth / 2f)
        rectF.top = (top + mPaint.strokeWidth / 2f)
        rectF.right = (right - mPaint.strokeWidth / 2f)
        rectF.bottom = (bottom - mPaint.strokeWidth / 2f)

        // Rebuilt on every bounds change so the gradient stays centred on the current bounds.
        val sweepGradient = SweepGradient(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            mColors,
            mPositions
        )
        mPaint.shader = sweepGradient

        // Perimeter divided by 0.35 gives about 0.35 px of travel per ms; a 200x100 rect has a 600
        // px perimeter, so 600 / 0.35 ≈ 1714 ms per lap.
        mAnimatorDuration = (((rectF.right - rectF.left) * 2 +
                (rectF.bottom - rectF.top) * 2) / 0.35).toInt()
        // Inverted bounds give a negative perimeter, so the duration falls back to 800 ms.
        if (mAnimatorDuration < 0) {
            mAnimatorDuration = 800
        }

    }

    private val mColors = intArrayOf(
        Color.parseColor("#FFB08A"),
        Color.parseColor("#FFEBC3"),
        Color.parseColor("#FFD9C3"),
        Color.parseColor("#FFEBC3"),
        Color.parseColor("#FFB08A")
    )

    /**
     * The first and last stops share a colour, so the gradient wraps at 360° without a visible
     * seam.
     */
    private val mPositions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)

    override fun draw(canvas: Canvas) {
        mtx.reset()
        // Rotating the shader's local matrix around the bounds centre makes the colours sweep
        // around the border while the outline itself stays fixed.
        mtx.setRotate(degree, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        val sweepGradient = mPaint.shader as? SweepGradient
        sweepGradient?.setLocalMatrix(mtx)
        canvas.drawRoundRect(
            rectF,
            mRadius,
            mRadius,
            mPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun getInsetPadding() = mInsetPadding

    fun setInsetPadding(insetPadding: Int) {
        this.mInsetPadding = insetPadding
    }


}
