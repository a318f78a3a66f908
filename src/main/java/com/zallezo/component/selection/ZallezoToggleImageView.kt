/*
 * An image view that keeps its own checked flag and exposes it as the checked drawable state. A
 * click toggles the flag, and the drawable state is refreshed so state-list drawables can show it.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.google.android.material.imageview.ShapeableImageView

open class ZallezoToggleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ShapeableImageView(context, attrs), Checkable {

    private val checkedArray = intArrayOf(android.R.attr.state_checked)
    private var mChecked = false

    init {
        setOnClickListener {

        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the checked state merged below, which is added only while
        // the view is checked and enabled.
        val mergeArray = super.onCreateDrawableState(extraSpace + 1)
        return if(isChecked && isEnabled) {
            mergeDrawableStates(mergeArray, checkedArray)
        } else {
            mergeArray
        }
    }

    override fun setChecked(checked: Boolean) {
        mChecked = checked
        refreshDrawableState()
        invalidate()
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    /**
     * The toggle runs before the super call, so click listeners already see the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun toggle() {
        setChecked(!mChecked)
    }
}
