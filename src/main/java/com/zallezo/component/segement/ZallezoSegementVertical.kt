/*
 * Custom View that draws a vertical segment control itself: a rounded background, a stroked block
 * under the selected slot, and each text centred in its slot. onTouchEvent records the Y of down
 * and move events. The empty click listener makes the view clickable, so a tap reaches
 * performClick, which turns that Y into a slot index and hands it to select. select animates
 * movePosition, the block's fractional slot, and onDraw places the block from it. A
 * ZallezoGroupTouchHelper shares contentList and disableArray and is told of every selection.
 */
package com.zallezo.component.segement

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getPrimary20
import com.zallezo.component.color.getPrimary60
import com.zallezo.component.color.getSecondary
import com.zallezo.component.color.getSecondary40
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getSecondaryVariant
import com.zallezo.component.color.getSecondaryVariant40
import com.zallezo.component.color.getToggleButtonUnCheckDisabled
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDpf
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.toColorStateList

/**
 * Vertical twin of [ZallezoSegementHorizontal]: text items stacked top to bottom with
 * [verticalGap] between them, one selected item marked by a sliding rounded block.
 */
class ZallezoSegementVertical @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var mSegmentWidth = getDimen(context, R.dimen.zallezo_segment_vertical_width)
    private val mItemHeight = getDimen(context, R.dimen.zallezo_segment_height)
    private val mPadding = getDimen(context, R.dimen.zallezo_segment_hor_background_padding)
    private val shape = ShapeAppearanceModel.builder()
        .setAllCorners(CornerFamily.ROUNDED, getDimen(context, R.dimen.zallezo_segment_background_corner).toFloat())
        .build()
    private val mBackgroundDrawable = MaterialShapeDrawable(shape)
    private val mSelectDrawable = MaterialShapeDrawable(shape).apply { strokeWidth = getDpf(2) }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textRect = Rect()

    val contentList = mutableListOf<String>()
    private val disableArray = mutableSetOf<Int>()
    private var verticalGap = 0
    /**
     * Minimum time in ms between accepted taps, read from segmentTriggerTime with a default of 0,
     * and compared with collapseTime in performClick.
     */
    internal var triggerTime = 0
    private var selectIndex = -1
    /**
     * Slot index of the block's top, fractional while animating: 1.5 draws the block halfway
     * between slots 1 and 2.
     */
    private var movePosition = 0f
    private var motionEventY = 0f
    private var collapseTime = 0L
    private var selectAnimator: ValueAnimator? = null

    private var selectedColor = 0
    private var unSelectedColor = 0
    private var disabledColor = 0
    private var enabledStroke: ColorStateList? = null
    private var disabledStroke: ColorStateList? = null

    private var selectIndexListener: ((Int) -> Unit)? = null
    private var currentIndexListener: ((Int) -> Unit)? = null
    private var disabledListener: ((String) -> Unit)? = null

    /**
     * Its click action goes through commonItemSet, which selects without the trigger time check
     * and without calling any listener.
     */
    private val touchHelper = ZallezoGroupTouchHelper(this, contentList, disableArray).apply {
        setOrientation(LinearLayout.VERTICAL)
        setItemListener { commonItemSet(it) }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoSegment).run {
            getTextArray(R.styleable.ZallezoSegment_segmentDataArray)?.forEach { contentList.add(it.toString()) }
            triggerTime = getInteger(R.styleable.ZallezoSegment_segmentTriggerTime, 0)
            verticalGap = getLayoutDimension(R.styleable.ZallezoSegment_segmentVerticalGap, 0)
            recycle()
        }
        mTextPaint.textSize = dimensionFromAttribute(
            context, com.google.android.material.R.attr.textAppearanceLabelMedium
        ).toFloat()
        themeApply()
        setOnClickListener { }
    }

    /**
     * At least 1, so an empty list still measures as one slot and the divisions in itemHeight and
     * performClick never divide by zero.
     */
    private fun getSegmentCount() = contentList.size.coerceAtLeast(1)

    /**
     * For a view 300 tall with padding 10, a gap of 8 and three items, each slot is (300 - 20 -
     * 16) / 3 = 88.
     */
    private fun itemHeight() =
        (measuredHeight - mPadding * 2 - verticalGap * (getSegmentCount() - 1)) / getSegmentCount()

    fun getSelectIndex() = selectIndex

    fun setSelectIndexListener(listener: ((Int) -> Unit)? = null) {
        selectIndexListener = listener
    }

    fun setCurrentIndexListener(listener: ((Int) -> Unit)? = null) {
        currentIndexListener = listener
    }

    fun setDisabledListener(listener: (String) -> Unit) {
        disabledListener = listener
    }

    fun setVerticalGap(gap: Int) {
        verticalGap = gap
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mSegmentWidth = sizeWhenExactly(widthMeasureSpec, mSegmentWidth)
        // Unless the height is exact, the view fits every item at the item height plus gaps and
        // padding: three items of 40 with a gap of 8 and padding of 10 give 120 + 16 + 20 = 156.
        val height = sizeWhenExactly(
            heightMeasureSpec,
            mItemHeight * getSegmentCount() + verticalGap * (getSegmentCount() - 1) + mPadding * 2
        )
        super.onMeasure(measureSpecBySize(mSegmentWidth), measureSpecBySize(height))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // itemRect uses only this rect's width and height, so the parent offsets do not shift the
        // virtual slots; invalidateRoot makes accessibility read them again.
        touchHelper.rect.set(left, top, right, bottom)
        touchHelper.invalidateRoot()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBackgroundDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
        mBackgroundDrawable.draw(canvas)
        // Slot i starts at mPadding + step * i. The block uses movePosition instead of i, so it
        // slides between slots while animating.
        val step = itemHeight() + verticalGap
        if (selectIndex > -1) {
            val top = (mPadding + step * movePosition).toInt()
            mSelectDrawable.strokeColor = if (selectIndex in disableArray) disabledStroke else enabledStroke
            mSelectDrawable.setBounds(mPadding, top, measuredWidth - mPadding, top + itemHeight())
            mSelectDrawable.draw(canvas)
        }
        // The disabled colour wins over the selected one. Subtracting textRect.centerY, which is
        // measured from the baseline, centres the glyphs on the middle of the slot.
        contentList.forEachIndexed { i, text ->
            mTextPaint.color = when (i) {
                in disableArray -> disabledColor
                selectIndex -> selectedColor
                else -> unSelectedColor
            }
            mTextPaint.getTextBounds(text, 0, text.length, textRect)
            canvas.drawText(
                text, measuredWidth / 2f,
                mPadding + step * i + itemHeight() / 2f - textRect.centerY(), mTextPaint
            )
        }
    }

    override fun performClick(): Boolean {
        if (!isEnabled) return super.performClick()
        // Taps within triggerTime of the last accepted selection are swallowed, and rejected taps
        // do not reset the timer.
        if (SystemClock.uptimeMillis() - collapseTime < triggerTime) return false
        // With padding 10 and step 96, Y 200 gives 190 / 96, which is slot 1. A Y inside the gap
        // after a slot counts as that slot, and a Y in the top or bottom padding is clamped to the
        // first or last slot.
        val index = ((motionEventY - mPadding) / (itemHeight() + verticalGap)).toInt()
            .coerceIn(0, getSegmentCount() - 1)
        if (index in disableArray) {
            disabledListener?.invoke(contentList.getOrElse(index) { "" })
            return super.performClick()
        }
        if (index == selectIndex) return false
        // With a current index listener set, the tap only reports the index. collapseTime is not
        // updated, and the selection then changes only through commonItemSet or voiceItemSet.
        currentIndexListener?.let {
            it(index)
            return false
        }
        collapseTime = SystemClock.uptimeMillis()
        select(index)
        selectIndexListener?.invoke(selectIndex)
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            motionEventY = event.y
        }
        return super.onTouchEvent(event)
    }

    /**
     * Hover events go to the touch helper first, so explore by touch can land on single slots.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        touchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    override fun getAccessibilityClassName(): CharSequence = "Segment"

    /**
     * -1 clears the selection; other values are clamped into the items. The block slides from the
     * previous item, instantly when an external index listener drives the selection.
     */
    private fun select(index: Int) {
        // Clamps into the range from -1 to the last slot: with three items, 5 becomes 2 and -3
        // becomes -1.
        val target = index.coerceIn(-1, getSegmentCount() - 1)
        selectAnimator?.cancel()
        // Coming from or going to no selection there is no slot to slide from, so the block jumps.
        if (selectIndex == -1 || target == -1) {
            movePosition = target.toFloat()
        } else {
            selectAnimator = ValueAnimator.ofFloat(selectIndex.toFloat(), target.toFloat()).apply {
                addUpdateListener {
                    movePosition = it.animatedValue as Float
                    invalidate()
                }
                interpolator = DecelerateInterpolator(ZallezoSegementHorizontal.DEF_FACTOR)
                duration = if (currentIndexListener == null) ZallezoSegementHorizontal.DEF_DURATION else 0
                start()
            }
        }
        // selectIndex takes the target at once, so the text colour and the same-slot check in
        // performClick use it while the block is still moving.
        selectIndex = target
        touchHelper.refreshSelectIndexHelper(target)
        touchHelper.invalidateRoot()
        invalidate()
    }

    fun commonItemSet(index: Int) {
        if (index != selectIndex) select(index)
    }

    /**
     * Selects even the current slot. Then, only when a current index listener is set, it runs
     * View's own performClick, which skips this class's tap checks and listeners.
     */
    fun voiceItemSet(index: Int) {
        select(index)
        if (currentIndexListener != null) super.performClick()
    }

    /**
     * Enabling one slot also re-enables the whole view through super.setEnabled, which skips
     * refreshDisableArray, so other disabled slots stay disabled. Disabling a slot leaves the view
     * enabled.
     */
    fun setEnabledIndex(index: Int, enabled: Boolean) {
        if (enabled) {
            super.setEnabled(true)
            disableArray.remove(index)
        } else {
            disableArray.add(index)
        }
        invalidate()
        touchHelper.invalidateRoot()
    }

    /**
     * Switching the whole view resets per-slot state: enabling clears every disabled slot and
     * disabling marks them all.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshDisableArray()
    }

    private fun refreshDisableArray() {
        isSoundEffectsEnabled = isEnabled
        disableArray.clear()
        // For an empty list this marks slot 0, since the count never drops below 1.
        if (!isEnabled) disableArray.addAll(0 until getSegmentCount())
        themeApply()
        touchHelper.invalidateRoot()
    }

    /**
     * Per-slot disabled marks are dropped and rebuilt from isEnabled alone.
     */
    fun submitContentData(list: List<String>) {
        contentList.clear()
        contentList.addAll(list)
        refreshDisableArray()
        requestLayout()
    }

    /**
     * The fill colours depend on isEnabled, which is why refreshDisableArray calls this after
     * every enable change.
     */
    fun themeApply() {
        disabledColor = getPrimary20()
        disabledStroke = toColorStateList(getSecondary40())
        enabledStroke = toColorStateList(getSecondary())
        selectedColor = getPrimary()
        unSelectedColor = getPrimary60()
        mBackgroundDrawable.fillColor =
            toColorStateList(if (isEnabled) getSecondaryContainer() else getToggleButtonUnCheckDisabled())
        mSelectDrawable.fillColor =
            toColorStateList(if (isEnabled) getSecondaryVariant() else getSecondaryVariant40())
        invalidate()
    }
}
