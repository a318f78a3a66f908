/*
 * A list row with an ImageView before the ListItem title. The icon resource comes from XML in init
 * or from setIcon, is kept in iconRes and is loaded again on each themeApply. onFinishInflate adds
 * the image as a child, pins it to the start and anchors the title after it. It also passes
 * accessibility text and row clicks to the image, and setEnabled dims image and title together.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimen

class IconListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ListItem(context, attrs) {

    private val titleMarginStart: Int
    /**
     * -1 means no icon: init and themeApply then leave the image as it is.
     */
    var iconRes = -1

    /**
     * Built with the item's own attrs; the fixed id replaces any id read from them so the title's
     * startToEnd can point at it.
     */
    val imageView = ImageView(context, attrs).apply {
        id = R.id.list_image_id
        val imagePadding = context.getDimen(R.dimen.zallezo_list_icon_item_padding)
        setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
    }

    /**
     * Its = 0 runs before init, as it is declared above it.
     */
    private var itemStartMargin: Int = 0

    /**
     * Also updates iconRes, so themeApply reloads this icon rather than the XML one.
     */
    fun setIcon(icon: Int) {
        iconRes = icon
        imageView.setImageResource(icon)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.apply {
            // Disabled rows draw icon and title at 0.4 alpha.
            alpha = if (enabled) {
                1f
            } else {
                0.4f
            }
        }
        title.apply {
            alpha = if (enabled) {
                1f
            } else {
                0.4f
            }
        }
    }

    init {
        titleMarginStart = context.getDimen(R.dimen.zallezo_list_title_margin_start)
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoCircularProgress).let {
            iconRes = it.getResourceId(R.styleable.ZallezoCircularProgress_icon, -1)
            itemStartMargin = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem).run { getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0).also { recycle() } }

            if (iconRes != -1) {
                imageView.setImageResource(iconRes)
            }
            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must precede the cast below: a view made in code has no layout params until addView
        // gives it ConstraintLayout defaults.
        addView(imageView)
        imageView.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                width = context.getDimen(
                    R.dimen.zallezo_list_icon_item_icon_size
                )
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Example: zallezo_list_margin_start 24 px with itemStartMargin 8 gives 32 px.
                marginStart = context.getDimen(R.dimen.zallezo_list_margin_start) + itemStartMargin
            }
        }
        title.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = imageView.id
                marginStart = titleMarginStart
            }
        }
        // Copied at this point only; later title changes do not update it.
        imageView.contentDescription = title.text
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        setOnClickListener {
            imageView.performClick()
        }
    }

    override fun themeApply() {
        super.themeApply()
        if (iconRes != -1) {
            imageView.setImageResource(iconRes)
        }
    }

}
