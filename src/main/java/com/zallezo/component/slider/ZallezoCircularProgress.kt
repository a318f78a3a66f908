/*
 * Draws a ring-shaped progress indicator: a full background circle plus a stroked arc that starts
 * at the top and sweeps in proportion to progress over progressEnd, optionally overlaid with an
 * icon or the progress number. Styled attributes are read once at construction to set up the three
 * paints, the stroke width and the icon, and each setter changes state then calls invalidate.
 * onMeasure must run before onDraw because it sizes rectF and mCircularWidth, which onDraw uses
 * both to draw the arcs and to place the overlays.
 */
package com.zallezo.component.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.R as MaterialR
import com.zallezo.component.R
import com.zallezo.theme.R as ThemeR
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorStateList

class ZallezoCircularProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)  {
    private  val TAG = ZallezoCircularProgress::class.java.simpleName

    private val backPaint = Paint()
    private val progressPaint = Paint()

    private  var rectF = RectF()

    /**
     * These starting values are replaced in every onMeasure by the measured size minus
     * circularProgressPadding.
     */
    private var mCircularWidth = getDimen(context, R.dimen.zallezo_circular_progress_circle_width)
    private var mCircularHeight = getDimen(context, R.dimen.zallezo_circular_progress_circle_height)
    /**
     * Offset applied to the canvas before both arcs are drawn, and added twice to the default size
     * in onMeasure.
     */
    private val circularPadding = getDimen(context, R.dimen.zallezo_circular_progress_circle_padding)

    private var iconSize = getDimen(context, R.dimen.zallezo_circular_progress_icon_size)

    private val textPaint = Paint()
    private val textRect = Rect()
    private var isShowIcon: Boolean = false
    private var isShowText: Boolean = false
    /**
     * Progress in units where progressEnd is one full turn; the value is drawn as given, with no
     * range check.
     */
    private var progress = 0

