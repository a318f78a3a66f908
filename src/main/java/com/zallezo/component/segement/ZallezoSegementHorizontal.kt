/*
 * Draws a horizontal segmented control on the canvas: a rounded background, a sliding selection
 * block, per-segment text or icons, optional flag dots and a beta badge. The submit methods fill
 * contentList and iconList, then rebuild originList, flags and the disabled set. A tap's x from
 * onTouchEvent is mapped to a segment in performClick, which either reports it to
 * currentIndexListener or moves the selection. The move animates movePosition, which onDraw uses
 * to place the block. Hidden items live in disappearArray, and visibleSelectIndex counts only
 * visible items. ZallezoGroupTouchHelper shares contentList and disableArray and is refreshed
 * after every selection or state change.
 */
package com.zallezo.component.segement

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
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
import com.zallezo.component.extention.listIconEditMode
import com.zallezo.component.extention.listStringEditMode
import com.zallezo.component.extention.lisFlagEditMode
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDp
import com.zallezo.zui_common.ktx.getDpf
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorResource
import com.zallezo.zui_common.ktx.themeColorSelectId
import com.zallezo.zui_common.ktx.themeColorStateId
import com.zallezo.zui_common.ktx.themeColorStateList
import com.zallezo.zui_common.ktx.themeColorStateListSelectId
import com.zallezo.zui_common.ktx.toColorStateList

/**
 * Custom View with no children; every segment is painted in onDraw and hit-tested by dividing the
 * width evenly.
 */
