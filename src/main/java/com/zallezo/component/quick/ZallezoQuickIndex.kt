/*
 * Draws a vertical strip of the letters A–Z plus '#', one per fixed-height cell, and lets the user
 * pick one by touch. A touch maps its y coordinate to a cell index, stores the chosen letter and
 * requests a redraw. onDraw then paints a rounded, secondary-colored box behind the stored letter
 * and draws that letter with the selection paint. Width is forced to one cell height, so the box
 * is square.
 */
package com.zallezo.component.quick

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.dimensionFromAttribute
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.themeColor
import com.zallezo.zui_common.ktx.themeColorStateId
import com.zallezo.zui_common.ktx.themeColorStateList

class ZallezoQuickIndex @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    companion object {
        /**
         * There are 27 entries. Their order sets each letter's row, both when drawing and when
         * mapping a touch to a letter.
         */
        private val LETTER_ARRAY =
            arrayOf(
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z", "#"
            )
    }

    /**
     * 选择监听
     */
    private var selectLetterListener: ((String) -> Unit)? = null

    /**
     * 选择的字符
     */
    private var mSelectedLetter = ""

    /**
     * 默认画笔
     */
    private var mPaint = Paint()

    /**
     * 单个字符的高度
     */
    private val letterHeight: Int

    /**
     * 字符选择画笔
     */
    private var mSelectedPaint = Paint()

    /**
     * 选择时背景角径
     */
    private val mSelectBackgroundCornerSize: Int

    /**
     * 选择时背景
     */
    private val mSelectPaintBackground = MaterialShapeDrawable()

    /**
     * 字符颜色
     */
    private val mPaintColor: Int

    /**
     * 选择字符颜色
     */
    private val mPaintSelectColor: Int


    /**
     * Sizes and theme colors are read once here. The two paints differ only in color, so a
     * selected letter keeps the same size and alignment.
     */
    init {
        letterHeight = getDimen(context, R.dimen.zallezo_quick_index_letter_height)
        mSelectBackgroundCornerSize =
            getDimen(context, R.dimen.zallezo_quick_index_select_background_corner)
        mPaintColor = themeColorStateId(this, com.zallezo.theme.R.color.primary_40)
        mPaintSelectColor = themeColor(context, com.google.android.material.R.attr.colorPrimaryInverse)
        val letterSize =
            dimensionFromAttribute(context, com.google.android.material.R.attr.textAppearanceLabelMedium)
        mSelectPaintBackground.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, mSelectBackgroundCornerSize.toFloat()).build()
            fillColor = themeColorStateList(context, com.google.android.material.R.attr.colorSecondary)
        }
        //初始化画笔
        mPaint.apply {
            isAntiAlias = true //抗锯齿
            textSize = letterSize.toFloat() //字号大小
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            color = mPaintColor
        }
        //选择后画笔
        mSelectedPaint.apply {
            isAntiAlias = true //抗锯齿
            textSize = letterSize.toFloat() //字号大小
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            color = mPaintSelectColor
        }
    }

    /**
     * 设置字母选择事件
     */

    fun setSelectLetterListener(listener: (String) -> Unit) {
        this.selectLetterListener = listener
    }


    /**
     * Width is always the cell height, and height is whatever size the parent's spec carries,
     * whatever the mode. With 20 px cells, all 27 letters need 540 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置的大小
        setMeasuredDimension(letterHeight, MeasureSpec.getSize(heightMeasureSpec))
    }

    /**
     * The background is sized once to one square cell at the origin. onDraw moves it to each row
     * by translating the canvas.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //设置背景大小为字母尺寸
        mSelectPaintBackground.setBounds(0, 0, letterHeight, letterHeight)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in LETTER_ARRAY.indices) {
            val centerX = (width / 2)
                .toFloat()
            //文字的中心在Y轴方向上：每一项文字所在的高度+每一项文字所在高度的一半
            val fontMetrics = mPaint.fontMetricsInt
            // Letter i is centered at letterHeight * i + letterHeight / 2; with 20 px cells, i = 2
            // gives 50. The baseline that follows equals centerY - (top + bottom) / 2, which puts
            // the middle of the text box on centerY.
            val centerY: Int = letterHeight * i + letterHeight / 2
            //本来应该是两者相加再除以2，但是奇怪的是居中是这个值
            val baseLine =
                (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + centerY
            //----x----  后来发现是因为measureText长度问题
            val letterX: Int = (centerX - mPaint.measureText(LETTER_ARRAY[0]) / 2).toInt()
            logDebug(
                this,
                "itemHeight: $letterHeight  centerY: $centerY   baseLine:$baseLine  X:$letterX"
            )
            if (LETTER_ARRAY[i] == mSelectedLetter) {//如果是选择的字符
                //绘制选中背景
                canvas.save()
                // Shifting to the row's top puts the origin-bounded background behind letter i.
                // save/restore keeps the shift from affecting drawText.
                canvas.translate(0F, (i * letterHeight).toFloat())
                mSelectPaintBackground.draw(canvas)
                canvas.restore()
                // With CENTER alignment, the x given to drawText is the glyph's center. Every
                // letter uses the same x: the strip center minus half the width of "A", plus 9 px.
                canvas.drawText(LETTER_ARRAY[i], letterX + 9f, baseLine.toFloat(), mSelectedPaint)
            } else {//普通字符
                canvas.drawText(LETTER_ARRAY[i], letterX + 9f, baseLine.toFloat(), mPaint)
            }
        }

    }

    /**
     * Dividing the touch y by the cell height gives the row. Negative rows clamp to 0 and rows
     * past the end clamp to '#' at index 26. For example, y = 47 with 20 px cells gives row 2,
     * which is "C".
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val position = (event.y / letterHeight).toInt()
                    .coerceAtLeast(0)
                mSelectedLetter = LETTER_ARRAY[if (position > LETTER_ARRAY.size - 1) LETTER_ARRAY.size - 1 else position]
                // Only the press notifies the listener. Dragging on ACTION_MOVE updates the
                // highlight without calling it.
                selectLetterListener?.invoke(mSelectedLetter)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val position = (event.y / letterHeight).toInt()
                    .coerceAtLeast(0)
                mSelectedLetter = LETTER_ARRAY[if (position > LETTER_ARRAY.size - 1) LETTER_ARRAY.size - 1 else position]
                invalidate()
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including moves. ACTION_UP leaves the last selection in place.
        return true
    }


}
