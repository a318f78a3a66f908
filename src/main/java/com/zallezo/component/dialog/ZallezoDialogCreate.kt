/*
 * Fluent builder that collects a dialog's text, size, margins, buttons and listeners, then builds,
 * shows and returns a ZallezoFullDialog through applyData. The card layout is inflated lazily on
 * first use, so title and the button methods write to it at once, while most other settings are
 * only stored until applyData reads them. applyData picks a layout path, a theme and a size code,
 * creates the dialog, wires its listeners, shows it and stores it in the shared
 * ZallezoDialogAction handed to every button callback.
 */
package com.zallezo.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textview.MaterialTextView
import com.zallezo.component.databinding.ZallezoDialogCommonLayoutBinding
import com.zallezo.component.dialog.button.hasNoButton
import com.zallezo.component.dialog.button.hasOneButton
import com.zallezo.component.dialog.button.hasTwoButton
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.component.dialog.common.DialogParam
import com.zallezo.component.dialog.common.ZallezoFullDialog
import com.zallezo.component.dialog.lifecycle.DialogLifecycleObserver
import com.zallezo.component.dialog.lifecycle.zallezoLifecycleOwner
import com.zallezo.zui_common.ktx.getDimen

class ZallezoDialogCreate(private val context: Context) {

    private var lifecycleOwner: LifecycleOwner? = null
    private var mergeLayoutBinder: ((ViewGroup) -> Unit)? = null
    private var touchOutsideListener: ((View) -> Unit)? = null

    internal var checkBoxText: String? = null
        private set

    internal var content: CharSequence? = null
        private set
    internal var title: String? = null
        private set
    internal var webViewTitle = false
        private set
    internal var scrollContent: CharSequence? = null
        private set
    internal var textGravity = 0
        private set
    internal var isMediumSize = false
        private set
    internal var isSmallSize = false
        private set
    internal var isLargeSize = false
        private set
    internal var isSpeciallySize = false
        private set
    /**
     * A value of -1 means unset. addContentView then uses its own default top margin and keeps the
     * default bottom margin, and setButtonsMargin leaves button margins unchanged.
     */
    internal var contentMarginTop = -1
        private set
    internal var contentMarginBottom = -1
        private set
    internal var buttonMarginContent = -1
        private set

    /**
     * Assigned only in applyData; default button clicks and the lifecycle observer read it, so
     * they must not run before applyData.
     */
    internal lateinit var dialog: ZallezoFullDialog
    internal var dismissOnListener: ((Boolean) -> Unit)? = null
    internal var dismissBeforeOnListener: ((Boolean) -> Unit)? = null

    internal var dialogParam = DialogParam()
        private set

    val dialogLayout: ZallezoDialogLayout by lazy {
        ZallezoDialogCommonLayoutBinding.inflate(LayoutInflater.from(context), null, false).root
    }

    val dialogAction: ZallezoDialogAction by lazy {
        ZallezoDialogAction(dialogLayout)
    }

    /**
     * The first callback reports a non-animated dismissal (false) to both listeners and then
     * closes the dialog without the fade. The second callback reapplies the window settings if the
     * dialog is showing.
     */
    internal val dialogLifecycleObserver: DialogLifecycleObserver by lazy {
        DialogLifecycleObserver(
            {
                dismissBeforeOnListener?.invoke(false)
                dismissOnListener?.invoke(false)
                dialog.dismiss()
            },
            {
                dialog.onDialogResume()
            })
    }

    val contentView: MaterialTextView
        get() = dialogLayout.getContentView()

    fun dialogParam(dialogParam: DialogParam): ZallezoDialogCreate {
        this.dialogParam = dialogParam
        return this
    }

    fun title(title: String): ZallezoDialogCreate {
        this.title = title
        // The title also goes into the card's content description; for example, title "Delete"
        // gives "ZUI_CustomDialog|Delete".
        dialogLayout.setDialogLayoutContentDescription("ZUI_CustomDialog|$title")
        return this
    }

    fun webViewTitle(webViewTitle: Boolean): ZallezoDialogCreate {
        this.webViewTitle = webViewTitle
        return this
    }

    fun content(content: CharSequence): ZallezoDialogCreate {
        this.content = content
        return this
    }

    /**
     * Returns Unit, so unlike the other setters it cannot be chained.
     */
    fun checkBoxText(text: String) {
        this.checkBoxText = text
    }

    /**
     * Apart from its size code DialogParam is immutable, so the position is set by copying. The
     * copy resets that size code to its default, which applyData overrides only when a size flag
     * is set. This has an effect only if it is called before applyData, where the dialog reads
     * positionX as its initial translation.
     */
    fun dialogBackgroundMove(positionX: Int) {
        dialogParam = dialogParam.copy(positionX = positionX)
    }