class ZallezoSegementHorizontal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        /**
         * 过渡动画时间
         */
        const val DEF_DURATION = 250L

        /**
         * 减速插值器的因子，越大减速效果越明显
         */
        const val DEF_FACTOR = 3f
    }

    //测量宽度
    private var mSegmentWidth = getDimen(context, R.dimen.zallezo_segment_width)

    // 测量高度
    private var mSegmentHeight = getDimen(context, R.dimen.zallezo_segment_height)

    // 选中滑块的图形
    private val mSelectDrawable = MaterialShapeDrawable()

    //整个背景的图形
    private val mBackgroundDrawable = MaterialShapeDrawable()

    //flag标识的图形
    private val mFlagDrawable = MaterialShapeDrawable()

    // 整体背景圆角
    private val mBackgroundCornerSize = getDimen(context, R.dimen.zallezo_segment_background_corner)

    // 滑块的圆角
    private val mSelectCornerSize = getDimen(context, R.dimen.zallezo_segment_background_corner)

    // 选中view的padding,内容区域padding
    private val mSelectPadding = getDp(0)
    /**
     * Vertical inset above and below the background; onMeasure adds it twice to the height, and
     * the selection block and beta badge are shifted down by it.
     */
    private val mBackgroundPadding = getDimen(context, R.dimen.zallezo_segment_hor_background_padding)

    private val textRect = Rect()

    private var mTextPaint = Paint()

    /**
     * Full item list including hidden items, each a String or an icon resource Int; setItemVisible
     * filters it to rebuild the visible lists.
     */
    private val originList = arrayListOf<Any>()

    //文字内容
    val contentList = listStringEditMode()

    // 图标内容
    val iconList = listIconEditMode()
    private var iconSize = getDimen(context, R.dimen.zallezo_segment_icon_size)
    /**
     * Horizontal shift added to an item's x when its flag is shown, and also the gap used to place
     * the flag dot.
     */
    private val flagWidth = getDimen(context, R.dimen.zallezo_segment_h_flag_width)
    private val flagDrawableSize = getDimen(context, R.dimen.zallezo_segment_h_flag_drawable_size)

    //禁用选中的View
    private val disableArray = mutableSetOf<Int>()
    /**
     * Indices into originList of hidden items; a linked set keeps insertion order and ignores
     * duplicates.
     */
    private val disappearArray = linkedSetOf<Int>()
    /**
     * Text and icon color for disabled segments, whether selected or not.
     */
    private var disablePaintColor = themeColorSelectId(context, com.zallezo.theme.R.color.primary_20)
    private var disableStrokeColor = themeColorStateListSelectId(context, com.zallezo.theme.R.color.secondary_40)

    //启用选中的View
    private var enabledStrokeColor =
        themeColorStateList(context, com.google.android.material.R.attr.colorSecondary)
    private var enabledSelectedTextColor =
        themeColor(context, com.google.android.material.R.attr.colorPrimary)
    private var enabledUnSelectedTextColor = themeColorStateId(this, com.zallezo.theme.R.color.primary_60)

    //Beta图标
    private var betaDrawable: Drawable? = getDrawableOrNull(context, com.zallezo.theme.R.drawable.segement_beta)

    //Beta图标宽度
    private var betaDrawableWidth = 71

    //Beta图标高度
    private var betaDrawableHeight = 36

    //Beta是否显示
    private var isBetaShow = false

    //Flag是否显示
    var flagList: MutableList<Boolean> = lisFlagEditMode()
        set(value) {
            // Replacing the whole list redraws at once; setSingleFlag changes one entry in place
            // instead.
            field = value
            invalidate()
        }


    /**
     * Receives the visible position after a tap has moved the selection.
     */
    private var selectIndexListener: ((Int) -> Unit)? = null
    /**
     * When set, taps only report the tapped index and leave the selection alone; animation
     * duration also drops to 0 and animator updates stop invalidating, so the caller must select
     * through commonItemSet or a sibling.
     */
    private var currentIndexListener: ((Int) -> Unit)? = null
    private var disabledListener: ((String) -> Unit)? = null
    private var disabledOnClickListener:( () ->Unit)? = null

    /**
     * Larger of the text and icon counts, never below 1, so the many divisions by it cannot divide
     * by zero; e.g. 3 texts and no icons give 3, and both empty give 1.
     */
    private fun getSegmentCount() = contentList.size.coerceAtLeast(iconList.size).coerceAtLeast(1)

    /**
     * Positions of originList that are not hidden; e.g. size 4 with disappearArray {1} gives [0,
     * 2, 3].
     */
    private fun getVisibleIndexList() = originList.indices.filterIndexed { i, it -> it !in disappearArray }

    /**
     * Maps the visible selection back to an originList index; with visible positions [0, 2, 3] and
     * visibleSelectIndex 1 it returns 2, and -1 stays -1.
     */
    val selectIndex: Int
        get() = if (disappearArray.isEmpty() || visibleSelectIndex == -1) visibleSelectIndex else getVisibleIndexList()[visibleSelectIndex]

    /**
     * The property getter already compiles to getSelectIndex, so this function needs another JVM
     * name to avoid a signature clash.
     */
    @JvmName("selectIndexOf")
    fun getSelectIndex() = selectIndex

    /**
     * Last x from ACTION_DOWN or ACTION_MOVE, read by performClick to find the tapped segment.
     */
    private var motionEventX = 0f
    private var mSelectedTextColor = 0
    private var mUnSelectedTextColor = 0

    private fun getItemCount() = contentList.size
    private fun getIconCount() = iconList.size

    fun setSelectIndexListener(listener: ((Int) -> Unit)? = null) {
        selectIndexListener = listener
    }

    fun setCurrentIndexListener(listener: ((Int) -> Unit)? = null) {
        currentIndexListener = listener
    }

    fun setDisabledListener(listener: (String) -> Unit) {
        disabledListener = listener
    }

    fun setDisabledOnClickListener(listener: (() -> Unit)? = null) {
        disabledOnClickListener = listener
    }

    /**
     * Visible position of the selection, or -1 for none.
     */
    private var visibleSelectIndex: Int = -1
        set(value) {
            // -1 clears the selection with no animation and no touch helper update.
            if (value == -1) {
                field = value
                invalidate()
                return
            }
            // Keeps the stored index within 0 to segment count - 1; e.g. 5 with 3 segments becomes
            // 2.
            val clampedIndex = value.coerceAtLeast(0).coerceAtMost(getSegmentCount() - 1)

            // First selection jumps the block straight to place; later changes animate from the
            // old index unless the block already sits at the target.
            if (field == -1) {
                movePosition = value.toFloat()
                // field is -1 here, so the second test holds only when contentList is empty.
                if (currentIndexListener == null || field > contentList.size - 1) {
                    invalidate()
                }
            } else if (movePosition != clampedIndex.toFloat()) {
                selectAnimator(field, clampedIndex)
            }
            field = clampedIndex
            // Keeps the accessibility helper's selected item in step with the drawn one.
            touchHelper.refreshSelectIndexHelper(clampedIndex)
            invalidateTouchHelper()
        }

    /**
     * 点击事件最短响应时间
     */
    internal var triggerTime = context.obtainStyledAttributes(
        attrs, R.styleable.ZallezoSegment
    ).run {
        // An XML data array seeds the text list, originList and one flag per segment before any
        // submit call.
        val array = getTextArray(R.styleable.ZallezoSegment_segmentDataArray)
        if (array != null) {
            contentList.clear()
            array.forEach { contentList.add(it as String) }
            originList.addAll(contentList)
            refreshFlagList()
        }

        val offset = getInteger(R.styleable.ZallezoSegment_segmentTriggerTime, 0)
        // The typed array is recycled before the offset is returned as the property value.
        recycle()
        offset
    }


    /**
     * Virtual accessibility items over contentList; choosing one selects it with animation through
     * commonItemSet.
     */
    private val touchHelper = ZallezoGroupTouchHelper(this, contentList, disableArray).apply {
        setOrientation(LinearLayout.HORIZONTAL)
        setItemListener {
            commonItemSet(it)
        }
    }

    /**
     * 选中项点击临界值，最后一次点击点击事件的时间
     */
    private var collapseTime = 0L

    /**
     * Fractional segment position of the selection block; 1.5 places it halfway between segments 1
     * and 2.
     */
    private var movePosition = 0f

    private var selectAnimator: ValueAnimator? = null

    init {
        // From API 31 clicks still reach performClick while the view is disabled, so
        // disabledOnClickListener can run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setAllowClickWhenDisabled(true)
        }
        val textSize = dimensionFromAttribute(
            context,
            com.google.android.material.R.attr.textAppearanceLabelMedium
        )
        // Center alignment makes the x passed to drawText the center of the text.
        mTextPaint.apply {
            isAntiAlias = true
            this.textSize = textSize.toFloat()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true // 设置是否开启抗锯齿，防止画面时有锯齿现象
            isDither = true //设置画面的递色，防止图像失真
        }

        mSelectedTextColor = enabledSelectedTextColor
        mUnSelectedTextColor = enabledUnSelectedTextColor
        // Round dot whose corner radius equals its size, with fixed bounds reused for every flag.
        mFlagDrawable.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, flagDrawableSize.toFloat()).build()
            fillColor = themeColorStateList(context, com.google.android.material.R.attr.colorSecondary)
            setBounds(0, 0, flagDrawableSize, flagDrawableSize)
        }

        mBackgroundDrawable.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, mBackgroundCornerSize.toFloat()).build()
            fillColor =
                themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryContainer)
        }
        mSelectDrawable.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, mSelectCornerSize.toFloat()).build()
            fillColor =
                themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryVariant)
            strokeWidth = getDpf(2)
            strokeColor = enabledStrokeColor
        }

        // Setting a listener makes the view clickable, so a tap makes onTouchEvent call
        // performClick.
        setOnClickListener { }
    }

    // 高度包含背景上下的padding
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dimension takes the value sizeWhenExactly returns, with the current value as
        // fallback.
        mSegmentWidth = sizeWhenExactly(widthMeasureSpec, mSegmentWidth)
        val totalHeight = sizeWhenExactly(heightMeasureSpec, mSegmentHeight + mBackgroundPadding * 2)
        // Content height excludes both paddings; e.g. a total height of 48 with padding 4 leaves
        // 40.
        mSegmentHeight = totalHeight - mBackgroundPadding * 2
        // Measuring with these sizes makes measuredWidth equal mSegmentWidth, which later steps
        // use interchangeably.
        super.onMeasure(measureSpecBySize(mSegmentWidth), measureSpecBySize(totalHeight))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        logDebug("setEnabled == $enabled")
        // Rebuilds the disabled set and fill colors for the new state.
        refreshDisableArray()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The selection block is one segment wide; e.g. width 300 with 3 segments gives 100.
        super.onLayout(changed, left, top, right, bottom)
        //将组件的宽、高赋值为measure设定好的值
        mSelectDrawable.setBounds(
            0, 0, measuredWidth / getSegmentCount() - mSelectPadding * 2,
            mSegmentHeight - mSelectPadding * 2
        )
        // Background spans the full width, inset vertically by the padding.
        mBackgroundDrawable.setBounds(
            0,
            mBackgroundPadding,
            measuredWidth,
            mSegmentHeight + mBackgroundPadding
        )
        // The touch helper gets the layout bounds passed in, which are relative to the parent.
        if (changed) {
            touchHelper.rect.set(left, top, right, bottom)
            invalidateTouchHelper()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logDebug("onDraw  segmentCount : ${getSegmentCount()}")
        //画了一个背景
        mBackgroundDrawable.draw(canvas)
        // 更新选中View的bounds
        mSelectDrawable.setBounds(
            0,
            0,
            measuredWidth / getSegmentCount() - mSelectPadding * 2,
            mSegmentHeight - mSelectPadding * 2
        )
        logDebug("onDraw  mSelectDrawable bounds.right : ${mSelectDrawable.bounds.right}")

        // 画选中项的边框
        if (visibleSelectIndex > -1) {
            canvas.save()
            canvas.translate(
                mSegmentWidth * movePosition / getSegmentCount() + mSelectPadding,
                mSelectPadding + mBackgroundPadding.toFloat()
            )
            // Disabled selected items get the dimmed stroke; the color is reset on every draw
            // because the drawable is shared.
            if (disableArray.contains(visibleSelectIndex)) {
                mSelectDrawable.strokeColor = disableStrokeColor
            } else {
                mSelectDrawable.strokeColor = enabledStrokeColor
            }
            mSelectDrawable.draw(canvas)
            canvas.restore()
        }
        // Icons and text both draw when data is mixed; each pass skips slots whose value is 0 or
        // empty.
        if (iconList.size > 0) {
            drawIcon(canvas)
        }
        if (contentList.size > 0) {
            drawContent(canvas)
        }
        // Badge sits in the top-right corner, just below the top padding.
        if (isBetaShow) {
            canvas.save()
            canvas.translate(
                (measuredWidth - betaDrawableWidth).toFloat(),
                mBackgroundPadding.toFloat()
            )
            betaDrawable?.setBounds(0, 0, betaDrawableWidth, betaDrawableHeight)
            betaDrawable?.draw(canvas)
            canvas.restore()
        }
    }

    override fun performClick(): Boolean {
        logDebug("performClick $visibleSelectIndex ${mSelectDrawable.bounds}")
        // A disabled view reports the click and still runs View's performClick without changing
        // the selection.
        if (!isEnabled) {
            disabledOnClickListener?.invoke()
            return super.performClick()
        }
        //点击临界时间
        if (SystemClock.uptimeMillis() - collapseTime < triggerTime) {
            return false
        }
        // Segment width is integer-divided; e.g. width 300 with 3 segments gives 100, so x 250
        // maps to index 2.
        val eventIndex = (motionEventX / (mSegmentWidth / getSegmentCount())).toInt()

        //点击禁用项
        if (disableArray.contains(eventIndex)) {
            // Passes the tapped item's text, or an empty string if the index is beyond
            // contentList.
            disabledListener?.invoke(contentList.getOrElse(eventIndex) { "" })
            return super.performClick()
        }

        // 点击已选项
        if (visibleSelectIndex == eventIndex) {
            // Tapping the selected item fires no callback.
            return false
        }

        // 数据在外部进行设置 setCurrentIndexListener
        if (currentIndexListener != null) {
            // External control: the index is only reported, and the caller decides whether to
            // select it.
            currentIndexListener?.invoke(eventIndex)
            return false
        }
        collapseTime = SystemClock.uptimeMillis()
        // 切换选中项为点击项
        setVisiblePosition(eventIndex, true)
        // The listener gets the visible position, not the originList index; use selectIndex for
        // the latter.
        selectIndexListener?.invoke(visibleSelectIndex)
        logDebug("selection  $visibleSelectIndex")
        return super.performClick()
    }


    /**
     * The x is stored before super runs, because super calls performClick on ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                motionEventX = event.x
            }
        }
        return super.onTouchEvent(event)
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // Hover events go to the touch helper first so explore-by-touch can focus single segments.
        if (touchHelper.dispatchHoverEvent(event)) {
            return true
        }
        return super.dispatchHoverEvent(event)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "Segment"
    }

    /**
     * -1 clears the selection; other values are clamped to the segment range.
     */
    private fun setVisiblePosition(eventIndex: Int, isPlayAnimator: Boolean = true) {
        if (eventIndex == -1) {
            visibleSelectIndex = eventIndex
            invalidate()
            return
        }
        val targetIndex = eventIndex.coerceAtLeast(0).coerceAtMost(getSegmentCount() - 1)
        // First selection jumps without animation; afterwards isPlayAnimator chooses between
        // animating and jumping.
        if (visibleSelectIndex == -1) {
            movePosition = eventIndex.toFloat()
            if (currentIndexListener == null || visibleSelectIndex > contentList.size - 1) {
                invalidate()
            }
        } else {
            if (isPlayAnimator) {
                selectAnimator(visibleSelectIndex, targetIndex)
            } else {
                movePosition = eventIndex.toFloat()
                invalidate()
            }
        }
        // The assignment also runs the visibleSelectIndex setter, which repeats the clamp and the
        // touch helper refresh.
        visibleSelectIndex = targetIndex
        touchHelper.refreshSelectIndexHelper(targetIndex)
        invalidateTouchHelper()
    }

    private fun selectAnimator(fromIndex: Int, targetIndex: Int) {
        logDebug("fromIndex: $fromIndex  ===== $targetIndex")
        // Cancelling the running animator keeps two animations from writing movePosition at once.
        selectAnimator?.cancel()
        selectAnimator = ValueAnimator.ofFloat(fromIndex.toFloat(), targetIndex.toFloat()).apply {
            addUpdateListener {
                movePosition = it.animatedValue as Float
                // In external mode updates do not redraw; the setter methods invalidate
                // themselves.
                if (currentIndexListener == null) {
                    logDebug("刷新: $  ===== $ NULL")
                    invalidate()
                }
            }
            interpolator = DecelerateInterpolator(DEF_FACTOR)
            // 250 ms normally, 0 ms when currentIndexListener is set.
            duration = DEF_DURATION.takeIf { currentIndexListener == null } ?: 0
        }

        selectAnimator?.start()
    }


    /**
     * One false entry per segment, so flag lookups by segment index stay in range.
     */
    private fun refreshFlagList() {
        flagList.clear()
        repeat(getSegmentCount()) {
            flagList.add(false)
        }
    }

    /**
     * 刷新禁用列表
     */
    private fun refreshDisableArray() {
        // Enabling clears every disabled item, including those set by setEnabledIndex, and
        // restores the normal fills.
        if (isEnabled) {
            isSoundEffectsEnabled = true
            disableArray.clear()
            mBackgroundDrawable.fillColor =
                themeColorStateList(context, com.google.android.material.R.attr.colorSecondaryContainer)
            mSelectDrawable.fillColor =
                themeColorStateList(
                    context,
                    com.google.android.material.R.attr.colorSecondaryVariant
                )
            invalidate()
        } else {
            isSoundEffectsEnabled = false
            // Disabling marks every segment, mutes click sounds and switches to dimmed fills.
            repeat(getSegmentCount()) {
                disableArray.add(it)
            }

            mBackgroundDrawable.fillColor = themeColorResource(
                context,
                com.zallezo.theme.R.color.secondarycontainer_50
            )
            mSelectDrawable.fillColor = toColorStateList(getSecondaryVariant40())
            invalidate()
        }
        // Disabled state changes are pushed to accessibility as well.
        invalidateTouchHelper()
    }

    /**
     * 绘制图标
     */
    private fun drawIcon(canvas: Canvas) {
        // Icon x is width * (2i + 1) / (2 * iconCount) - iconSize / 2 plus any flag shift; e.g.
        // width 300, 3 icons, i = 1, size 24 gives 150 - 12 = 138.
        for (i in 0 until getSegmentCount()) {
            // 0 marks a slot without an icon, as written by the mixed-data split.
            if (iconList[i] == 0) continue
            val isShowFlag = flagList.isNotEmpty() && flagList[i]
            val flagWidthPadding = if (isShowFlag) flagWidth else 0

            val itemWidth = (
                mSegmentWidth * (i * 2 + 1)
                ).toFloat() / (getIconCount() * 2) - iconSize / 2 + flagWidthPadding
            canvas.save()
            val icon = getDrawableOrNull(context, iconList[i])!!
            icon.setBounds(0, 0, iconSize, iconSize)
            // These two fields are scratch values chosen again for each item.
            if (disableArray.contains(i)) {
                mSelectedTextColor = disablePaintColor
                mUnSelectedTextColor = disablePaintColor
            } else {
                mSelectedTextColor = enabledSelectedTextColor
                mUnSelectedTextColor = enabledUnSelectedTextColor
            }
            icon.setTint(
                if (visibleSelectIndex == i) {
                    mSelectedTextColor
                } else {
                    mUnSelectedTextColor
                }
            )
            // Icons are centered vertically on the whole measured height, paddings included.
            canvas.translate(
                itemWidth,
                (measuredHeight - iconSize) / 2.0f
            )
            icon.draw(canvas)
            canvas.restore()

            //flag
            if (isShowFlag) {
                // Dot goes one flagWidth left of the unshifted icon position; e.g. 138 + 8 - 8 - 8
                // = 130 with flagWidth 8.
                val flagX = (
                    itemWidth - flagWidthPadding - flagWidth
                    )
                canvas.save()
                canvas.translate(
                    flagX,
                    (measuredHeight - flagDrawableSize) / 2.0f
                )
                mFlagDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * 绘制文字
     */
    private fun drawContent(canvas: Canvas) {
        // Text x is the center of slot i: width * (2i + 1) / (2 * itemCount) plus any flag shift;
        // e.g. width 300, 3 items, i = 0 gives 50.
        for (i in 0 until getSegmentCount()) {
            if (contentList[i] == "") continue
            if (disableArray.contains(i)) {
                mSelectedTextColor = disablePaintColor
                mUnSelectedTextColor = disablePaintColor
            } else {
                mSelectedTextColor = enabledSelectedTextColor
                mUnSelectedTextColor = enabledUnSelectedTextColor
            }
            mTextPaint.color = if (visibleSelectIndex == i) {
                mSelectedTextColor
            } else {
                mUnSelectedTextColor
            }
            // Text bounds feed both the vertical centering and the flag position.
            mTextPaint.getTextBounds(
                contentList[i],
                0,
                contentList[i].length,
                textRect
            )
            val isShowFlag = flagList.isNotEmpty() && flagList[i]
            val flagWidthPadding = if (isShowFlag) flagWidth else 0
            val itemWidth = (
                mSegmentWidth * (i * 2 + 1)
                ).toFloat() / (getItemCount() * 2) + flagWidthPadding

            if (isShowFlag) {
                // Dot starts one flagWidth left of the text's unshifted left edge, and the text
                // then moves right by flagWidth.
                val flagX = (
                    itemWidth - flagWidthPadding - flagWidth - textRect.width() / 2
                    )
                canvas.save()
                canvas.translate(
                    flagX,
                    (measuredHeight - flagDrawableSize) / 2.0f
                )
                mFlagDrawable.draw(canvas)
                canvas.restore()
            }

            // The bounds' centerY is negative above the baseline; e.g. height 48 with bounds top
            // -14, bottom 0 gives baseline 24 + 7 = 31.
            canvas.drawText(
                contentList[i],
                itemWidth,
                (measuredHeight / 2).toFloat() - textRect.centerY(),
                mTextPaint
            )
        }
    }

    /**
     *  设置指定项的enabled状态
     */
    fun setEnabledIndex(index: Int, enabled: Boolean) {
        logDebug("setEnabledIndex setIndex == $index, setEnabled == $enabled")
        if (enabled) {
            // Enabling one item also turns the whole view enabled through View, bypassing
            // refreshDisableArray, so other disabled items and the current fills stay as they are.
            super.setEnabled(true)
            disableArray.remove(index)
        } else {
            disableArray.add(index)
        }
        invalidate()
        invalidateTouchHelper()
    }

    private fun invalidateTouchHelper() {
        touchHelper.invalidateRoot()
        // Only indices of contentList are invalidated as virtual views.
        contentList.indices.map {
            touchHelper.invalidateVirtualView(it)
        }
    }

    /**
     *  完整的刷新数据的方法
     */
    private fun refreshData() {
        // Disabled set and flags are sized to the new segment count before originList is rebuilt;
        // disappearArray and the selection are left as they are.
        refreshDisableArray()
        refreshFlagList()
        originList.clear()
        for (i in 0 until contentList.size.coerceAtLeast(iconList.size)) {
            // Each slot keeps its text, or its icon id when the text is empty or there is no text
            // list; e.g. texts ["A", ""] with icons [0, x] give ["A", x].
            if (contentList.isEmpty() || contentList[i] == "") {
                originList.add(iconList[i])
            } else {
                originList.add(contentList[i])
            }
        }
        invalidate()
        invalidateTouchHelper()
    }

    fun setTextSize(size: Int) {
        mTextPaint.textSize = size.toFloat()
        invalidate()
    }

    fun setItemVisible(index: Int, visible: Boolean) {
        // Saved as an originList index, because visible positions shift once the hidden set
        // changes.
        val selected = selectIndex
        if (visible) {
            disappearArray.remove(index)
        } else {
            disappearArray.add(index)
        }
        val originData = originList.filterIndexed { i, s -> i !in disappearArray }
        // refreshMixedData rebuilds only the visible lists, keeping originList, flags and the
        // disabled set.
        refreshMixedData(originData)
        // The selected item keeps its selection at its new visible position; a hidden one leaves none.
        if (selected != -1) visibleSelectIndex = getVisibleIndexList().indexOf(selected)
    }

    /**
     * Replaces all data with text only; requestLayout follows because the segment count may
     * change.
     */
    fun submitContentData(list: List<String>) {
        iconList.clear()
        contentList.clear()
        contentList.addAll(list)
        refreshData()
        requestLayout()
    }

    /**
     * Replaces all data with icons only.
     */
    fun submitIconData(list: List<Int>) {
        contentList.clear()
        iconList.clear()
        iconList.addAll(list)
        refreshData()
        requestLayout()
    }

    /**
     * Returns the visible position of the first matching text, or -1 if none matches.
     */
    fun findContentIndex(content: String): Int {
        for (i in contentList.indices) {
            if (contentList[i] == content) {
                return i
            }
        }
        return -1
    }

    /**
     * Ints go to iconList with "" in contentList, Strings to contentList with 0 in iconList, and
     * anything else becomes 0 and "", so both lists share one length.
     */
    private fun refreshMixedData(list: List<Any>) {
        iconList.clear()
        contentList.clear()
        iconList.addAll(list.map { if (it is Int) it else 0 })
        contentList.addAll(list.map { if (it is String) it else "" })
        invalidate()
        invalidateTouchHelper()
        requestLayout()
    }

    /**
     * Same split as refreshMixedData, but refreshData then rebuilds originList, flags and the
     * disabled set.
     */
    fun submitMixedData(list: List<Any>) {
        iconList.clear()
        contentList.clear()
        iconList.addAll(list.map { if (it is Int) it else 0 })
        contentList.addAll(list.map { if (it is String) it else "" })
        refreshData()
        requestLayout()
    }

    fun setSingleFlag(index: Int, flag: Boolean) {
        // index must be below flagList's size, which refreshFlagList sets to the segment count.
        flagList[index] = flag
        invalidate()
    }

    /**
     * Jumps to index without animation; in external mode it redraws explicitly because animator
     * updates do not.
     */
    fun commonItemNoAnimateSet(index: Int) {
        logDebug("SegmentHorizontal: $index  == 当前选择项: ${visibleSelectIndex}")
        if (visibleSelectIndex == index) {
            logDebug("当前选中项和需要设置的项相同，则不需要设置")
            return
        }
        setVisiblePosition(index, isPlayAnimator = false)
        if (currentIndexListener != null) {
            invalidate()
        }
    }

    /**
     * Animated selection, also used by the touch helper; an index equal to the current one is
     * ignored.
     */
    fun commonItemSet(index: Int) {
        logDebug("SegmentHorizontal: $index  == 当前选择项: ${visibleSelectIndex}")
        if (visibleSelectIndex == index) {
            logDebug("当前选中项和需要设置的项相同，则不需要设置")
            return
        }
        setVisiblePosition(index, isPlayAnimator = true)
        if (currentIndexListener != null) { // 如果设置了这个
            invalidate()
        }
    }

    /**
     * Unlike commonItemSet, it does not skip the current index, so repeating it runs
     * setVisiblePosition again.
     */
    fun signalItemSet(index: Int) {
        logDebug("SegmentHorizontal: $index")
        setVisiblePosition(index, isPlayAnimator = true)
        if (currentIndexListener != null) { // 如果设置了这个
            invalidate()
        }
    }

    /**
     * In external mode it also calls View's performClick, skipping this class's tap mapping, so
     * only the base click handling runs.
     */
    fun voiceItemSet(index: Int) {
        setVisiblePosition(index, isPlayAnimator = true)
        if (currentIndexListener != null) { // 如果设置了这个
            logDebug("voiceItemSet  index: $index")
            invalidate()
            super.performClick()
        }
    }

    /**
     * Sizes default to 71 by 36 pixels and apply at the next draw.
     */
    fun setShowBeta(isShow: Boolean, betaWidth: Int = 71, betaHeight: Int = 36) {
        betaDrawableWidth = betaWidth
        betaDrawableHeight = betaHeight
        this.isBetaShow = isShow
        invalidate()
    }

    /**
     * 按当前主题刷新各颜色，背景和滑块底色区分enabled与disable状态
     */
    fun themeApply() {
        // Updates the stored colors; text and icon colors are picked from them again on each draw.
        // The fills below choose between enabled and disabled variants from isEnabled.
        disablePaintColor = getPrimary20()
        disableStrokeColor = toColorStateList(getSecondary40())

        enabledStrokeColor = toColorStateList(getSecondary())
        enabledSelectedTextColor = getPrimary()
        enabledUnSelectedTextColor = getPrimary60()

        mBackgroundDrawable.fillColor = toColorStateList(getSecondaryContainer())
            .takeIf { isEnabled }
            ?: toColorStateList(getToggleButtonUnCheckDisabled())
        mSelectDrawable.fillColor = toColorStateList(getSecondaryVariant())
            .takeIf { isEnabled }
            ?: toColorStateList(getSecondaryVariant40())

        mFlagDrawable.fillColor = toColorStateList(getSecondary())
        invalidate()
    }
}
