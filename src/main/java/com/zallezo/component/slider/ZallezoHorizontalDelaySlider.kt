/*
 * Draws a horizontal slider and turns touch into a progress fraction. The view draws a rounded
 * background track, optional tick lines, a left icon or brightness animation, optional value or
 * right-hand text, and two filled tracks. Touch only ever moves sliderDelayProgress, through
 * snapTouchPosition, which reports the stepped delayProgressValue to progressListener.
 * sliderProgress changes only through the progressValue setter. When the two fractions differ and
 * the delay one is nonzero, the extra track, a dashed line and a triangle mark the delay position.
 * Inside a vertically scrolling parent, a drag starts only after the finger moves horizontally by
 * the touch slop.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.airbnb.lottie.LottieDrawable
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.lottie.brightnessDrawable
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.dp
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getValue
import com.zallezo.zui_common.ktx.length
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorResource
import com.zallezo.zui_common.ktx.themeColorStateList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 可以显示进度、延迟进度和刻度的滑动条
 */
@SuppressLint("ClickableViewAccessibility")
class ZallezoHorizontalDelaySlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): View(context, attrs) {

    // 总体宽高
    private var totalWidth = context.getDimen(R.dimen.zallezo_slider_horizontal_width)
    /**
     * onMeasure overwrites this with the measured height minus the hot-spot padding on both sides,
     * so afterwards it holds the inner track height.
     */
    private var totalHeight = context.getDimen(R.dimen.zallezo_slider_horizontal_height)

    // slider的游标高度
    private val rulingHeight: Int = context.getDimen(R.dimen.zallezo_slider_horizontal_ruling_height)

    // slider的游标宽度
    private val rulingWidth: Int = context.getDimen(R.dimen.zallezo_slider_horizontal_ruling_width)

    // 游标的间隔
    private var rulingGap: Int = context.getDimen(R.dimen.zallezo_slider_horizontal_ruling_gap)

    /**
     * Filled from the left up to the smaller of sliderProgress and sliderDelayProgress, and drawn
     * on top of innerActiveTrackDrawable.
     */
    private val activeTrackDrawable = MaterialShapeDrawable()
    /**
     * Filled from the left up to the larger of the two fractions. It is drawn first, so only the
     * stretch between the two fractions stays visible.
     */
    private val innerActiveTrackDrawable = MaterialShapeDrawable()
    private val innnnActiveTrackDrawable = MaterialShapeDrawable()

    // slider的活动轨道与整体距离
    private val activeTrackPadding: Int =
        context.getDimen(R.dimen.zallezo_slider_horizontal_active_track_padding)

    // slider的活动轨道弧度
    private val activeTrackCornerSize =
        context.getDimen(R.dimen.zallezo_slider_horizontal_active_track_corner_size)

    // slider的默认轨道
    private val trackDrawable = MaterialShapeDrawable()

    // slider的默认背景轨弧度
    private val trackCornerSize =
        context.getDimen(R.dimen.zallezo_slider_horizontal_track_corner_size)

    // slider 上下的padding
    private val hotSpotVerticalPadding =
        context.getDimen(R.dimen.zallezo_slider_horizontal_hot_spot_vertical_padding)

    /**
     * Paint for the tick lines; its stroke width equals rulingWidth.
     */
    private val onSelectPaint = Paint()
    private val textPaint = Paint()
    private val dottedLinePaint = Paint() // 虚线
    private val textRect = Rect() // 文本位置信息

    // 图标大小
    private var iconSize = context.getDimen(R.dimen.zallezo_slider_horizontal_icon_size)

    // 图标和椭圆的距离
    private val iconPadding = context.getDimen(R.dimen.zallezo_slider_horizontal_icon_padding)

    //  步长
    private var step: Int = 0.dp

    // 是否在右侧显示进度数字
    private val shouldDisplayText: Boolean

    // 左侧图标
    private var leftDrawable: Drawable? = null