    private var iconDrawable: Drawable? = null

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZallezoCircularProgress
        )
        val iconId = attributes.getResourceId(
            R.styleable.ZallezoCircularProgress_icon,
            R.drawable.ic_play
        )
        isShowIcon = attributes.getBoolean(R.styleable.ZallezoCircularProgress_showIcon, false)
        // Read as a plain integer and used directly as pixel bounds; the dimension resource is
        // only the default.
        iconSize = attributes.getInteger(R.styleable.ZallezoCircularProgress_iconDrawableSize, iconSize)
        isShowText = attributes.getBoolean(R.styleable.ZallezoCircularProgress_showText, false)
        progress = attributes.getInteger(R.styleable.ZallezoCircularProgress_progress, 0)
        // DEF_STROKE_WIDTH lives in the companion object, so every construction overwrites the one
        // value shared by all instances; each instance's paints keep the width it held when that
        // instance was built.
        DEF_STROKE_WIDTH = attributes.getFloat(
            R.styleable.ZallezoCircularProgress_circularStrokeWidth,
            getDimen(context, R.dimen.zallezo_circular_progress_stroke_width).toFloat()
        )
        iconDrawable = getDrawableOrNull(context, iconId)
        // Only the drawable loaded here gets the colorPrimary tint; setIconDrawable does not tint.
        iconDrawable?.setTintList(themeColorStateList(context, MaterialR.attr.colorPrimary))
        attributes.recycle()
        backPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = DEF_STROKE_WIDTH
            color = ContextCompat.getColor(context, ThemeR.color.md_theme_secondaryContainer)
        }
        progressPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = DEF_STROKE_WIDTH
            color = ContextCompat.getColor(context, ThemeR.color.md_theme_secondary)
        }
        textPaint.apply {
            color = themeColor(context, MaterialR.attr.colorPrimaryInverse)
            isAntiAlias = true
            textSize = getDimen(context, R.dimen.zallezo_circular_progress_text_size).toFloat()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    fun setProgressValue(value: Int) {
        progress = value
        invalidate()
    }

    fun setIconDrawable(drawable: Int) {
        iconDrawable = getDrawableOrNull(context, drawable)
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
        invalidate()
    }
    /**
     * Base diameter for the default measured size, before circularPadding is added on each side.
     */
    val size = getDimen(context, R.dimen.zallezo_circular_progress_circle_width)
    fun setIconSize(size: Int) {
        iconSize = size
        iconDrawable?.setBounds(0, 0, size, size)
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }
    /**
     * Amount taken off the measured width and height to get the arc rectangle.
     */
    val circularProgressPadding = getDimen(context, R.dimen.zallezo_circular_progress_10)*2
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When the helper falls back to the default, the view is size + 2 × circularPadding wide;
        // for example w = 120 with circularProgressPadding = 20 gives a rectF spanning 0 to 100.
        val w = sizeWhenExactly(widthMeasureSpec, size + circularPadding * 2)
        mCircularWidth = w - circularProgressPadding
        val h = sizeWhenExactly(heightMeasureSpec, size + circularPadding * 2)
        mCircularHeight = h - circularProgressPadding
        rectF.apply {
            left = 0.0F
            top = 0.0F
            right = mCircularWidth.toFloat()
            bottom = mCircularHeight.toFloat()
        }
        // Passes the chosen sizes back through the parent's measurement as specs built from w and
        // h.
        super.onMeasure(measureSpecBySize(w), measureSpecBySize(h))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowIcon) {
            // Bounds are reset before each draw so a size change from any setter takes effect.
            iconDrawable?.setBounds(0, 0, iconSize, iconSize)
            canvas.apply {
                save()
                // Places the icon's centre at x = measuredWidth − circularPadding −
                // mCircularWidth/2 and at half the height; subtracting iconSize/2 turns that
                // centre into the drawable's top-left corner.
                translate(
                    measuredWidth - circularPadding - mCircularWidth / 2 - iconSize / 2F,
                    measuredHeight / 2 - iconSize / 2F
                )
                iconDrawable?.draw(this)
                restore()
            }
        }
        if (isShowText) {
            val text = progress.toString()
            textPaint.getTextBounds(text, 0, text.length, textRect)
            canvas.apply {
                save()
                translate(
                    measuredWidth - circularPadding - mCircularWidth / 2F,
                    measuredHeight / 2F
                )
                // Shifting the baseline by −centerY centres the glyphs vertically: bounds from −20
                // to 0 give centerY −10, so the baseline sits at +10 and the glyphs span −10 to
                // 10.
                drawText(text, 0F, -textRect.centerY().toFloat(), textPaint)
                restore()
            }
        }
        canvas.save()
        canvas.translate(circularPadding.toFloat(), circularPadding.toFloat())
        // Full 360° background ring; the progress arc is drawn after it so it appears on top.
        canvas.drawArc(rectF, 0F, SWEEP_ANGLE, false, backPaint)
        canvas.restore()

        canvas.save()
        canvas.translate(circularPadding.toFloat(), circularPadding.toFloat())
        // Sweep = progress × 360 / progressEnd; progress 25 with progressEnd 100 gives 9000 / 100
        // = 90°, a quarter turn starting from 270° (the top).
        canvas.drawArc(rectF, START_ANGLE, progress * 360 / progressEnd, false, progressPaint)
        canvas.restore()
    }

    /**
     * Re-reads both arc colours from the current context, for use after a theme change; the text
     * colour and the icon tint are left unchanged.
     */
    fun themeApply(){
        backPaint.color = ContextCompat.getColor(context, ThemeR.color.md_theme_secondaryContainer)
        progressPaint.color = ContextCompat.getColor(context, ThemeR.color.md_theme_secondary)
        invalidate()
    }

    companion object {
        private const val START_ANGLE = 270F
        private const val SWEEP_ANGLE = 360F

        private const val DEF_TEXT_SIZE = 24F
        private var DEF_STROKE_WIDTH = 4F
        /**
         * Shared by every instance, so changing it rescales the sweep of all circular progress
         * views at once.
         */
        var progressEnd : Float = 100F
    }
}
