/*
 * Hides the visible leaf children of a ViewGroup and draws rounded placeholder shapes in their
 * place, recursing into nested groups, each with its own mask. Once the group and each leaf report
 * a width, the mask joins the group's overlay. onSizeChanged then positions each drawable over its
 * leaf, and onDraw paints them. hideSkeleton reverses all of this and must come after
 * showSkeleton, because viewGroup is lateinit.
 */
package com.zallezo.component.koleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.theme.R
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.themeColorResource
import com.zallezo.zui_common.ktx.waitForWidth

/**
 * 骨架view遮罩
 */
class SkeletonMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val drawableList: MutableList<MaterialShapeDrawable> = ArrayList()
    private val viewList: MutableList<View> = ArrayList()
    private lateinit var viewGroup: ViewGroup
    /**
     * Holds the masks of nested groups at every depth, because each child mask's own list is
     * appended here too.
     */
    private val innerMaskList: MutableList<SkeletonMaskView> = ArrayList()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewList.forEachIndexed { index, it ->
            val drawable = drawableList[index]
            Rect().also { rect ->
                it.getDrawingRect(rect)
                // Converts the leaf's local rect into viewGroup coordinates, which match this
                // mask's because the mask is laid out at 0,0 with the group's size.
                viewGroup.offsetDescendantRectToMyCoords(it, rect)
                logDebug(this, "it = $rect   mask: $this")

                drawable.bounds = rect
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logDebug(this, " onDraw mask: $this    ${drawableList.size}    ")
        drawableList.forEach {
            it.draw(canvas)
        }
    }

    fun showSkeleton(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
        viewGroup.children.forEach { view ->
            if (view.isVisible.not()) return@forEach
            // 有ViewGroup嵌套时候递归生成遮罩
            if (view is ViewGroup) {
                // The inner mask is filled synchronously, so its innerMaskList is complete before
                // it is appended below, and it attaches to the nested group's own overlay.
                val innerMask = SkeletonMaskView(context).apply { showSkeleton(view) }
                innerMaskList.add(innerMask)
                innerMaskList.addAll(innerMask.innerMaskList)
            } else {
                // 遮罩不能遮挡自己只能隐藏自己
                view.isInvisible = true
                // The leaf is hidden as INVISIBLE rather than GONE, so it keeps its space in
                // layout and its size and position can still be read.
                viewList.add(view)
                val drawable = MaterialShapeDrawable().apply {
                    shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(
                        CornerFamily.ROUNDED,
                        8f
                    ).build()
                    fillColor = context.themeColorResource(R.color.secondarycontainer_50)
                }
                drawableList.add(drawable)
            }
        }
        // 每个view都有度量值才添加到父布局
        viewGroup.waitForWidth {
            checkItemHasWidth()
        }
    }

    private fun checkItemHasWidth() {
        // Rescans from the start after each wait. With three leaves where only the second has
        // width 0, it waits on that one and then checks all three again. With no leaves it goes
        // straight to addOverlay.
        val itemNoWidth = viewList.find { it.measuredWidth == 0 }
        if (itemNoWidth == null) {
            addOverlay()
        } else {
            itemNoWidth.waitForWidth {
                checkItemHasWidth()
            }
        }
    }

    private fun addOverlay() {
        viewGroup.overlay.add(this)
        // Overlay views are not laid out by the parent, so the mask is sized here by hand. The
        // size change from 0 is what fires onSizeChanged.
        layout(0, 0, viewGroup.measuredWidth, viewGroup.measuredHeight)
    }

    fun hideSkeleton() {
        innerMaskList.forEach {
            it.hideSkeleton()
        }
        viewList.forEach {
            it.isVisible = true
        }
        viewGroup.overlay.remove(this)
    }
}