    // 左侧亮度进度相关
    private val leftBrightSide =
        context.getDimen(R.dimen.zallezo_slider_horizontal_left_bright_size)
    /**
     * Set from the brightnessDrawable callback and stays null until that callback has run. onDraw
     * picks its frame from progressValue.
     */
    private var aniBrightDrawable: LottieDrawable? = null
    /**
     * Called with delayProgressValue each time a touch moves the delay fraction.
     */
    private var progressListener: ((Int) -> Unit)? = null
    /**
     * Receives every MotionEvent passed to onTouchEvent while the view is enabled, after the view
     * has handled it.
     */
    private var touchListener: ((MotionEvent) -> Unit)? = null
    /**
     * True from the moment a drag starts until UP or CANCEL. It is mirrored into isPressed and
     * returned by isTouch().
     */
    private var thumbIsPressed = false
    private var isTouch = false
    private var rightText = ""

    // 亮度动画加载完成后是否需要重绘
    private var shouldDrawAgain = false

    /**
     * Delay visuals are shown only when the delay fraction is nonzero and differs from
     * sliderProgress. Example: progress 0.4 with delay 0.4 or 0 draws no delay track or marker.
     */
    private val shouldDrawDelay: Boolean get() = !(sliderDelayProgress == 0f || sliderDelayProgress == sliderProgress)

    // 轨道可滑动宽度
    private var trackWidth: Int = 0
    private val sliderWidth: Int get() = totalWidth - activeTrackPadding * 2

    // 滑块活动轨右边位置
    private var activeTrackRight = activeTrackPadding.toFloat()

    // 滑块活动轨左边位置
    private val startPosition = activeTrackPadding

    // 是否显示刻度
    private var rulingShow: Boolean = false
    private var unitShow: Boolean = false
    private var rulingCount: Int = 0

    // 是否显示右侧文字
    private var showRightText: Boolean = false
    private var valueMin: Int = 0
    private var rulingSumWidth = 0

    private var isBrightnessShow = false

    private var lastTouchX: Float = 0f

    // 状态变量
    private var sliderProgress: Float = 0f
    /**
     * Fraction of the track set by touch. It is clamped to 0..1 before it is stored.
     */
    private var sliderDelayProgress: Float = 0f
    /**
     * Only ever cancelled here, when a drag starts.
     */
    private var translationAnimation: ValueAnimator? = null
    /**
     * A copy of the previous touch event, used on UP to tell a tap from a drag. It is recycled and
     * replaced at the end of every handled event.
     */
    private var lastEvent: MotionEvent? = null
    /**
     * The x of the last ACTION_DOWN. MOVE compares against it to decide whether the touch slop has
     * been passed.
     */
    private var touchX: Float = 0f
    private var onSliderTouchListener: ZallezoOnSliderTouchListener? = null

    /**
     * The backing field is never written. Every read recomputes the value from
     * sliderDelayProgress, rounded down to the step.
     */
    var delayProgressValue: Int = 0
        get() = fetchDelayProgressValue()
        private set

    /**
     * The getter ignores the stored field and recomputes from sliderProgress, so reading back a
     * set value can return it rounded down to the step.
     */
    var progressValue: Int = 0
        get() = fetchProgressValue()
        set(value) {
            field = value
            // Turns the value into a fraction: its offset from the range start divided by
            // valueRange.length(). commonSetProgressValue and the other setters reject
            // out-of-range values before they get here.
            this.sliderProgress = (value - valueRange.first).toFloat() / valueRange.length()
            invalidate()
        }

    fun setTrackColor(trackColor: ColorStateList) {
        trackDrawable.setFillColor(trackColor)
        invalidate()
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        activeTrackDrawable.setFillColor(thumbColor)
        invalidate()
    }

    fun setRulingShow(show: Boolean) {
        this.rulingShow = show
        invalidate()
    }

