/*
 * Dialog card that inflates its merged content layout and looks up its title, custom, center,
 * checkbox and three button views. ZallezoDialogCreate.applyData calls its operations to fill and
 * size those views. Content text is measured on a separate throwaway view at the small dialog
 * width, and that measurement decides between plain and scrollable content. inflateMerge is the
 * hook a subclass overrides to supply a different merged layout.
 */
package com.zallezo.component.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.databinding.ZallezoDialogContentTextLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogLayoutMergeBinding
import com.zallezo.component.databinding.ZallezoDialogScrollTextLayoutBinding
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.zui_common.ktx.dp
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.theme.R as ThemeR

open class ZallezoDialogLayout(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, ThemeR.attr.dialogCardStyle) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. Because this block
     * comes first, the merged views exist before requireViewById looks them up, and moving it
     * below them would make those lookups throw. The open inflateMerge also runs while a
     * subclass's own fields are still uninitialized.
     */
    init {
        inflateMerge(LayoutInflater.from(context))
    }

    protected open fun inflateMerge(inflater: LayoutInflater) {
        ZallezoDialogLayoutMergeBinding.inflate(inflater, this, true)
    }

    private val mergeRoot: ViewGroup = requireViewById(R.id.zallezo_merge_layout)
    private val titleView: TextView = requireViewById(R.id.zallezo_dialog_title)
    private val customLayout: ViewGroup = requireViewById(R.id.zallezo_dialog_custom_layout)
    private val centerLayout: FrameLayout = requireViewById(R.id.zallezo_dialog_center_layout)
    private val checkBox: View = requireViewById(R.id.zallezo_dialog_checkBox)
    private val checkBoxText: TextView = requireViewById(R.id.zallezo_dialog_checkBox_text)
    /**
     * The list order is positive, negative, neutral. getActionButton indexes it by which.index, so
     * WhichButton's indices must match this order.
     */
    private val buttons = listOf(
        R.id.zallezo_dialog_positive_button,
        R.id.zallezo_dialog_negative_button,
        R.id.zallezo_dialog_neutral_button
    ).map { requireViewById<ZallezoButton>(it) }

    /**
     * Created on first use, and not attached until addContentView places it in the center layout.
     */
    private val contentText: MaterialTextView by lazy {
        ZallezoDialogContentTextLayoutBinding.inflate(LayoutInflater.from(context)).root
    }

    fun getContentView(): MaterialTextView = contentText

    fun setDialogLayoutContentDescription(description: String) {
        contentDescription = description
    }

    /**
     * Only the chosen left or right icon changes; the other keeps its visibility and listener.
     */
    fun showCloseIcon(isShow: Boolean, leftIcon: Boolean, onClose: () -> Unit) {
        val icon = requireViewById<ImageView>(
            if (leftIcon) R.id.zallezo_dialog_edit_close else R.id.zallezo_dialog_right_close
        )
        icon.isVisible = isShow
        icon.setOnClickListener { onClose() }
    }

    fun getActionButton(which: WhichButton): ZallezoButton = buttons[which.index]

    fun setTitleLayout(title: String?, webViewTitle: Boolean) {
        titleView.text = title
        // A web-view title keeps the title view visible even when title is null.
        titleView.isVisible = title != null || webViewTitle
    }

    fun setCheckBoxShow(show: Boolean) {
        checkBox.isVisible = show
        checkBoxText.isVisible = show
    }

    fun setCheckBoxText(text: String?) {
        checkBoxText.text = text
    }

    fun setNoButtonsAndNoTitleLayout() {
        mergeRoot.isVisible = false
    }

    fun getCustomParent(): ViewGroup = customLayout

    fun addCustomView() {
        customLayout.isVisible = true
    }

    fun measureContent(content: CharSequence): Int {
        val view = ZallezoDialogContentTextLayoutBinding.inflate(LayoutInflater.from(context)).root
        view.text = content
        // Example: a small width of 320 px with 24 px margins gives an exact width of 272 px. The
        // height is left unspecified, so measuredHeight is the full wrapped text height.
        val width = context.getDimen(R.dimen.zallezo_dialog_size_width_small) -
                2 * context.getDimen(R.dimen.zallezo_dialog_margin)
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    fun addContentView(content: CharSequence, gravity: Int, marginTop: Int, marginBottom: Int) {
        contentText.text = content
        // Zero keeps the gravity from the inflated layout.
        if (gravity != 0) contentText.gravity = gravity
        centerLayout.addView(contentText, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // A negative top margin falls back to 16 dp; a negative bottom margin leaves the
            // default.
            topMargin = if (marginTop >= 0) marginTop else 16.dp
            if (marginBottom >= 0) bottomMargin = marginBottom
        })
    }

    fun addScrollContentView(content: CharSequence) {
        val binding = ZallezoDialogScrollTextLayoutBinding.inflate(LayoutInflater.from(context), customLayout)
        binding.zallezoDialogConfirmContentText.text = content
        binding.zallezoDialogConfirmScroll.updateLayoutParams {
            // The scroll view is as tall as the text, up to the scroll height dimension; text
            // measuring 500 px against a 320 px cap gets 320 px and scrolls.
            height = minOf(measureContent(content), context.getDimen(R.dimen.zallezo_dialog_scroll_text_height))
        }
        binding.zallezoDialogScrollBar.attachScrollView(binding.zallezoDialogConfirmScroll)
        customLayout.isVisible = true
    }

    fun setNoButtonsLayout() {
        mergeRoot.updatePadding(bottom = context.getDimen(R.dimen.zallezo_dialog_margin))
    }

    fun setButtonsMargin(margin: Int) {
        // Negative means unset, as in ZallezoDialogCreate.
        if (margin < 0) return
        buttons.forEach { it.updateLayoutParams<MarginLayoutParams> { topMargin = margin } }
    }

    fun setOneButtonWidth(wide: Boolean) {
        // Only the first button in the list, the positive one, is resized.
        buttons[0].updateLayoutParams { width = if (wide) context.getDimen(R.dimen.zallezo_dialog_button_width) else 0 }
    }

    fun setTwoButtonLargeWidth() = setTwoButtonWidth(R.dimen.zallezo_dialog_button_width)

    fun setTwoButtonMediumWidth() = setTwoButtonWidth(R.dimen.zallezo_dialog_medium_width)

    private fun setTwoButtonWidth(dimen: Int) {
        // take(2) resizes the positive and negative buttons and leaves the neutral one alone.
        buttons.take(2).forEach { it.updateLayoutParams { width = context.getDimen(dimen) } }
    }
}
