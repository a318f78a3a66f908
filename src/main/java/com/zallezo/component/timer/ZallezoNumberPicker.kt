/*
 * Draws adapter rows as centred text on a rounded background and keeps one pixel offset,
 * scrollPos; row i is centred when scrollPos equals i times itemHeight. Dragging moves the offset
 * through moveTo, which clamps it to the valid index range and rounds it to currentIndex. moveTo
 * plays the click sound and calls the listener on each index change. On release, a fast finger
 * starts an OverScroller fling and a slow one starts a snap. computeScroll feeds scroller
 * positions back into moveTo, and when a fling stops between rows it snaps to the nearest one
 * before going idle.
 */
package com.zallezo.component.timer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.google.android.material.R as MaterialR
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.timer.widget.SCROLL_STATE_FLING
import com.zallezo.component.timer.widget.SCROLL_STATE_IDLE
import com.zallezo.component.timer.widget.SCROLL_STATE_TOUCH_SCROLL
import com.zallezo.component.timer.widget.SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT
import com.zallezo.component.timer.widget.SNAP_SCROLL_DURATION
import com.zallezo.component.timer.widget.TOP_AND_BOTTOM_FADING_EDGE_STRENGTH
import com.zallezo.component.timer.widget.WheelAdapter
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorResource
import com.zallezo.zui_common.ktx.themeColorStateList
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Wheel picker over a [WheelAdapter]: five rows, the middle one is the picked value; drag or fling
 * to scroll, it snaps to a row.
 */
class ZallezoNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Drawn first in onDraw; onSizeChanged sets its bounds and themeApply sets its fill.
     */
    val backgroundDrawable = MaterialShapeDrawable(
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(getDimen(context, R.dimen.zallezo_picker_background_drawable_corner_size).toFloat()).build()
    )

    var adapter: WheelAdapter? = null
        set(value) {
            field = value
            // Before the first layout itemHeight is 0, so this gives 0. onSizeChanged later
            // rebuilds the offset from currentIndex. The value listener is not called for this
            // reset.
            scrollPos = minIndex * itemHeight
            currentIndex = minIndex
            invalidate()
        }

    var currentIndex = 0
        private set

    /**
     * The adapter's text for the centred row, without the unit suffix that onDraw appends.
     */
    val value: String get() = adapter?.getValue(currentIndex) ?: ""

    private var valueListener: ((Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textSize: Float
    private val textScale: Float
    private val playSound: Boolean
    private val backgroundRes: Int
    private var itemHeight = 0
    /**
     * Row i is centred when scrollPos is i * itemHeight; for example, 300 with 100-pixel rows
     * centres row 3.
     */
    private var scrollPos = 0
    private var lastY = 0f
    /**
     * Set to fling on release for both a fling and a snap. computeScroll sets it back to idle once
     * the wheel rests on a row.
     */
    private var scrollState = SCROLL_STATE_IDLE
    private var tracker: VelocityTracker? = null
    private val scroller = OverScroller(context)
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * Fling speed cap in pixels per second: the platform maximum divided by
     * SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT.
     */
    private val maxFling =
        (ViewConfiguration.get(context).scaledMaximumFlingVelocity / SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT).toInt()

    /**
     * With no adapter, both bounds are 0. Scrolling is confined to minIndex * itemHeight through
     * maxIndex * itemHeight.
     */
    private val minIndex get() = adapter?.minValidIndex ?: 0
    private val maxIndex get() = adapter?.maxValidIndex ?: ((adapter?.size ?: 1) - 1)

    /**
     * This block follows every property initializer, so paint and backgroundDrawable exist when
     * themeApply runs. themeApply also reads backgroundRes, which is assigned above it.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoNumberPicker)
        isVerticalFadingEdgeEnabled = ta.getBoolean(R.styleable.ZallezoNumberPicker_hasFadingEdges, true)
        playSound = ta.getBoolean(R.styleable.ZallezoNumberPicker_isPlaySoundEffect, true)
        backgroundRes = ta.getResourceId(R.styleable.ZallezoNumberPicker_numberPickerBackground, 0)
        textSize = ta.getDimension(
            R.styleable.ZallezoNumberPicker_numberPickerTextSize,
            getDimen(context, R.dimen.zallezo_picker_text_size).toFloat()
        )
        // Applies only to the centred row; with the default 1.2 and 20-pixel text, the middle row
        // is drawn at 24 pixels.
        textScale = ta.getFloat(R.styleable.ZallezoNumberPicker_numberPickerTextScale, 1.2f)
        ta.recycle()
        themeApply()
    }

    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        valueListener = listener
    }

    fun themeApply() {
        paint.color = themeColor(context, MaterialR.attr.colorPrimary)
        // A resource id of 0 means the attribute was absent, so the theme's
        // colorSecondaryContainer is used instead.
        backgroundDrawable.fillColor = if (backgroundRes != 0) context.themeColorResource(backgroundRes)
        else themeColorStateList(context, MaterialR.attr.colorSecondaryContainer)
        invalidate()
    }

    override fun getTopFadingEdgeStrength() = TOP_AND_BOTTOM_FADING_EDGE_STRENGTH

    override fun getBottomFadingEdgeStrength() = TOP_AND_BOTTOM_FADING_EDGE_STRENGTH

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each of the five rows gets an equal share; 500 pixels gives 100-pixel rows, and integer
        // division drops any remainder.
        itemHeight = h / VISIBLE_ROWS
        // A fade two rows deep at each edge covers the two rows above the centre and the two below
        // it.
        setFadingEdgeLength(itemHeight * 2)
        // Keeps the same row centred after a height change, because scrollPos is measured in
        // pixels of the old row height.
        scrollPos = currentIndex * itemHeight
        backgroundDrawable.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before the adapter check, so the background shows even when there is nothing to
        // pick.
        backgroundDrawable.draw(canvas)
        val adapter = adapter ?: return
        // Skips drawing until the size is known, which also avoids dividing by zero on the next
        // line.
        if (itemHeight == 0) return
        val centre = scrollPos / itemHeight
        // Integer division floors the centre, so one extra row is tried on each side. With
        // scrollPos 260 and 100-pixel rows, centre is 2 and rows -1 through 5 are tried; rows
        // outside the valid range are skipped.
        for (i in centre - VISIBLE_ROWS / 2 - 1..centre + VISIBLE_ROWS / 2 + 1) {
            if (i < minIndex || i > maxIndex) continue
            // Gives row i's vertical centre: height 500, i 3 and scrollPos 260 give 250 + 300 -
            // 260 = 290.
            val y = height / 2f + i * itemHeight - scrollPos
            // Text is enlarged only while the row lies within half a row of the middle; row 3
            // above is 40 pixels off, under 50, so it is enlarged.
            paint.textSize = if (abs(y - height / 2f) < itemHeight / 2f) textSize * textScale else textSize
            // Value and unit are joined. Subtracting half of ascent plus descent moves the
            // baseline so the glyphs are centred on y.
            canvas.drawText(
                adapter.getValue(i) + adapter.getUnitValue(i), width / 2f,
                y - (paint.ascent() + paint.descent()) / 2, paint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false passes the touches of a disabled or adapter-less picker on to other
        // views.
        if (!isEnabled || adapter == null) return false
        val velocity = tracker ?: VelocityTracker.obtain().also { tracker = it }
        velocity.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                scrollState = SCROLL_STATE_TOUCH_SCROLL
                lastY = event.y
                // Stops parent scroll containers from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up makes lastY minus y positive, which raises scrollPos and
                // brings later rows to the centre. lastY is updated on every move, so each step
                // adds only the new distance.
                moveTo(scrollPos + (lastY - event.y).toInt())
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Computes velocity in pixels per second, capped at maxFling.
                velocity.computeCurrentVelocity(1000, maxFling.toFloat())
                val v = velocity.yVelocity.toInt()
                velocity.recycle()
                tracker = null
                scrollState = SCROLL_STATE_FLING
                if (abs(v) > minFling) {
                    // Velocity is negated for the same reason as in the move step, and the Y
                    // limits keep the fling inside the valid rows. Speeds at or below minFling
                    // snap instead.
                    scroller.fling(0, scrollPos, 0, -v, 0, 0, minIndex * itemHeight, maxIndex * itemHeight)
                } else {
                    snap()
                }
                postInvalidateOnAnimation()
            }
        }
        return true
    }

    /**
     * While the scroller runs, each frame moves the wheel through moveTo. After it stops, an
     * offset between rows such as 260 is snapped, and an aligned offset ends the gesture as idle.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currY)
            postInvalidateOnAnimation()
        } else if (scrollState == SCROLL_STATE_FLING) {
            if (itemHeight != 0 && scrollPos % itemHeight != 0) snap() else scrollState = SCROLL_STATE_IDLE
        }
    }

    private fun snap() {
        // Rounds to the nearest row: 250 with 100-pixel rows gives 2.5, which rounds up to row 3,
        // target 300. coerceAtLeast(1) only prevents division by zero.
        val target = (scrollPos.toFloat() / itemHeight.coerceAtLeast(1)).roundToInt() * itemHeight
        scroller.startScroll(0, scrollPos, 0, target - scrollPos, SNAP_SCROLL_DURATION)
        postInvalidateOnAnimation()
    }

    private fun moveTo(pos: Int) {
        scrollPos = pos.coerceIn(minIndex * itemHeight, maxIndex * itemHeight)
        // Uses the nearest row rather than the floor, so the index switches halfway between rows:
        // 260 gives 2.6, which is index 3.
        val index = if (itemHeight == 0) currentIndex else (scrollPos.toFloat() / itemHeight).roundToInt()
        // Sound and listener fire once per index change, not per pixel moved, and the listener
        // receives the index rather than the text.
        if (index != currentIndex) {
            currentIndex = index
            if (playSound) playSoundEffect(SoundEffectConstants.CLICK)
            valueListener?.invoke(index)
        }
        invalidate()
    }

    companion object {
        private const val VISIBLE_ROWS = 5
    }
}