    /**
     * Resetting step to the range end turns stepping off, because the fetch functions then take
     * their unrounded branch. Call setStep after this to round again.
     */
    fun setValueRange(valueRange: IntRange) {
        this.valueRange = valueRange
        step = valueRange.last
        invalidate()
    }

    fun setLeftIcon(icon: Int) {
        leftDrawable = context.getDrawableOrNull(icon)
        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
        invalidate()
    }

    /**
     * Any value other than valueRange.last enables rounding in fetchProgressValue. It must lie
     * between 1 and valueRange.last, or one of the integer divisions there divides by zero.
     */
    fun setStep(stepValue: Int) {
        step = stepValue
        invalidate()
    }

    fun setRightText(text: String) {
        rightText = text
        invalidate()
    }

    private var valueRange: IntRange

    private var scaledTouchSlop: Int = 0
    /**
     * Reads the XML attributes, recycles the TypedArray, then sets up paints, drawable shapes and
     * theme colours. Defaults: range 0..100, ticks and unit shown, step equal to the maximum (no
     * rounding).
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoSlider)
        val drawableId =
            typedArray.getResourceId(R.styleable.ZallezoSlider_sliderLeftIcon, 0)
        val minValue =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueFrom, 0)
        val maxValue =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueTo, 100)

        // Read as a plain integer, with the dimension resource as fallback; onMeasure may replace
        // it later.
        totalWidth =
            typedArray.getInteger(R.styleable.ZallezoSlider_sliderTotalWidth, totalWidth)
        rulingShow = typedArray.getBoolean(
            R.styleable.ZallezoSlider_sliderRulingShow, true
        )
        unitShow = typedArray.getBoolean(
            R.styleable.ZallezoSlider_sliderIsShowUnit, true
        )
        rulingCount = typedArray.getInteger(R.styleable.ZallezoSlider_sliderRulingCount, 0)
        // Defaults to maxValue rather than 1, so a slider without sliderStep reports unrounded
        // values.
        step = typedArray.getInteger(
            R.styleable.ZallezoSlider_sliderStep, maxValue
        )
        showRightText = typedArray.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRightText, false)
        valueMin = typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueMin, 0)
        isBrightnessShow =  typedArray.getBoolean(R.styleable.ZallezoSlider_sliderBrightnessShow, false)
        // Built from sliderValueFrom and sliderValueTo. valueMin is read separately and does not
        // take part in this range.
        valueRange = minValue..maxValue
        shouldDisplayText = typedArray.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRight, false)

        leftDrawable = context.getDrawableOrNull(drawableId)
        typedArray.recycle()

        val textSize = context.dimensionFromAttribute(
            com.google.android.material.R.attr.textAppearanceLabelMedium
        )

        textPaint.apply {
            color = context.themeColor(com.google.android.material.R.attr.colorPrimary)
            isAntiAlias = true
            this.textSize = textSize.toFloat()
            this.textAlign = Paint.Align.CENTER
            this.style = Paint.Style.FILL_AND_STROKE
        }

        dottedLinePaint.apply {
            color = context.themeColor(com.google.android.material.R.attr.colorSecondary)
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
            this.strokeCap = Paint.Cap.ROUND
            this.strokeWidth = rulingWidth.toFloat()
        }

        onSelectPaint.apply {
            color = context.themeColor(com.zallezo.theme.R.attr.colorRuling)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = rulingWidth.toFloat()
        }

        trackDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, trackCornerSize.toFloat())
                .build()
        )
        trackDrawable.setFillColor(
            context.themeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer)
        )

        innnnActiveTrackDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, trackCornerSize.toFloat())
                .build()
        )

        innnnActiveTrackDrawable.setFillColor(
            context.themeColorResource(com.zallezo.theme.R.color.secondary_40)
        )

        activeTrackDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, activeTrackCornerSize.toFloat())
                .build()
        )
        activeTrackDrawable.setFillColor(
            context.themeColorStateList(com.google.android.material.R.attr.colorSurfaceInverse)
        )

        innerActiveTrackDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, activeTrackCornerSize.toFloat())
                .build()
        )

        innerActiveTrackDrawable.setFillColor(
            context.themeColorStateList(com.zallezo.theme.R.attr.colorRuling)
        )

        // 加载左侧亮度动画
        context.brightnessDrawable {
            it.setBounds(0, 0, leftBrightSide, leftBrightSide)
            aniBrightDrawable = it
            // onDraw sets shouldDrawAgain when it found no drawable yet. A callback arriving after
            // the first draw then redraws so the animation appears.
            if (shouldDrawAgain) {
                invalidate()
            }
        }
        isClickable = true

        val configuration = ViewConfiguration.get(context)
        // Distance a finger may travel before the movement counts as a drag. It is used both in
        // MOVE and in the tap check on UP.
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    // 损失精度
    private fun fetchProgressValue() = if (step == valueRange.last) {
        // No rounding: the fraction is mapped straight into the range through getValue.
        valueRange.getValue(sliderProgress)
    } else {
        // Rounds down to a multiple of q = last / (last / step), with integer division throughout.
        // Example: last 100 and step 30 give 100/3 = 33, so 70 becomes 70/33*33 = 66.
        valueRange.getValue(sliderProgress) / (valueRange.last / (valueRange.last / step)) * (valueRange.last / (valueRange.last / step))
    }

    /**
     * Same rounding as fetchProgressValue, applied to the touch-driven delay fraction.
     */
    private fun fetchDelayProgressValue() = if (step == valueRange.last) {
        valueRange.getValue(sliderDelayProgress)
    } else {
        valueRange.getValue(sliderDelayProgress) / (valueRange.last / (valueRange.last / step)) * (valueRange.last / (valueRange.last / step))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled slider is drawn at 40% opacity, and onTouchEvent ignores its touches.
        alpha = if (enabled) 1f else 0.4f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Usable track length, excluding activeTrackPadding on both ends and clamped at 0.
        // Example: w 300 and padding 10 give 280.
        trackWidth = max(w - activeTrackPadding * 2, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width falls back to totalWidth and the height to totalHeight plus
        // hotSpotVerticalPadding above and below. The final sizes are passed on through
        // measureSpecBySize.
        totalWidth = sizeWhenExactly(widthMeasureSpec, totalWidth)
        val heightSize = sizeWhenExactly(heightMeasureSpec, totalHeight + hotSpotVerticalPadding * 2)
        totalHeight = heightSize - hotSpotVerticalPadding * 2
        super.onMeasure(
            totalWidth.measureSpecBySize(), heightSize.measureSpecBySize()
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // rulingSumWidth is recomputed only when no right text is shown. It subtracts rightGap
        // only when a value text or a left icon is present.
        if (!showRightText) {
            if (shouldDisplayText || leftDrawable != null) {
                rulingSumWidth = measuredWidth - rightGap - leftGap
            } else {
                rulingSumWidth = measuredWidth - leftGap
            }
        }
        // The background spans the full width and sits inside the vertical hot-spot padding. The
        // active tracks are inset further by activeTrackPadding.
        trackDrawable.setBounds(
            0, hotSpotVerticalPadding, measuredWidth, measuredHeight - hotSpotVerticalPadding
        )
        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing order sets the layering: background, ticks, icon, brightness, text, delay track,
        // active track, then the delay marker on top.
        trackDrawable.draw(canvas)
        canvas.save()
        if (rulingShow) {
            // Ticks sit at x = rulingGap*i + leftGap and are centred vertically. Index 0 is
            // skipped, so rulingCount 5 draws four lines.
            for (i in 0 until rulingCount) {
                val top = (measuredHeight - rulingHeight).toFloat() / 2
                val bottom = top + rulingHeight
                if (i > 0) {
                    canvas.drawLine(
                        (this.rulingGap * i).toFloat() + leftGap,
                        top,
                        (this.rulingGap * i).toFloat() + leftGap,
                        bottom,
                        onSelectPaint
                    )
                }
            }
        }
        canvas.restore()

        if (leftDrawable != null) {
            canvas.save()
            canvas.translate(
                iconPadding.toFloat(), (measuredHeight - iconSize) / 2f
            )
            leftDrawable?.draw(canvas)
            canvas.restore()
        }

        if (isBrightnessShow) {
            // Remembers that the animation had not loaded yet, so the load callback knows to
            // redraw.
            shouldDrawAgain = aniBrightDrawable == null
            // The current progress value is used directly as the animation frame number.
            aniBrightDrawable?.setFrame(progressValue)
            canvas.save()
            canvas.translate(
                iconPadding.toFloat(), (measuredHeight - leftBrightSide) / 2f
            )
            aniBrightDrawable?.draw(canvas)
            canvas.restore()
        }

        if (shouldDisplayText) {
            if (unitShow) {
                drawProgressValue(canvas, "%")
            } else {
                drawProgressValue(canvas, "")
            }
        }
        if (showRightText) {
            drawRightText(canvas)
        }
        // The delay track is drawn before the active track, so the active track covers it up to
        // the smaller fraction.
        if (shouldDrawDelay) {
            drawDelayActiveTrackDrawable(canvas, trackWidth)
        }
        drawActiveTrackDrawable(canvas, trackWidth)

        // The dashed line and triangle sit at the delay fraction, the position the finger last
        // set.
        if (shouldDrawDelay) {
            drawVerticalLine(canvas)
            drawTriangle(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here means a disabled slider does not consume the gesture.
        if (!isEnabled) return false

        val touchX = event.x
        lastTouchX = event.x
        // The x position becomes a fraction of trackWidth, clamped to 0..1. Example: padding 10,
        // trackWidth 280 and x 150 give 140/280 = 0.5.
        val progressFraction = min(1f, max(0f, touchX.minus(activeTrackPadding) / trackWidth))
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.touchX = touchX
                logDebug("DOWN : $touchX")
                // Outside a vertical scroller a drag starts on DOWN. Inside one, the start waits
                // for MOVE so the parent can still scroll.
                if (!isInVerticalScrollingContainer()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (translationAnimation != null) {
                        translationAnimation?.cancel()
                    }
                    requestFocus()
                    thumbIsPressed = true
                    snapTouchPosition(progressFraction)
                    invalidate()
                    onStartTrackingTouch()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                logDebug("MOVE : abs: " + abs(touchX - this.touchX) + "  scaledTouchSlop: " + scaledTouchSlop + " thumbIsPressed: $thumbIsPressed ");
                if (!thumbIsPressed) {
                    // Inside a scroller, a movement shorter than the slop is left to the parent.
                    // This return also skips the lastEvent update below.
                    if (isInVerticalScrollingContainer() && abs(touchX - this.touchX) < scaledTouchSlop) return false
                    if (translationAnimation != null) {
                        translationAnimation?.cancel()
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    onStartTrackingTouch()
                }
                thumbIsPressed = true
                logDebug(" MOVE   snapTouchPosition ")
                snapTouchPosition(progressFraction)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A CANCEL in a scroller before any drag means the parent took over scrolling, so
                // no stop is reported.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && isInVerticalScrollingContainer()) {
                    if (!thumbIsPressed) return super.onTouchEvent(event)
                }
                thumbIsPressed = false

                val previousEvent = lastEvent
                if (previousEvent != null) {
                    val yWithinSlop = abs(previousEvent.y - event.y) <= scaledTouchSlop
                    val xWithinSlop = abs(previousEvent.x - event.x) <= scaledTouchSlop
                    // A DOWN followed by UP within the slop inside a scroller was a tap that never
                    // reported a start. Reporting it now gives listeners a start before the stop
                    // below.
                    if (lastEvent?.actionMasked == MotionEvent.ACTION_DOWN && xWithinSlop && yWithinSlop && isInVerticalScrollingContainer()) {
                        onStartTrackingTouch()
                    }
                }
                snapTouchPosition(progressFraction)
                onStopTrackingTouch()
                invalidate()
                // Releases the parent so it may intercept touches again, undoing the earlier
                // requestDisallowInterceptTouchEvent(true).
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        isPressed = thumbIsPressed
        touchListener?.invoke(event)
        // Obtained events come from a shared pool, so the previous copy is recycled before a new
        // copy is stored.
        lastEvent?.recycle()
        lastEvent = MotionEvent.obtain(event)
        return super.onTouchEvent(event)
    }

    private fun drawActiveTrackDrawable(c: Canvas, width: Int) {
        // Uses the smaller fraction. Example: progress 0.6 and delay 0.3 fill to 0.3*width; delay
        // 0 with any progress fills nothing.
        val right = (sliderProgress.takeIf { sliderDelayProgress > sliderProgress }
            ?: sliderDelayProgress) * width
        activeTrackDrawable.setBounds(
            activeTrackPadding,
            (activeTrackPadding + hotSpotVerticalPadding),
            (activeTrackPadding + right).toInt(),
            measuredHeight - activeTrackPadding - hotSpotVerticalPadding
        )
        activeTrackDrawable.draw(c)
    }

    private fun drawDelayActiveTrackDrawable(c: Canvas, width: Int) {
        // Uses the larger fraction, so with progress 0.6 and delay 0.3 this track reaches
        // 0.6*width.
        val right = (sliderDelayProgress.takeIf { sliderDelayProgress > sliderProgress }
            ?: sliderProgress) * width
        innerActiveTrackDrawable.setBounds(
            activeTrackPadding,
            (activeTrackPadding + hotSpotVerticalPadding),
            (activeTrackPadding + right).toInt(),
            measuredHeight - activeTrackPadding - hotSpotVerticalPadding
        )
        innerActiveTrackDrawable.draw(c)
    }

    private fun drawVerticalLine(canvas: Canvas?) {
        // Dash of 4 px on, 8 px off. The effect is set on the shared dottedLinePaint at every
        // draw.
        val effect: PathEffect = DashPathEffect(floatArrayOf(4f, 8f), 0f)
        dottedLinePaint.pathEffect = effect
        val pathCross = Path().apply {
            moveTo(activeTrackPadding + sliderDelayProgress * trackWidth, 90f)
            lineTo(activeTrackPadding + sliderDelayProgress * trackWidth, 18f)
        }
        canvas?.drawPath(pathCross, dottedLinePaint)
    }

    // 绘制下内三角形
    private fun drawTriangle(canvas: Canvas?) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = 2f
        paint.color = context.themeColor(com.google.android.material.R.attr.colorSecondary)
        paint.style = Paint.Style.FILL
        // Downward-pointing triangle, 21 px wide and 10 px tall, in fixed pixel units. It is
        // shifted 3 px left of the delay position and 10 px down.
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(10f, 10f)
            lineTo(21f, 0f)
            close()
        }
        canvas?.save()
        canvas?.translate(sliderDelayProgress * trackWidth - 3, 10f)
        canvas?.drawPath(path, paint)
        canvas?.restore()
    }

    // 绘制滑块进度数字
    private fun drawProgressValue(canvas: Canvas, unit: String) {
        val count = "${progressValue}$unit"
        textPaint.getTextBounds(count, 0, count.length, textRect)
        canvas.apply {
            save()
            // With centred text alignment, the text's centre sits 2*rulingGap from the right edge.
            // A baseline of -centerY centres it vertically on the middle.
            translate(measuredWidth - rulingGap * 2f, measuredHeight / 2f)
            drawText(count, 0f, -textRect.centerY().toFloat(), textPaint)
            restore()
        }
    }

    // 绘制滑块右侧文字
    private fun drawRightText(canvas: Canvas) {
        textPaint.getTextBounds(rightText, 0, rightText.length, textRect)
        canvas.apply {
            save()
            // Shifting left by half the text width under centred alignment puts the text's right
            // edge rulingGap from the view's right edge.
            translate((measuredWidth - rulingGap).toFloat() - textRect.width() / 2f, measuredHeight / 2f)
            drawText(rightText, 0f, -textRect.centerY().toFloat(), textPaint)
            restore()
        }
    }

    private fun isInVerticalScrollingContainer(): Boolean {
        var p = parent
        while (p != null && p is ViewGroup) {
            val parent = p
            // Walks every ancestor ViewGroup. The result is true if one can scroll vertically in
            // either direction and delays its children's pressed state.
            if ((parent.canScrollVertically(1) || parent.canScrollVertically(-1)) && parent.shouldDelayChildPressedState()) {
                return true
            }
            p = p.getParent()
        }
        return false
    }

    /**
     * Only the delay fraction moves. The listener receives the stepped delayProgressValue, not the
     * raw fraction.
     */
    private fun snapTouchPosition(progress: Float) {
        sliderDelayProgress = progress
        logDebug(" snapTouchPosition: $sliderDelayProgress     $sliderDelayProgress")
        progressListener?.invoke(delayProgressValue)
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        this.progressListener = listener
    }

    fun isTouch(): Boolean = this.thumbIsPressed

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        this.touchListener = listener
    }

    fun onSliderTouchListener(listener: ZallezoOnSliderTouchListener) {
        this.onSliderTouchListener = listener
    }

    private fun onStartTrackingTouch() {
        this.onSliderTouchListener?.onStartTrackingTouch()
    }

    private fun onStopTrackingTouch() {
        this.onSliderTouchListener?.onStopTrackingTouch()
    }

    fun commonSetProgressValue( value: Int) {
        // Values outside valueRange are silently ignored and leave the slider unchanged.
        if (value !in valueRange) {
            return
        }
        this.progressValue = value
    }

    fun voiceSetProgressValue( value: Int) {
        if (value !in valueRange) {
            return
        }
        this.progressValue = value
    }

    fun singleSetProgressValue( value: Int) {
        if (value !in valueRange) {
            return
        }
        this.progressValue = value
    }

    /**
     * Space reserved on the right only when the value text is shown, otherwise 0. It is reread
     * from resources on each access.
     */
    private val rightGap: Int get() = context.getDimen(R.dimen.zallezo_slider_horizontal_right_gap).takeIf { shouldDisplayText } ?: 0
    /**
     * The larger left gap applies when an icon or brightness animation occupies the left side,
     * otherwise left_gap2. It also sets where the ticks start.
     */
    private val leftGap: Int get() = context.getDimen(R.dimen.zallezo_slider_horizontal_left_gap).takeIf { isBrightnessShow || leftDrawable != null }
        ?: context.getDimen(R.dimen.zallezo_slider_horizontal_left_gap2)

    /**
     * Re-reads theme colours for the text, the tick paint, the background and the active track. It
     * then reloads the brightness animation, whose callback redraws once it is ready.
     */
    internal fun themeApply() {
        with(textPaint) {
            color = context.themeColor(com.google.android.material.R.attr.colorPrimary)
        }
        with(onSelectPaint) {
            color = context.themeColor(com.zallezo.theme.R.attr.colorRuling)
        }
        with(trackDrawable) {
            setFillColor(context.themeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer))
        }
        with(activeTrackDrawable) {
            setFillColor(context.themeColorStateList(com.google.android.material.R.attr.colorSurfaceInverse))
        }
        // 重新加载左侧亮度动画
        context.brightnessDrawable {
            it.setBounds(0, 0, leftBrightSide, leftBrightSide)
            aniBrightDrawable = it
            invalidate()
        }
        invalidate()
    }
}
