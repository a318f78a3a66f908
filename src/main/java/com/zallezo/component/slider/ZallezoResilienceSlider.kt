/*
 * Implements a horizontal slider View that draws a rounded track, optional tick marks, an active
 * track whose width follows the value, an optional left icon or brightness animation, and an
 * optional percent label on the right. The float progress, a fraction of sliderWidth, is the one
 * piece of state the drawing reads. Touches turn the x position into progress, while
 * setProgressValue and setAnimateToProgress turn a value into progress. Every value read goes
 * through fetchProgressValue, which recomputes the value from progress, snaps it to the ruling
 * step and stores it for the label. Changes are reported through progressListener, drag start and
 * stop through onSliderTouchListener, and raw events through touchListener.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.lottie.brightnessDrawable
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDp
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorStateList
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.length
import com.zallezo.zui_common.ktx.getValue
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.measureSpecBySize
import kotlin.math.abs
import kotlin.math.roundToInt

class ZallezoResilienceSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Default width; the sliderTotalWidth attribute in init and the width spec in onMeasure can
     * both replace it.
     */
    private var totalWidth: Int = getDimen(context, R.dimen.zallezo_slider_horizontal_width)
    private var totalHeight: Int =
        getDimen(context, R.dimen.zallezo_resilience_slider_total_height)
    /**
     * Height of each tick mark; onDraw centers the ticks vertically in the measured height.
     */
    private val rulingHeight =
        getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_height)

    private val rulingWidth =
        getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_width)
    /**
     * onDraw centers the percent label at measuredWidth minus twice this gap.
     */
    private var rulingGap = getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_gap)

    /**
     * Fraction of sliderWidth covered by the value; with touch input it stays within 0..1 because
     * x is clamped first. For example, x = startPosition + sliderWidth / 2 gives 0.5.
     */
    private var progress = 0f

    private val activeTrackDrawable = MaterialShapeDrawable()

    private val activeTrackPadding =
        getDimen(context, R.dimen.zallezo_slider_horizontal_active_track_padding)

    private val activeTrackCornerSize =
        getDimen(context, R.dimen.zallezo_slider_horizontal_active_track_corner_size)

    private val trackDrawable = MaterialShapeDrawable()

    private val trackCornerSize =
        getDimen(context, R.dimen.zallezo_slider_horizontal_track_corner_size)

    /**
     * Vertical inset of both track drawables from the view edges; the inset strip still takes
     * touches because it is part of the view.
     */
    private val hotSpotVerticalPadding =
        getDimen(context, R.dimen.zallezo_slider_horizontal_hot_spot_vertical_padding)

    private val onSelectPaint = Paint()

    private val textPaint = Paint()
    private val textRect = Rect()

    private var iconSize = getDimen(context, R.dimen.zallezo_slider_horizontal_icon_size)

    private val iconPadding = getDimen(context, R.dimen.zallezo_slider_horizontal_icon_padding)

    /**
     * Side length of the square bounds given to the brightness animation.
     */
    private val leftBrightSide =
        getDimen(context, R.dimen.zallezo_resilience_slider_left_right_side)

    /**
     * Left end of the value span; touches are clamped to startPosition..startPosition +
     * sliderWidth.
     */
    private val startPosition: Int = activeTrackPadding

    /**
     * Read once from XML (default 100) and used as the numerator of the snap step; setValueRange
     * does not change it.
     */
    private val valueEnd: Int
    /**
     * Written by setProgressValue, but getProgressValue recomputes from progress rather than
     * returning this field.
     */
    private var progressValue: Int = 0
    private var rulingCount: Int
    private var leftDrawable: Drawable? = null
    private var rulingShow: Boolean
    /**
     * Holds the snapped value as it is, without rescaling, and the label shows it followed by "%".
     */
    private var progressPercent: Int = 0

    private var isBrightnessShow: Boolean

    private var valueRange: IntRange

    private var progressListener: ((Int) -> Unit)? = null

    private var onSliderTouchListener: ZallezoOnSliderTouchListener? = null

    private var touchListener: ((MotionEvent) -> Unit)? = null

    private val shouldDisplayText: Boolean

    /**
     * Example: totalWidth 300 and activeTrackPadding 8 give a span of 284.
     */
    private val sliderWidth: Int
        get() {
            return totalWidth - activeTrackPadding * 2
        }

    /**
     * Example: totalHeight 48 with activeTrackPadding 8 and hotSpotVerticalPadding 8 gives 48 - 16
     * - 16 = 16.
     */
    private val activeTrackHeight: Int
        get() {
            return totalHeight - activeTrackPadding * 2 - hotSpotVerticalPadding * 2
        }

    /**
     * Cancelled when a new drag starts or when setAnimateToProgress starts another animation.
     */
    private var translationAnimation: ValueAnimator? = null

    /**
     * Copy of the previously handled event, used for slop checks and tap detection; it is replaced
     * at the end of each onTouchEvent that reaches that point.
     */
    private var lastEvent: MotionEvent? = null

    private var scaledTouchSlop = 0

    private var thumbIsPressed = false

    private var brightnessDrawable: LottieDrawable? = null

    /**
     * onDraw sets this while brightness is enabled but the animation has not arrived, so the load
     * callback knows a redraw is needed.
     */
    private var shouldDrawAgain: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoSlider)

        val leftIcon =
            typedArray.getResourceId(R.styleable.ZallezoSlider_sliderLeftIcon, 0)
        val valueFrom =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueFrom, 0)
        valueEnd =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueTo, 100)
        totalWidth =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderTotalWidth, totalWidth)
        rulingShow =
            typedArray.getBoolean(R.styleable.ZallezoSlider_sliderRulingShow, true)
        rulingCount = typedArray.getInteger(
            R.styleable.ZallezoSlider_sliderRulingCount,
            10
        )
        isBrightnessShow =
            typedArray.getBoolean(R.styleable.ZallezoSlider_sliderBrightnessShow, false)
        // With the default attributes this is 0..100.
        valueRange = IntRange(valueFrom, valueEnd)

        shouldDisplayText =
            typedArray.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRight, false)

        // A missing sliderLeftIcon gives id 0; bounds are set later in onLayout, and a null
        // drawable is skipped in onDraw.
        leftDrawable = getDrawableOrNull(context, leftIcon)

        typedArray.recycle()


        // text
        val textSize = dimensionFromAttribute(
            context,
            com.google.android.material.R.attr.textAppearanceLabelMedium
        )

        textPaint.color = themeColor(
            context,
            com.google.android.material.R.attr.colorPrimary
        )
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL_AND_STROKE

        //onSelectPaint
        onSelectPaint.color = themeColor(context, com.google.android.material.R.attr.colorPrimaryInverse)
        onSelectPaint.style = Paint.Style.STROKE
        onSelectPaint.strokeCap = Paint.Cap.ROUND
        // With round caps, each tick extends half a stroke width beyond both ends of its line.
        onSelectPaint.strokeWidth = rulingWidth.toFloat()

        //trackDrawable
        trackDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder().setAllCorners(
                CornerFamily.ROUNDED, trackCornerSize.toFloat()
            ).build()
        trackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryContainer)
        //activeTrackDrawable
        activeTrackDrawable.shapeAppearanceModel =
            ShapeAppearanceModel.builder().setAllCorners(
                CornerFamily.ROUNDED, activeTrackCornerSize.toFloat()
            ).build()
        activeTrackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSurfaceVariant)

        //brightnessDrawable
        brightnessDrawable(context) {
            it.setBounds(0, 0, leftBrightSide, leftBrightSide)
            brightnessDrawable = it
            if (shouldDrawAgain) {
                invalidate()
            }
        }

        // Clickable so that super.onTouchEvent processes press and click handling for the events
        // passed to it.
        isClickable = true
        // Distance used to tell a tap, or a vertical scroll in a scrolling parent, apart from a
        // horizontal drag.
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * True from the start of a drag until ACTION_UP or ACTION_CANCEL.
     */
    fun isTouch(): Boolean {
        return thumbIsPressed
    }

    /**
     * Each call recomputes the value from progress and also refreshes progressPercent.
     */
    fun getProgressValue(): Int {
        return fetchProgressValue()
    }

    /**
     * Maps the value to a fraction with no range check; the common, voice and single setters check
     * first. For example, with first 0, value 30 and a length of 100, progress becomes 0.3.
     */
    fun setProgressValue(value: Int) {
        progressValue = value
        progress = (progressValue - valueRange.first).toFloat() / valueRange.length()
        logDebug(
            this,
            "progressValue setter   value:$value   valueRange: $valueRange   sliderWidth:$sliderWidth  "
        )
        invalidate()
    }

    fun setTrackColor(trackColor: ColorStateList) {
        trackDrawable.fillColor = trackColor
        invalidate()
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        activeTrackDrawable.fillColor = thumbColor
        invalidate()
    }

    fun setRulingShow(show: Boolean) {
        rulingShow = show
        invalidate()
    }

    /**
     * Progress is kept, so the shown value becomes the new range's value at the same fraction.
     */
    fun setValueRange(valueRange: IntRange) {
        this.valueRange = valueRange
        invalidate()
    }

    /**
     * Bounds are set here so that the icon draws at iconSize before the next layout pass.
     */
    fun setLeftIcon(icon: Int) {
        leftDrawable = getDrawableOrNull(context, icon)

        leftDrawable?.setBounds(
            0,
            0,
            iconSize,
            iconSize
        )
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The sizes kept here also feed sliderWidth and activeTrackHeight, so measuring changes
        // the value span and the track thickness.
        totalWidth = sizeWhenExactly(widthMeasureSpec, totalWidth)
        totalHeight = sizeWhenExactly(heightMeasureSpec, totalHeight)

        super.onMeasure(
            measureSpecBySize(totalWidth),
            measureSpecBySize(totalHeight)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The background track spans the full measured width, inset vertically by the hot spot
        // padding.
        trackDrawable.setBounds(
            0,
            hotSpotVerticalPadding,
            measuredWidth,
            totalHeight - hotSpotVerticalPadding
        )
        // leftDrawable
        leftDrawable?.setBounds(
            0,
            0,
            iconSize,
            iconSize
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw order is track, ticks, active track, icon, brightness animation and label, so later
        // items cover earlier ones.
        trackDrawable.draw(canvas)
        canvas.save()
        // ruling
        if (rulingShow) {
            // This translation is applied once, so every tick is drawn shifted left by
            // activeTrackPadding. The save/restore around the loop clears it.
            canvas.translate(-activeTrackPadding.toFloat(), 0f)
            // Index 0 is skipped, so rulingCount 10 draws nine ticks at multiples of measuredWidth
            // / 10, using integer division, before the shift is applied.
            repeat(rulingCount) {
                val rulingSpacing = measuredWidth / rulingCount
                val cy = (measuredHeight - rulingHeight).toFloat() / 2
                if (it > 0) {
                    canvas.drawLine(
                        rulingSpacing * it.toFloat(),
                        cy,
                        rulingSpacing * it.toFloat(),
                        cy + rulingHeight,
                        onSelectPaint
                    )
                }
            }
        }
        canvas.restore()
        // activeTrack
        val activeTrackWidth =
            startPosition + (getProgressValue() - valueRange.first).toFloat() / valueRange.length() * sliderWidth
        activeTrackDrawable.setBounds(
            activeTrackPadding,
            activeTrackPadding + hotSpotVerticalPadding,
            activeTrackWidth.toInt(),
            activeTrackPadding + activeTrackHeight + hotSpotVerticalPadding
        )
        activeTrackDrawable.draw(canvas)
        // leftDrawable
        if (leftDrawable != null) {
            canvas.save()
            // Places the icon iconPadding from the left and centers it vertically.
            canvas.translate(
                iconPadding.toFloat(),
                (measuredHeight - iconSize) / 2f
            )
            leftDrawable?.draw(canvas)
            canvas.restore()
        }

        // brightDrawable
        if (isBrightnessShow) {
            // Redraw once the asynchronously loaded drawable arrives
            shouldDrawAgain = brightnessDrawable == null
            // The animation frame is set to the current snapped value, so the frame follows the
            // value.
            brightnessDrawable?.setFrame(getProgressValue())
            canvas.save()
            canvas.translate(
                iconPadding.toFloat(),
                (measuredHeight - leftBrightSide) / 2f
            )
            brightnessDrawable?.draw(canvas)
            canvas.restore()
        }

        // text
        if (shouldDisplayText) {
            val text = "$progressPercent%"
            textPaint.getTextBounds(text, 0, text.length, textRect)
            canvas.save()
            canvas.translate(measuredWidth - rulingGap * 2f, measuredHeight / 2f)
            // Drawing at minus the bounds' centerY moves the baseline so that the text is
            // vertically centered on the translated origin.
            canvas.drawText(text, 0f, -textRect.centerY().toFloat(), textPaint)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamping keeps the progress computed from touches within 0..1.
        val selectPositionX = event.x.toInt()
            .coerceAtLeast(startPosition)
            .coerceAtMost(startPosition + sliderWidth)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Outside a vertically scrolling ancestor, the drag starts right on DOWN and the
                // parent is asked not to intercept.
                if (!isInVerticalScrollingContainer()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    translationAnimation?.cancel()
                    requestFocus()
                    thumbIsPressed = true
                    snapTouchPosition(selectPositionX)
                    invalidate()
                    onStartTrackingTouch()
                } else {
                    // Inside a scrolling ancestor, DOWN only moves the value; the drag start waits
                    // for ACTION_MOVE so that the parent can still take a vertical scroll.
                    snapTouchPosition(selectPositionX)
                    invalidate()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!thumbIsPressed) {
                    // Compared with the last handled event; returning false here skips the
                    // lastEvent update, so small moves add up against the same earlier event.
                    if (isInVerticalScrollingContainer() &&
                        abs(event.x - lastEvent!!.x) < scaledTouchSlop) {
                        return false
                    }
                    translationAnimation?.cancel()
                    parent.requestDisallowInterceptTouchEvent(true)
                    onStartTrackingTouch()

                }
                thumbIsPressed = true
                snapTouchPosition(selectPositionX)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                thumbIsPressed = false
                if (lastEvent != null && lastEvent != null) {
                    // When the previous event was DOWN and the finger moved at most the slop in
                    // both axes, onStartTrackingTouch is also called here, right before
                    // onStopTrackingTouch.
                    if (lastEvent!!.actionMasked == MotionEvent.ACTION_DOWN &&
                        abs(lastEvent!!.x - event.x) <= scaledTouchSlop &&
                        abs(lastEvent!!.y - event.y) <= scaledTouchSlop) {
                        onStartTrackingTouch()

                    }
                }
                snapTouchPosition(selectPositionX)
                onStopTrackingTouch()
                invalidate()
                // Gives interception back to the parent once the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Mirrors the drag state into the view's pressed state.
        isPressed = thumbIsPressed
        touchListener?.invoke(event)
        lastEvent?.recycle()
        // A copy is kept because the framework may reuse the event object after dispatch.
        lastEvent = MotionEvent.obtain(event)
        return super.onTouchEvent(event)
    }

    /**
     * Walks up through the ViewGroup ancestors and returns true at the first one that can scroll
     * vertically and delays child pressed state.
     */
    private fun isInVerticalScrollingContainer(): Boolean {
        var p = parent
        while (p is ViewGroup) {
            val parent = p
            if ((parent.canScrollVertically(1) || parent.canScrollVertically(-1)) && parent.shouldDelayChildPressedState()) {
                return true
            }
            p = parent.parent
        }
        return false
    }

    @JvmOverloads
    fun setAnimateToProgress(
        value: Int,
        animatorDuration: Long = 150L
    ) {
        // Targets outside the range are ignored. The animation starts from the current snapped
        // value, and each frame goes through setProgressValue and notifies progressListener.
        if (!valueRange.contains(value)) {
            return
        }
        translationAnimation?.cancel()
        val animator =
            ValueAnimator.ofInt(getProgressValue(), value)
        animator.addUpdateListener {
            setProgressValue(it.animatedValue as Int)
            invalidate()
            progressListener?.invoke(getProgressValue())

        }
        animator.duration = animatorDuration
        // A factor of 3 makes the animation start fast and slow sharply toward the target.
        animator.interpolator = DecelerateInterpolator(3f)
        animator.start()
        translationAnimation = animator
    }

    private fun snapTouchPosition(
        selectPositionX: Int
    ) {
        logDebug(this, " snapTouchPosition: $progress ${getProgressValue()}")
        // Example: x = startPosition + 71 with sliderWidth 284 gives progress 0.25.
        progress = (selectPositionX - startPosition).toFloat() / sliderWidth
        // The listener receives the snapped value on every touch update, even when it has not
        // changed.
        progressListener?.invoke(getProgressValue())
    }

    // Rounds the current value to the nearest ruling step
    private fun fetchProgressValue(): Int {
        // The value is snapped to a multiple of valueEnd / rulingCount, using integer division.
        // With valueEnd 100 and rulingCount 10 the step is 10, so a raw 47 becomes 50. As a side
        // effect, progressPercent takes the snapped value, and that is what the text label shows.
        // With rulingCount 0 the value is not snapped.
        val value = valueRange
            .getValue(progress)
            .let {
                if (rulingCount == 0) it
                else (it / (valueEnd / rulingCount).toFloat()).roundToInt().times((valueEnd / rulingCount))
            }
        progressPercent = value
        logDebug(
            this,
            " fetchProgressValue: $value    sliderProgress: $progress"
        )
        return value
    }

    fun setProgressListener(
        listener: (Int) -> Unit
    ) {
        progressListener = listener
    }

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        touchListener = listener
    }

    /**
     * Receives the drag start and stop callbacks from onTouchEvent.
     */
    fun onSliderTouchListener(listener: ZallezoOnSliderTouchListener) {
        onSliderTouchListener = listener
    }

    private fun onStartTrackingTouch() {
        onSliderTouchListener?.onStartTrackingTouch()
    }

    private fun onStopTrackingTouch() {
        onSliderTouchListener?.onStopTrackingTouch()
    }

    /**
     * This setter and the voice and single setters behave the same: a range check, then
     * setProgressValue, without notifying progressListener.
     */
    fun commonSetProgressValue(value: Int) {
        if (!valueRange.contains(value)) {
            return
        }
        setProgressValue(value)
    }

    fun voiceSetProgressValue(value: Int) {
        if (!valueRange.contains(value)) {
            return
        }
        setProgressValue(value)
    }

    fun singleSetProgressValue(value: Int) {
        if (!valueRange.contains(value)) {
            return
        }
        setProgressValue(value)
    }

    /**
     * Re-reads every theme color and reloads the brightness animation; its callback always
     * invalidates, because the old drawable may already be on screen.
     */
    internal fun themeApply() {
        textPaint.color = themeColor(
            context,
            com.google.android.material.R.attr.colorPrimary
        )

        onSelectPaint.color = themeColor(context, com.google.android.material.R.attr.colorPrimaryInverse)

        // track
        trackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryContainer)

        // activeTrack
        activeTrackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSurfaceVariant)

        // brightness
        brightnessDrawable(context) {
            it.setBounds(0, 0, leftBrightSide, leftBrightSide)
            brightnessDrawable = it
            invalidate()
        }
        invalidate()
    }
}
