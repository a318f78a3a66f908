/*
 * View that draws a rounded thumb showing how far an attached NestedScrollView is scrolled.
 * attachScrollView sets that view's scroll change listener so that each scroll invalidates this
 * bar. Nothing is drawn before attaching, when the scroll view has no child, or when its content
 * fits.
 */
package com.zallezo.component.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.color.MaterialColors

class ZallezoScrollBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var scrollView: NestedScrollView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = MaterialColors.getColor(this@ZallezoScrollBar, com.google.android.material.R.attr.colorOutline)
    }

    fun attachScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int -> invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        val view = scrollView ?: return
        val range = view.getChildAt(0)?.height ?: return
        if (range <= view.height) return
        // This uses integer maths. A bar 200 tall with a viewport of 400 and content of 1600 gives
        // a thumb of 50, and scrollY 600 of at most 1200 puts its top at 75.
        val thumb = height * view.height / range
        val top = (height - thumb) * view.scrollY / (range - view.height)
        val radius = width / 2f
        canvas.drawRoundRect(0f, top.toFloat(), width.toFloat(), (top + thumb).toFloat(), radius, radius, paint)
    }
}