    /**
     * The defaults give a decelerating curve with factor 3 over 800 ms; unlike
     * dialogBackgroundMove, this animates the existing card at once.
     */
    fun dialogAnimationMove(
        positionX: Int,
        animationInterpolator: Interpolator = DecelerateInterpolator(INTERPOLATOR_VALUE),
        animationTime: Long = 800
    ) {
        dialogAction.dialogAnimationMove(positionX, animationInterpolator, animationTime);
    }

    /**
     * Several size flags may be set at once; applyData gives precedence to the first set flag in
     * the order small, medium, large, specially.
     */
    fun mediumSize(): ZallezoDialogCreate {
        this.isMediumSize = true
        return this
    }

    fun smallSize(): ZallezoDialogCreate {
        this.isSmallSize = true
        return this
    }

    fun largeSize(): ZallezoDialogCreate {
        this.isLargeSize = true
        return this
    }

    fun speciallySize(): ZallezoDialogCreate {
        this.isSpeciallySize = true
        return this
    }

    fun contentMargin(topMargin: Int, bottomMargin: Int): ZallezoDialogCreate {
        this.contentMarginTop = topMargin
        this.contentMarginBottom = bottomMargin
        return this
    }

    fun buttonMarginContent(margin: Int): ZallezoDialogCreate {
        this.buttonMarginContent = margin
        return this
    }

    fun scrollContent(scrollContent: CharSequence): ZallezoDialogCreate {
        this.scrollContent = scrollContent
        return this
    }

    fun textGravity(textGravity: Int): ZallezoDialogCreate {
        this.textGravity = textGravity
        return this
    }

    fun mergeLayout(binder: (ViewGroup) -> Unit): ZallezoDialogCreate {
        this.mergeLayoutBinder = binder
        return this
    }

    fun lifecycleOwner(owner: LifecycleOwner): ZallezoDialogCreate {
        lifecycleOwner = owner
        return this
    }

    fun dismissOnListener(dismissOnListener: (Boolean) -> Unit): ZallezoDialogCreate {
        this.dismissOnListener = dismissOnListener
        return this
    }

    fun dismissBeforeOnListener(dismissOnListener: (Boolean) -> Unit): ZallezoDialogCreate {
        this.dismissBeforeOnListener = dismissOnListener
        return this
    }

    fun touchOutsideListener(touchOutsideListener: (View) -> Unit): ZallezoDialogCreate {
        this.touchOutsideListener = touchOutsideListener
        return this
    }

    fun showCloseIcon(
        isShow: Boolean = true,
        leftIcon: Boolean = true
    ): ZallezoDialogCreate {
        dialogLayout.showCloseIcon(isShow, leftIcon) {
            dialogAction.dismiss()
        }
        return this
    }

