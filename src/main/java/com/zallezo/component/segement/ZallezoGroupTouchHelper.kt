/*
 * Accessibility helper that exposes each entry of the host's content list as a virtual view. The
 * list and the disabled set are the host's own objects, so the host's changes show up here once it
 * calls invalidateRoot. The host supplies the layout rect, orientation, selected index and click
 * listener. A click action on an enabled item goes to that listener, and the helper changes no
 * selection itself.
 */
package com.zallezo.component.segement

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

/**
 * One virtual view per segment item, laid out in equal slices of [rect] along the orientation.
 */
class ZallezoGroupTouchHelper(
    host: View,
    private val contentList: MutableList<String>,
    private val disableArray: MutableSet<Int>
) : ExploreByTouchHelper(host) {

    val rect = Rect()
    private var orientation = LinearLayout.HORIZONTAL
    private var selectIndex = -1
    private var itemListener: ((Int) -> Unit)? = null

    init {
        ViewCompat.setAccessibilityDelegate(host, this)
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setItemListener(listener: (Int) -> Unit) {
        itemListener = listener
    }

    fun refreshSelectIndexHelper(index: Int) {
        selectIndex = index
    }

    private fun itemRect(i: Int): Rect {
        // n and the sides have floors, so an empty list or a tiny rect still gives slices at least
        // 1 pixel wide. Laid out horizontally, a width of 300 with 3 items gives item 1 the rect
        // 100, 0, 200, h. Only the rect's size is used, so slices start at 0.
        val n = contentList.size.coerceAtLeast(1)
        val w = rect.width().coerceAtLeast(n)
        val h = rect.height().coerceAtLeast(n)
        return if (orientation == LinearLayout.HORIZONTAL) Rect(w * i / n, 0, w * (i + 1) / n, h)
        else Rect(0, h * i / n, w, h * (i + 1) / n)
    }

    override fun getVirtualViewAt(x: Float, y: Float): Int =
        contentList.indices.firstOrNull { itemRect(it).contains(x.toInt(), y.toInt()) } ?: INVALID_ID

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        virtualViewIds.addAll(contentList.indices)
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        // Ids past the end of the list get empty text instead of throwing.
        node.text = contentList.getOrElse(virtualViewId) { "" }
        @Suppress("DEPRECATION")
        node.setBoundsInParent(itemRect(virtualViewId))
        node.isCheckable = true
        node.isChecked = virtualViewId == selectIndex
        node.isEnabled = virtualViewId !in disableArray
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
    }

    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        // Only clicks on enabled items are handled and forwarded; anything else returns false.
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK || virtualViewId in disableArray) return false
        itemListener?.invoke(virtualViewId)
        return true
    }
}
