/*
 * Draws and drives a horizontal slider view: a rounded background track, an optional row of ruling
 * ticks, an active track whose right edge follows the progress fraction, an optional left icon
 * (static, Lottie-animated or brightness-animated) and optional value or free text at the right.
 * All geometry and the displayed value derive from one shared fraction, sliderProgress, which
 * touch handling writes directly and the progressValue setter writes from a value. The
 * progressValue getter turns that fraction back into an integer, snapping it to step when step
 * differs from the range end. Listeners are notified from snapTouchPosition and
 * setAnimateToProgress only when the snapped value changes, while the plain value setters update
 * silently. Styled attributes are read once in init, onSizeChanged must run before touches and
 * draws use trackWidth, and themeApply re-reads theme colors.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.color.getColorRuling
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getSurfaceInverse
import com.zallezo.lottie.brightnessDrawable
import com.zallezo.lottie.toggleEffectDrawable
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getValue
import com.zallezo.zui_common.ktx.length
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorSelectId
import com.zallezo.zui_common.ktx.themeColorStateList
import kotlin.math.abs
import kotlin.math.max

/**
 * The view sizes itself from dimension resources unless the measure specs impose a size, and it
 * reports itself to accessibility as "Slider".
 */
class ZallezoHorizontalSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var totalWidth = getDimen(context, R.dimen.zallezo_slider_horizontal_width)
    private var totalHeight = getDimen(context, R.dimen.zallezo_slider_horizontal_height)
    private val rulingHeight = getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_height)
    private val rulingWidth = getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_width)
    private var rulingGap = getDimen(context, R.dimen.zallezo_slider_horizontal_ruling_gap)
    private val activeTrackDrawable = MaterialShapeDrawable()

    /**
     * Zero means no explicit ruling color was chosen through setRilingColor, which makes
     * themeApply fall back to the theme ruling color.
     */
    private var rulingColor = 0
    /**
     * Usable touch and fill width, the view width minus activeTrackPadding on both sides; it stays
     * 0 until onSizeChanged has run.
     */
    private var trackWidth: Int = 0
    /**
     * Written in onLayout only while showRightText is off.
     */
    private var rulingSumWidth = 0

    private var touchX: Float = 0f
    private val activeTrackPadding =
        getDimen(context, R.dimen.zallezo_slider_horizontal_active_track_padding)
    private val activeTrackCornerSize =
        getDimen(context, R.dimen.zallezo_slider_horizontal_active_track_corner_size)
    private val trackDrawable = MaterialShapeDrawable()
    private val trackCornerSize =
        getDimen(context, R.dimen.zallezo_slider_horizontal_track_corner_size)
    private val hotSpotVerticalPadding =
        getDimen(context, R.dimen.zallezo_slider_horizontal_hot_spot_vertical_padding)
    private var brightnessColor = 0

    private val onSelectPaint = Paint()

    /**
     * Holds the running progress animation so a new animation or a touch down can cancel it before
     * changing the value.
     */
    private var translationAnimation: ValueAnimator? = null
    private var progressListener: ((value: Int) -> Unit)? = null
    private var touchListener: ((event: MotionEvent) -> Unit)? = null
    private var onSliderTouchListener: ZallezoOnSliderTouchListener? = null
    /**
     * A private copy obtained from each handled event; the previous copy is recycled before being
     * replaced, and ACTION_UP compares against it to detect a tap.
     */
    private var lastEvent: MotionEvent? = null

    private val textPaint = Paint()
    private val textRect = Rect()
    private var leftDrawable: Drawable? = null
    private var iconSize = getDimen(context, R.dimen.zallezo_slider_horizontal_icon_size)
    private val iconPadding = getDimen(context, R.dimen.zallezo_slider_horizontal_icon_padding)
    private var unitShow = false
    private var rulingShow = false
    private var unitPaddingRight = 0

    private var customUnitText = ""
    private val leftBrightSide = getDimen(context, R.dimen.zallezo_slider_horizontal_left_bright_size)
    private var isBrightnessShow = false
    private var isBrightnessAuto = false
    private var unitLimit = false
    /**
     * Enables the value text in onDraw and reserves rightGap on the right side.
     */
    private val shouldDisplayText: Boolean
    /**
     * When true, an ACTION_CANCEL during a drag releases the slider without a final snap or a
     * stop-tracking callback.
     */
    private val cancelNotTouch: Boolean
    private var rulingCount = 0
    private var step = 0
    private var valueMin = 0
    private var rightText = ""
    private var showRightText = false

    private val startPosition = activeTrackPadding
    private var valueRange: IntRange
    private var brightnessDrawable: LottieDrawable? = null
    private var noAutoDrawable: LottieDrawable? = null
    private var noAutoComposition: LottieComposition? = null
    private var leftIconRes = 0
    private var leftLottieDrawable: LottieDrawable? = null

    private var leftIcon = 0

    private var scaledTouchSlop = 0
    /**
     * Fraction of the track in the range 0 to 1; progressValue, the active track width and the
     * brightness frame are all derived from it.
     */
    private var sliderProgress: Float = 0f
    /**
     * True from the moment the slider takes over a gesture until ACTION_UP or ACTION_CANCEL.
     */
    private var thumbIsPressed = false

    val isTouch: Boolean get() = thumbIsPressed

    /**
     * The getter never returns the stored field; it always recomputes from sliderProgress, so a
     * value read back is the snapped value.
     */
    var progressValue: Int = 0
        get() {
            return fetchProgressValue()
        }
        set(value) {
            logDebug("ZallezoHorizontalSlider setValue:  " + value)
            // A value equal to the current snapped value is ignored, so no fraction update or icon
            // refresh happens for it.
            if (value in valueRange && value != fetchProgressValue()) {
                field = value
                // Example: range 0..100 and value 25 give a fraction of 25 divided by
                // valueRange.length().
                sliderProgress = (value - valueRange.first).toFloat() / valueRange.length()
                //更新icon动画状态
                leftLottieIconPlay()
            } else {
                logDebug("设置的值不在区间内或者值相同return")
            }
        }

    private val rightGap
        get() =
            if (shouldDisplayText) getDimen(context, R.dimen.zallezo_slider_horizontal_right_gap)
            else 0

    /**
     * The wider left gap is used when a left icon or the brightness icon occupies the left end.
     */
    private val leftGap
        get() = (if (leftDrawable != null || isBrightnessShow) getDimen(
            context,
            R.dimen.zallezo_slider_horizontal_left_gap
        )
        else getDimen(context, R.dimen.zallezo_slider_horizontal_left_gap2))

    private val sliderWidth get() = totalWidth - activeTrackPadding * 2

    init {
        val attrs =
            context.obtainStyledAttributes(attrs, R.styleable.ZallezoSlider)
        leftIcon = attrs.getResourceId(R.styleable.ZallezoSlider_sliderLeftIcon, 0)
        val valueFrom = attrs.getInteger(R.styleable.ZallezoSlider_sliderValueFrom, 0)
        // Defaults give a 0..100 range, and step then defaults to valueTo, which turns snapping
        // off.
        val valueTo = attrs.getInteger(R.styleable.ZallezoSlider_sliderValueTo, 100)
        // An explicit integer attribute overrides the dimension resource, and onMeasure may still
        // replace it when the width is exact.
        totalWidth = attrs.getInteger(R.styleable.ZallezoSlider_sliderTotalWidth, totalWidth)
        rulingShow = attrs.getBoolean(R.styleable.ZallezoSlider_sliderRulingShow, true)
        unitShow = attrs.getBoolean(R.styleable.ZallezoSlider_sliderIsShowUnit, true)
        unitLimit = attrs.getBoolean(R.styleable.ZallezoSlider_sliderUnitLimit, false)
        rulingCount = attrs.getInteger(R.styleable.ZallezoSlider_sliderRulingCount, 0)
        step = attrs.getInteger(R.styleable.ZallezoSlider_sliderStep, valueTo)
        showRightText = attrs.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRightText, false)
        valueMin = attrs.getInteger(R.styleable.ZallezoSlider_sliderValueMin, 0)
        isBrightnessShow = attrs.getBoolean(R.styleable.ZallezoSlider_sliderBrightnessShow, false)
        valueRange = valueFrom..valueTo
        shouldDisplayText = attrs.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRight, false)
        cancelNotTouch = attrs.getBoolean(R.styleable.ZallezoSlider_cancelNotTouch, false)
        leftIconRes = attrs.getResourceId(R.styleable.ZallezoSlider_sliderLeftIconRaw, 0)
        leftDrawable = context.getDrawableOrNull(leftIcon)
        leftDrawable?.setTint(getPrimary())

        attrs.recycle()

        val captionFontSize =
            dimensionFromAttribute(context, com.google.android.material.R.attr.textAppearanceLabelMedium)
        textPaint.apply {
            color = themeColor(context, com.google.android.material.R.attr.colorPrimary)
            isAntiAlias = true
            textSize = captionFontSize.toFloat()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
        }

        onSelectPaint.apply {
            color = themeColor(context, com.zallezo.theme.R.attr.colorRuling)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = rulingWidth.toFloat()
        }

        trackDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(
            CornerFamily.ROUNDED, trackCornerSize.toFloat()
        ).build()

        trackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryContainer)

        activeTrackDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(
            CornerFamily.ROUNDED, activeTrackCornerSize.toFloat()
        ).build()
        activeTrackDrawable.fillColor =
            themeColorStateList(context, com.google.android.material.R.attr.colorSurfaceInverse)

        // The callback stores the same drawable as both the brightness drawable and the non-auto
        // drawable, and keeps its composition so setBrightnessAuto(false) can restore it later.
        if (isBrightnessShow) {
            brightnessDrawable(context) {
                it.setBounds(0, 0, leftBrightSide, leftBrightSide)
                noAutoDrawable = it
                brightnessDrawable = it
                noAutoComposition = it.composition
                brightnessDrawable?.composition = it.composition
                invalidate()
            }
        }
        if (leftIconRes != 0) {
            toggleEffectDrawable(context, leftIconRes) {
                it.setBounds(0, 0, leftBrightSide, leftBrightSide)
                leftLottieDrawable = it
            }
        }
        // Sets the starting icon: animated when the initial value is below 1 and a raw icon is
        // configured, otherwise the static tinted icon.
        leftLottieIconPlay()
        isClickable = true
        // The slop decides whether a horizontal move inside a scrolling parent counts as a drag
        // and whether a down/up pair counts as a tap.
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun setTrackColor(color: ColorStateList) {
        trackDrawable.fillColor = color
        invalidate()
    }

    fun setActiveTrackColor(color: ColorStateList) {
        activeTrackDrawable.fillColor = color
        invalidate()
    }

    /**
     * The color is applied only if the brightness drawable already exists; brightnessColor itself
     * is only stored.
     */
    fun setBrightnessColor(color: Int) {
        brightnessColor = color
        brightnessDrawable?.also {
            brightnessColorFilter(it, color)
        }
        invalidate()
    }

    /**
     * The "**" key path matches every layer, so the whole animation is tinted with one color.
     */
    private fun brightnessColorFilter(brightness: LottieDrawable, colorSecondary: Int) {
        val filter =
            SimpleColorFilter(colorSecondary)
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> =
            LottieValueCallback<ColorFilter>(filter)
        brightness
            .addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
    }

    fun setRulingShow(show: Boolean) {
        rulingShow = show
        invalidate()
    }

    /**
     * The old animated icon is dropped; a new one is loaded and played right away only when the
     * value is below 1, otherwise it is created on the next call to leftLottieIconPlay.
     */
    fun setLottieLeftIconRaw(resId: Int) {
        leftIconRes = resId
        leftLottieDrawable?.cancelAnimation()
        leftLottieDrawable = null
        if (progressValue < 1) {
            leftLottieIconPlay()
        }
    }

    /**
     * Resetting step to the range end turns snapping off, and sliderProgress is kept, so the shown
     * value becomes the same fraction of the new range.
     */
    fun setValueRange(range: IntRange) {
        valueRange = range
        step = range.last
        invalidate()
    }

    /**
     * The resolved color is kept in rulingColor so that later theme changes in themeApply do not
     * overwrite it.
     */
    fun setRilingColor(stateValue: Int) {
        rulingColor = context.themeColorSelectId(stateValue)
        onSelectPaint.color = context.themeColorSelectId(stateValue)
        invalidate()
    }

    /**
     * The new drawable is sized to iconSize but not tinted here; tinting happens in themeApply,
     * leftLottieIconPlay or on touch.
     */
    fun setLeftIcon(leftIcon: Int) {
        this.leftIcon = leftIcon
        leftDrawable = context.getDrawableOrNull(this.leftIcon)
        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
        invalidate()
    }

    /**
     * Auto mode swaps in the auto-brightness composition; manual mode restores the saved
     * composition tinted with the primary color, or loads a new brightness drawable if none exists
     * yet.
     */
    fun setBrightnessAuto(isAuto: Boolean) {
        isBrightnessAuto = isAuto
        if (isBrightnessAuto) {
            lottieAddListener()
        } else {
            if (noAutoDrawable == null) {
                brightnessDrawable(context) {
                    it.setBounds(0, 0, leftBrightSide, leftBrightSide)
                    noAutoDrawable = it
                    brightnessDrawable = noAutoDrawable
                    invalidate()
                }
            } else {
                brightnessDrawable?.composition = noAutoComposition
                brightnessDrawable?.apply {
                    brightnessColorFilter(this, getPrimary())
                }
                invalidate()
            }
        }
    }

    fun setStep(step: Int) {
        this.step = step
        invalidate()
    }

    fun setRightText(text: String) {
        rightText = text
        invalidate()
    }

    private fun fetchProgressValue(): Int {
        // Integer steps: with range 0..100 and step 10, 100/10 is 10, 100/10 is 10, so a raw 47
        // becomes 47/10*10 = 40; with step 30 the divisor becomes 100/3 = 33, giving multiples of
        // 33. Step must lie between 1 and valueRange.last, otherwise an integer division by zero
        // occurs.
        val value: Int =
            if (step == valueRange.last) getValue(valueRange, sliderProgress) else getValue(
                valueRange,
                sliderProgress
            ).div(valueRange.last.div(valueRange.last / step)) * (valueRange.last / (valueRange.last / step))
        //边界值处理
        return if (sliderProgress != 0f && value == valueRange.first)
            // Any nonzero fraction that would round down to the range start shows as at least one
            // step instead; for example, range 0..100 with step 10 and a fraction of 0.05 reports
            // 10, not 0.
            if (step == valueRange.last) valueRange.first else step
        else value
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "Slider"
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled slider is drawn at 40% opacity; enabling restores full opacity.
        alpha = (if (!enabled) 0.4f else null) ?: 1.0f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clamped at 0 so a view narrower than both paddings yields no negative fill width.
        trackWidth = max(w - activeTrackPadding * 2, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured height is the track height plus hotSpotVerticalPadding above and below,
        // which enlarges the touch area; totalHeight then keeps only the visible track height.
        totalWidth = widthMeasureSpec.sizeWhenExactly(totalWidth)
        val h = heightMeasureSpec.sizeWhenExactly(totalHeight + hotSpotVerticalPadding * 2)
        totalHeight = h - hotSpotVerticalPadding * 2
        super.onMeasure(
            totalWidth.measureSpecBySize(),
            h.measureSpecBySize()
        )
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!showRightText) {
            // Example: width 300, rightGap 40 and leftGap 20 with value text shown give 240; with
            // neither text nor left icon it is 280.
            rulingSumWidth =
                (if (shouldDisplayText || leftDrawable != null) measuredWidth - rightGap else measuredWidth) - leftGap
        }

        // The background fills the full width but is inset vertically by the hot-spot padding, so
        // only the padded area is touchable and not drawn.
        trackDrawable.setBounds(
            0, hotSpotVerticalPadding, measuredWidth, measuredHeight - hotSpotVerticalPadding
        )

        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paint order matters: the background comes first, then the rulings, then the active track
        // over them, then the icons and text on top.
        trackDrawable.draw(canvas)
        canvas.save()
        rulingStyle(canvas)
        canvas.restore()
        drawActiveTrackDrawable(canvas, trackWidth)
        if (leftDrawable != null) {
            canvas.save()
            canvas.translate(iconPadding.toFloat(), (measuredHeight - iconSize) / 2f)
            leftDrawable?.draw(canvas)
            leftLottieDrawable?.apply {
                brightnessColorFilter(this, getPrimary())
            }
            canvas.restore()
        }
        if (isBrightnessShow) {
            // The Lottie frame follows the progress, from frame 0 at the left end to frame 100 at
            // the right end.
            brightnessDrawable?.frame = (100 * sliderProgress).toInt()
            canvas.save()
            canvas.translate(iconPadding.toFloat(), (measuredHeight - leftBrightSide) / 2f)
            brightnessDrawable?.draw(canvas)
            canvas.restore()
        }
        // The suffix is chosen in order: a custom unit if one is set, otherwise a degree sign when
        // unitLimit is on, otherwise a percent sign; unitShow off drops the suffix.
        if (shouldDisplayText) {
            if (unitShow) {
                if (customUnitText != "") {
                    drawProgressValue(canvas, customUnitText)
                } else {
                    if (unitLimit) {
                        drawProgressValue(canvas, "°")
                    } else {
                        drawProgressValue(canvas, "%")
                    }
                }
            } else {
                drawProgressValue(canvas, "")
            }
        }
        if (showRightText) {
            drawRightText(canvas)
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //禁用的话不可滑动
        if (!isEnabled) {
            return false
        }
        //如果不是触控位滑块的触摸手势，返回false
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
            // Events whose first pointer has an unknown tool type are not handled at all.
            return false
        }
        touchListener?.invoke(event)
        val x = event.x
        // Maps x to a clamped fraction of the track; example: padding 8 and trackWidth 200 turn x
        // = 108 into 0.5, and x = 0 into 0.
        val touchPosition = Math.min(
            1f, max(
                0f, (x - activeTrackPadding) / trackWidth
            )
        )
        //如果在纵向滚动的容器中，禁止事件向上滚动
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                playSoundEffect(SoundEffectConstants.CLICK)
                logDebug("onTouchEvent : ACTION_DOWN  x:${event.x}  y: ${event.y} ")
                touchX = x
                // Outside a vertically scrolling parent the slider takes over at once; inside one
                // it waits for a horizontal move beyond the touch slop, so vertical scrolls still
                // reach the parent.
                if (!isInVerticalScrollingContainer()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    translationAnimation?.cancel()
                    requestFocus()
                    thumbIsPressed = true
                    snapTouchPosition(touchPosition)
                    if (progressValue >= 1) {
                        leftDrawable = context.getDrawableOrNull(leftIcon)
                        leftDrawable?.setTint(getPrimary())
                        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
                    }
                    invalidate() //重绘视图
                    onStartTrackingTouch()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!thumbIsPressed) {
                    // Horizontal movement below the slop inside a scrolling parent is declined so
                    // the parent can keep scrolling.
                    if (isInVerticalScrollingContainer() && abs(x - touchX) < scaledTouchSlop) {
                        return false
                    }
                    translationAnimation?.cancel()
                    parent.requestDisallowInterceptTouchEvent(true)
                    onStartTrackingTouch()
                }
                thumbIsPressed = true
                snapTouchPosition(touchPosition)
                if (progressValue >= 1) {
                    leftDrawable = context.getDrawableOrNull(leftIcon)
                    leftDrawable?.setTint(getPrimary())
                    leftDrawable?.setBounds(0, 0, iconSize, iconSize)
                }
                invalidate()
                isPressed = thumbIsPressed
                lastEvent?.recycle()
                lastEvent = MotionEvent.obtain(event)
                // The move branch stores its own copy of the event and returns early, skipping the
                // shared bookkeeping at the end of the method.
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                logDebug("onTouchEvent : action:${event.actionMasked}  x:${event.x}  y: ${event.y} ")
                // A cancel that arrives before the slider took over belongs to the scrolling
                // parent and is passed on unchanged.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && isInVerticalScrollingContainer() && !thumbIsPressed) {
                    return super.onTouchEvent(event)
                }
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && thumbIsPressed) {
                    if (cancelNotTouch) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        thumbIsPressed = false
                        return super.onTouchEvent(event)
                    }
                }
                thumbIsPressed = false
                if (lastEvent != null) {
                    // A tap is an UP whose previous event was the DOWN and lies within the slop on
                    // both axes; it gets a start-tracking callback so listeners still see a start
                    // before the stop.
                    val yValueEqualEvent = (kotlin.math.abs(lastEvent!!.y - event.y) <= scaledTouchSlop)
                    val xValueEqualEvent = (kotlin.math.abs(lastEvent!!.x - event.x) <= scaledTouchSlop)
                    if (lastEvent?.actionMasked == MotionEvent.ACTION_DOWN && xValueEqualEvent && yValueEqualEvent) {
                        onStartTrackingTouch()
                    }
                }
                // The final snap runs for both UP and an ordinary CANCEL, so the value always
                // settles at the release position.
                snapTouchPosition(touchPosition)
                onStopTrackingTouch()
                //更新icon动画状态
                leftLottieIconPlay()
                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        isPressed = thumbIsPressed
        // Keeps a copy rather than the event itself, since the framework may reuse the original
        // after this call returns.
        lastEvent?.recycle()
        lastEvent = MotionEvent.obtain(event)
        return super.onTouchEvent(event)
    }

    private fun drawActiveTrackDrawable(canvas: Canvas, width: Int) {
        // Example: padding 8, width 200 and progress 0.25 put the right edge at 58; at progress 0
        // the active track has zero width.
        val pos = activeTrackPadding + sliderProgress * width
        activeTrackDrawable.setBounds(
            activeTrackPadding,
            activeTrackPadding + hotSpotVerticalPadding,
            pos.toInt(),
            measuredHeight - activeTrackPadding - hotSpotVerticalPadding
        )
        activeTrackDrawable.draw(canvas)
    }

    private fun drawProgressValue(canvas: Canvas, unit: String) {
        val value = "${progressValue}$unit"
        textPaint.getTextBounds(value, 0, value.length, textRect)
        canvas.save()
        // The text anchor sits two ruling gaps and unitPaddingRight in from the right edge, and
        // since the paint centers text horizontally, the string is centered on that point.
        canvas.translate(
            (measuredWidth - rulingGap * 2f) - unitPaddingRight, measuredHeight / 2f
        )
        // Subtracting the bounds' center from the vertical middle centers the glyphs vertically
        // instead of sitting them on the baseline.
        canvas.drawText(value, 0f, -textRect.centerY().toFloat(), textPaint)
        canvas.restore()
    }

    private fun drawRightText(canvas: Canvas) {
        textPaint.getTextBounds(rightText, 0, rightText.length, textRect)
        canvas.save()
        // The anchor x is one ruling gap plus the text width in from the right edge.
        canvas.translate(
            (measuredWidth - rulingGap).toFloat() - textRect.width(), measuredHeight / 2f
        )
        canvas.drawText(rightText, 0f, -textRect.centerY().toFloat(), textPaint)
        canvas.restore()
    }

    private fun rulingStyle(canvas: Canvas) {
        if (rulingShow) {
            for (i in 0 until rulingCount) {
                val posY = (measuredHeight - rulingHeight).toFloat() / 2
                // the first ruling line is skipped
                if (i > 0) {
                    // Ticks are vertically centered and spaced rulingGap apart from leftGap; for
                    // example, rulingCount 4 draws three ticks at leftGap plus one, two and three
                    // gaps.
                    canvas.drawLine(
                        (rulingGap * i).toFloat() + leftGap, posY,
                        (rulingGap * i).toFloat() + leftGap, posY + rulingHeight, onSelectPaint
                    )
                }
            }
        }
    }

    private fun isInVerticalScrollingContainer(): Boolean {
        var p = parent
        while (p is ViewGroup) {
            val parent = p
            val canScrollVertically = parent.canScrollVertically(1) || parent.canScrollVertically(-1)
            // Only ancestors that can scroll vertically in either direction and also delay their
            // children's pressed state count, and the walk stops at the first such ViewGroup.
            if (canScrollVertically && (parent.shouldDelayChildPressedState())) {
                return true
            }
            p = p.getParent()
        }
        return false

    }

    fun setUnitLimit(isShow: Boolean) {
        unitLimit = isShow
        invalidate()
    }

    fun setCustomUnit(unit: String) {
        customUnitText = unit
        invalidate()
    }

    fun setUnitPaddingRight(paddingRight: Int) {
        unitPaddingRight = paddingRight
        invalidate()
    }

    fun unitIsShow(isShow: Boolean) {
        unitShow = isShow
        invalidate()
    }

    /**
     * 动画形式设置进度条值。
     *
     * @param value 要动画的进度条值。
     * @param animatorDuration 动画持续时间
     * @param isValueInvoke 动画中是否触发回调。
     */
    @JvmOverloads
    fun setAnimateToProgress(
        value: Int,
        animatorDuration: Long = 150,
        isValueInvoke: Boolean = true
    ) {
        // Out-of-range targets are ignored, and any running animation is cancelled so two
        // animations never write the value at once.
        if (!valueRange.contains(value)) return
        translationAnimation?.cancel()
        val animator = ValueAnimator.ofInt(progressValue, value)
        animator.addUpdateListener {
            // Each frame goes through the progressValue setter, so intermediate values are snapped
            // and repeats of the current value are skipped; the listener still fires for every
            // frame when isValueInvoke is true.
            progressValue = it.animatedValue as Int
            invalidate()
            if (isValueInvoke) {
                progressListener?.invoke(progressValue)
            }
        }
        animator.duration = animatorDuration
        animator.interpolator = LinearInterpolator()
        animator.start()
        translationAnimation = animator
    }


    private fun snapTouchPosition(progress: Float) {
        // The value is compared before and after the fraction changes, so with step 10, dragging
        // within one step gives no callback and crossing into the next step gives one.
        val old = progressValue
        sliderProgress = progress
        logDebug(" snapTouchPosition: $progress     $progressValue")
        if (old != progressValue) {
            progressListener?.invoke(progressValue)
        }
    }

    fun setProgressListener(listener: (value: Int) -> Unit) {
        progressListener = listener
    }

    fun setTouchListener(listener: (event: MotionEvent) -> Unit) {
        touchListener = listener
    }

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
     *  通用同步设置 方法内使用setProgressValue
     *  @param value 要设置的进度条值。
     */
    fun commonSetProgressValue(value: Int) {
        // Values outside the range are ignored; like the two setters that follow, this updates the
        // value and icon without notifying the progress listener.
        if (!valueRange.contains(value)) return
        progressValue = value
    }

    /**
     *  语音同步设置 方法内使用setProgressValue
     *  @param value 要设置的进度条值。
     */

    fun voiceSetProgressValue(value: Int) {
        if (!valueRange.contains(value)) return
        progressValue = value
    }

    /**
     *  单设备同步设置 方法内使用setProgressValue
     *  @param value 要设置的进度条值。
     */

    fun singleSetProgressValue(value: Int) {
        if (!valueRange.contains(value)) return
        progressValue = value
    }

    /**
     * Re-reads every theme-dependent color for the text, icon, rulings and both tracks, then
     * rebuilds or retints the brightness icon when brightness is shown.
     */
    internal fun themeApply() {
        textPaint.color = getPrimary()

        leftDrawable?.setTint(getPrimary())

        // rulingColor 0 means no explicit ruling color was set, so the theme ruling color is
        // used.
        onSelectPaint.color = getColorRuling().takeIf { rulingColor == 0 } ?: rulingColor

        trackDrawable.fillColor = ColorStateList.valueOf(getSecondaryContainer())

        activeTrackDrawable.fillColor = ColorStateList.valueOf(getSurfaceInverse())

        if (isBrightnessShow) {
            if (isBrightnessAuto) {
                lottieAddListener()
            } else {
                // With no non-auto drawable yet, a new one is loaded and stored as the non-auto
                // drawable only.
                if (noAutoDrawable == null) {
                    brightnessDrawable(context) {
                        it.setBounds(0, 0, leftBrightSide, leftBrightSide)
                        noAutoDrawable = it
                        invalidate()
                    }
                } else {
                    brightnessDrawable?.composition = noAutoComposition
                    brightnessDrawable?.apply {
                        brightnessColorFilter(this, getPrimary())
                    }
                    invalidate()
                }
            }
        }
        invalidate()
    }

    private fun lottieAddListener() {
        val task: LottieTask<LottieComposition> = LottieCompositionFactory
            .fromRawRes(context, com.zallezo.lottie.R.raw.brightness_auto)
        // The listener removes itself on its first result, so each call to lottieAddListener
        // applies the auto composition once, and only if the brightness drawable already exists.
        val autoComposition = object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition) {
                task.removeListener(this)
                brightnessDrawable?.composition = composition
                invalidate()
            }
        }
        task.addListener(autoComposition)
    }

    // icon动画启动
    private fun leftLottieIconPlay() {
        // At a value below 1 with a raw icon set, the animated drawable becomes the left icon and
        // plays, created first through toggleEffectDrawable if none exists yet; any other value
        // shows the static icon tinted with the primary color.
        if (progressValue < 1 && leftIconRes != 0) {
            leftLottieDrawable?.also {
                leftDrawable = leftLottieDrawable
                leftDrawable?.setBounds(0, 0, iconSize, iconSize)
                leftLottieDrawable?.playAnimation()
                refreshLottie()
            } ?: kotlin.run {
                toggleEffectDrawable(context, leftIconRes) {
                    leftDrawable = it
                    leftLottieDrawable = it
                    leftLottieDrawable?.setBounds(0, 0, iconSize, iconSize)
                    leftLottieDrawable?.playAnimation()
                    refreshLottie()
                }
            }
        } else {
            leftDrawable = context.getDrawableOrNull(leftIcon)
            leftDrawable?.setTint(getPrimary())
            leftDrawable?.setBounds(0, 0, iconSize, iconSize)
            leftLottieDrawable?.cancelAnimation()
            invalidate()
        }
    }

    private fun refreshLottie() {
        // The loop keeps going only while the animation runs and the value is exactly 0; anything
        // else cancels the animation and redraws once.
        if (leftLottieDrawable?.isRunning == true && progressValue == 0) {
            // Reposts itself with a 1 ms delay, so frames are invalidated on every pass through
            // the message queue for as long as the animation plays.
            postDelayed({
                invalidate()
                refreshLottie()
            }, 1)
        } else {
            leftLottieDrawable?.cancelAnimation()
            invalidate()
        }
    }


}