    /**
     * Shows and labels the positive button. When both res and text are given, text wins because it
     * is set last. Without click, a tap fades the dialog out; with click, the callback gets the
     * shared action and must dismiss the dialog itself if it should close.
     */
    fun realButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogAction) -> Unit)? = null
    ): ZallezoDialogCreate {
        val realButton = dialogLayout.getActionButton(WhichButton.POSITIVE)
        realButton.visibility = View.VISIBLE
        res?.let { realButton.setText(it) }
        text?.let { realButton.text = it }
        realButton.setOnClickListener {
            click?.invoke(dialogAction) ?: run {
                dialog.dismissDialog()
            }
        }
        return this
    }

    /**
     * Same as realButton, but for the neutral button.
     */
    fun neutralButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogAction) -> Unit)? = null
    ): ZallezoDialogCreate {
        val neutralButton = dialogLayout.getActionButton(WhichButton.NEUTRAL)
        neutralButton.visibility = View.VISIBLE
        res?.let { neutralButton.setText(it) }
        text?.let { neutralButton.text = it }
        neutralButton.setOnClickListener {
            click?.invoke(dialogAction) ?: run {
                dialog.dismissDialog()
            }
        }
        return this
    }

    /**
     * Same as realButton, but for the negative button.
     */
    fun ghostButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogAction) -> Unit)? = null
    ): ZallezoDialogCreate {
        val ghostButton = dialogLayout.getActionButton(WhichButton.NEGATIVE)
        ghostButton.visibility = View.VISIBLE
        res?.let { ghostButton.setText(it) }
        text?.let { ghostButton.text = it }
        ghostButton.setOnClickListener {
            click?.invoke(dialogAction) ?: run {
                dialog.dismissDialog()
            }
        }
        return this
    }

    fun applyData(): ZallezoDialogAction {
        dialogLayout.setTitleLayout(title, webViewTitle)
        dialogLayout.setCheckBoxShow(dialogParam.checkBoxShow)
        dialogLayout.setCheckBoxText(checkBoxText)
        // With no title, no visible button and no web-view title, the custom binder receives the
        // whole card and the merged layout is hidden, so content and scrollContent are ignored on
        // this path.
        if (title == null && dialogLayout.hasNoButton() && !webViewTitle) {
            mergeLayoutBinder?.invoke(dialogLayout)
            dialogLayout.setNoButtonsAndNoTitleLayout()
        } else {
            mergeLayoutBinder?.let {
                it.invoke(dialogLayout.getCustomParent())
                dialogLayout.addCustomView()
            }
            content?.let { contentCharSequence ->
                val minHeight = context.getDimen(com.zallezo.component.R.dimen.zallezo_dialog_measure_content_min_height)
                // Content is measured at the small dialog width. If it is taller than the minimum
                // height dimension, for example 400 px against 200 px, it moves into the
                // scrollable view and the dialog is forced to medium size.
                if (dialogLayout.measureContent(contentCharSequence) > minHeight) {
                    scrollContent = contentCharSequence
                    content = null
                    // Cleared because small takes precedence over medium in the size selection
                    // below.
                    isSmallSize = false
                    mediumSize()
                } else {
                    dialogLayout.addContentView(
                        contentCharSequence,
                        textGravity,
                        contentMarginTop,
                        contentMarginBottom
                    )
                }
            }
            scrollContent?.let {
                dialogLayout.addScrollContentView(it)
            }
            isHasNoButton()
        }

        val theme = if (dialogParam.blurBackground) {
            com.zallezo.zui_common.R.style.Zallezo_full_dialog_theme
        } else {
            com.zallezo.zui_common.R.style.Zallezo_full_dialog_no_blur_theme
        }
        when {
            // The first true flag wins. With none set, the size code stays as dialogParam holds
            // it, 1000 by default, which ZallezoFullDialog maps to the small width.
            isSmallSize -> dialogParam.setDialogSize(1000)
            isMediumSize -> dialogParam.setDialogSize(1001)
            isLargeSize -> dialogParam.setDialogSize(1002)
            isSpeciallySize -> dialogParam.setDialogSize(1003)
        }

        dialog = ZallezoFullDialog(
            context,
            dialogParam,
            dialogLayout,
            theme
        )
        if (lifecycleOwner != null) {
            // The owner is passed on only when one was set; the dismiss hook below removes
            // dialogLifecycleObserver from its lifecycle.
            zallezoLifecycleOwner(lifecycleOwner!!)
        }
        // Runs before any dismissal. Turning off the three buttons' clickability stops taps during
        // the exit fade from reaching their handlers.
        dialog.dismissBeforeOnListener { completed ->
            dialogLayout.getActionButton(WhichButton.NEGATIVE).isClickable = false
            dialogLayout.getActionButton(WhichButton.POSITIVE).isClickable = false
            dialogLayout.getActionButton(WhichButton.NEUTRAL).isClickable = false
            lifecycleOwner?.lifecycle?.removeObserver(dialogLifecycleObserver)
            dismissBeforeOnListener?.invoke(completed)
        }
        dismissOnListener?.let {
            dialog.setDismissOnListener(it)
        }
        touchOutsideListener?.let {
            dialog.setTouchOutsideListener(it)
        }
        // The action receives the dialog only after show, so isShowing on the action reads false
        // until then.
        dialog.show()
        dialogAction.setDialog(dialog)
        return dialogAction
    }

    /**
     * Runs the configuration block on this builder, then builds and shows the dialog.
     */
    fun show(func: ZallezoDialogCreate.() -> Unit): ZallezoDialogAction {
        func()
        return applyData()
    }

    fun layoutButtons() {
        isHasNoButton()
    }

    /**
     * Without visible buttons, only the bottom padding changes. Otherwise the margins apply and
     * widths are set: a single button gets the fixed width for medium, large or specially size and
     * zero otherwise. Two buttons get the large width for large size or the medium width for
     * medium size, with large checked first, and any other case keeps the layout's widths.
     */
    fun isHasNoButton() {
        if (dialogLayout.hasNoButton()) {
            dialogLayout.setNoButtonsLayout()
        } else {
            dialogLayout.setButtonsMargin(buttonMarginContent)

            if (dialogLayout.hasOneButton()) {
                dialogLayout.setOneButtonWidth(isMediumSize || isLargeSize || isSpeciallySize)
            } else if (dialogLayout.hasTwoButton() && isLargeSize) {
                dialogLayout.setTwoButtonLargeWidth()
            } else if (dialogLayout.hasTwoButton() && isMediumSize) {
                dialogLayout.setTwoButtonMediumWidth()
            }
        }
    }

    fun noBackground() {
    }

    companion object {
        /**
         * Factor for the default DecelerateInterpolator in dialogAnimationMove.
         */
        private const val INTERPOLATOR_VALUE = 3f
    }
}
