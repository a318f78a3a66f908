/*
 * LinearLayout that gives every child added to it a click listener, replacing any listener the
 * child had. A click stores the child's current index, repaints all children through showSelect,
 * then reports the index to the listener. showSelect marks only the chosen child as selected and
 * fills it with the colour themeApply read from colorSecondaryContainer. themeApply has to be
 * called again for that colour to follow a theme change.
 */
package com.zallezo.component.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.R as MaterialR
import com.zallezo.zui_common.ktx.themeColor

/**
 * Vertical menu whose children are its items; a tap selects one item (single selection).
 */
class ZallezoMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var selectIndexListener: ((Int) -> Unit)? = null
    private var selectColor = 0
    /**
     * -1 means no item is selected, so every child stays transparent until the first tap.
     */
    private var selectIndex = -1

    init {
        orientation = VERTICAL
        themeApply()
    }

    fun setSelectIndexListener(listener: (Int) -> Unit) {
        selectIndexListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener {
            selectIndex = indexOfChild(it)
            showSelect()
            selectIndexListener?.invoke(selectIndex)
        }
    }

    private fun showSelect() {
        children.forEachIndexed { index, view ->
            view.isSelected = index == selectIndex
            view.setBackgroundColor(if (index == selectIndex) selectColor else Color.TRANSPARENT)
        }
    }

    fun themeApply() {
        selectColor = themeColor(context, MaterialR.attr.colorSecondaryContainer)
        showSelect()
    }
}
