/*
 * Adds an icon near the right edge of a ZallezoToggleButton once the button has a width, centered
 * vertically and drawn through the view's overlay so layout is unchanged.
 */
package com.zallezo.component.toggle

import android.util.Log
import androidx.core.content.ContextCompat
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getViewRect
import com.zallezo.zui_common.ktx.waitForWidth

/**
 * 逻辑，在toggle button的宽度有了之后，在其右侧添加icon
 * 先创建好dw,然后计算DW的rect.start = width-(iconWidth+marginEnd),  end = width-marginEnd
 *
 * @param marginEnd
 * @param iconRes
 */
fun ZallezoToggleButton.addRightIcon(marginEnd: Int, iconRes: Int = R.drawable.ic_toggle_button_right) {
    waitForWidth {
        // mutate gives this drawable its own state, separate from other drawables loaded from the
        // same resource.
        val dw = ContextCompat.getDrawable(this.context, iconRes)?.mutate()

        dw!!
        val vr = this.getViewRect()
        val iconWidth = dw.intrinsicWidth;
        val iconHeight = dw.intrinsicHeight;
        // For example, width 200, icon 24 and marginEnd 16 give start 160 and end 184.
        val start = vr.width() - (iconWidth + marginEnd)
        val ends = vr.width() - marginEnd
        // A height of 48 with a 24-pixel icon gives top 12.
        val top = (vr.height() - iconHeight) / 2
        Log.i(
            "rect", "left ${this.left} top ${this.top} bottom${this.bottom}  right${this.right} "
        )
        dw.setBounds(
            start, top, ends, top + iconHeight
        )
        // Each call adds another overlay drawable.
        this.overlay.add(dw)
    }


}
