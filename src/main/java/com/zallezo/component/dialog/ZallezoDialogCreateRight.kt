/*
 * Builder for the right-side dialog: chainable setters store text, size flags, margins, a
 * custom-layout binder and listeners, while the button, close-icon and animation setters act on
 * the lazily inflated layout straight away. applyData then fills the layout from the stored
 * fields, picks the theme and size, builds and shows a ZallezoFullDialog and returns the shared
 * dialogAction. The dialog field is assigned only inside applyData, so the button default clicks
 * and the lifecycle observer callbacks work only after applyData has run. show(func) runs a
 * configuration block on this builder and then calls applyData.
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
import com.zallezo.component.databinding.ZallezoDialogCommonLayoutRightBinding
import com.zallezo.component.dialog.button.hasNoButton
import com.zallezo.component.dialog.button.hasOneButton
import com.zallezo.component.dialog.button.hasTwoButton
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.component.dialog.common.DialogParam
import com.zallezo.component.dialog.common.ZallezoFullDialog
import com.zallezo.component.dialog.lifecycle.DialogLifecycleObserver
import com.zallezo.component.dialog.lifecycle.zallezoLifecycleOwner
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.logDebug

class ZallezoDialogCreateRight(private val context: Context) {

    /**
     * When set, applyData hands the builder and this owner to zallezoLifecycleOwner. The
     * pre-dismiss hook removes dialogLifecycleObserver from the owner's lifecycle.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Receives the layout itself when the dialog has no title, no buttons and no web-view title;
     * otherwise it receives the custom parent.
     */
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
     * -1 stays until contentMargin is called and is passed as is to addContentView.
     */
    internal var contentMarginTop = -1
        private set
    internal var contentMarginBottom = -1
        private set
    /**
     * -1 stays until buttonMarginContent is called and is passed as is to setButtonsMargin.
     */
    internal var buttonMarginContent = -1
        private set

    internal lateinit var dialog: ZallezoFullDialog
    internal var dismissOnListener: ((Boolean) -> Unit)? = null
    internal var dismissBeforeOnListener: ((Boolean) -> Unit)? = null

    /**
     * Replaced wholesale by dialogParam(...), so call dialogBackgroundMove after it or the
     * positionX change is lost.
     */
    internal var dialogParam = DialogParam()
        private set

    /**
     * Inflated with no parent on first access, so any setter that touches the layout inflates it
     * early.
     */
    val dialogLayout: ZallezoDialogLayoutRight by lazy {
        ZallezoDialogCommonLayoutRightBinding.inflate(LayoutInflater.from(context), null, false).root
    }

    /**
     * Created around the same layout instance that ZallezoFullDialog later shows, and returned by
     * applyData as the caller's handle.
     */
    val dialogAction: ZallezoDialogActionRight by lazy {
        ZallezoDialogActionRight(dialogLayout)
    }

    // 第一个回调在生命周期销毁时关闭弹窗，第二个回调在恢复时通知弹窗
    internal val dialogLifecycleObserver: DialogLifecycleObserver by lazy {
        // Both callbacks read the lateinit dialog, so a lifecycle event before applyData would
        // throw UninitializedPropertyAccessException.
        DialogLifecycleObserver(
            {
                // On lifecycle teardown both listeners get false before dismiss runs.
                dismissBeforeOnListener?.invoke(false)
                dismissOnListener?.invoke(false)
                dialog.dismiss()
            },
            {
                dialog.onDialogResume()
            })
    }

    /*内容文本视图*/
    val contentView: MaterialTextView
        get() = dialogLayout.getContentView()

    fun dialogParam(dialogParam: DialogParam): ZallezoDialogCreateRight {
        this.dialogParam = dialogParam
        return this
    }

    /*----------------开始设置弹窗文本内容------------------*/
    fun title(title: String): ZallezoDialogCreateRight {
        this.title = title
        // Updates the layout's content description at once, while the title text itself is applied
        // in applyData.
        dialogLayout.setDialogLayoutContentDescription("ZUI_CustomDialog|$title")
        return this
    }

    fun webViewTitle(webViewTitle: Boolean): ZallezoDialogCreateRight {
        this.webViewTitle = webViewTitle
        return this
    }

    fun content(content: CharSequence): ZallezoDialogCreateRight {
        this.content = content
        return this
    }


    /**
     * 设置checkbox文本
     */
    fun checkBoxText(text: String) {
        // Returns nothing, so it ends a call chain.
        this.checkBoxText = text
    }

    fun dialogBackgroundMove(positionX: Int) {
        // Keeps every other DialogParam field and swaps only positionX.
        dialogParam = dialogParam.copy(positionX = positionX)
    }

    /*-------常规动画-----*/
    fun dialogAnimationMove(
        positionX: Int,
        animationInterpolator: Interpolator = DecelerateInterpolator(INTERPOLATOR_VALUE),
        animationTime: Long = 800
    ) {
        // Runs on dialogAction immediately. The default is a DecelerateInterpolator with factor 3
        // over 800 ms.
        dialogAction.dialogAnimationMove(positionX, animationInterpolator, animationTime);
    }

    /**
     * Size flags are not exclusive; applyData's when takes the first true one in the order small,
     * medium, large, specially.
     */
    fun mediumSize(): ZallezoDialogCreateRight {
        this.isMediumSize = true
        return this
    }

    fun smallSize(): ZallezoDialogCreateRight {
        this.isSmallSize = true
        return this
    }

    fun largeSize(): ZallezoDialogCreateRight {
        this.isLargeSize = true
        return this
    }

    fun speciallySize(): ZallezoDialogCreateRight {
        this.isSpeciallySize = true
        return this
    }

    fun contentMargin(topMargin: Int, bottomMargin: Int): ZallezoDialogCreateRight {
        this.contentMarginTop = topMargin
        this.contentMarginBottom = bottomMargin
        return this
    }

    fun buttonMarginContent(margin: Int): ZallezoDialogCreateRight {
        this.buttonMarginContent = margin
        return this
    }

    fun scrollContent(scrollContent: CharSequence): ZallezoDialogCreateRight {
        this.scrollContent = scrollContent
        return this
    }

    fun textGravity(textGravity: Int): ZallezoDialogCreateRight {
        this.textGravity = textGravity
        return this
    }

    /**
     * The binder is only stored here and is invoked during applyData.
     */
    fun mergeLayout(binder: (ViewGroup) -> Unit): ZallezoDialogCreateRight {
        this.mergeLayoutBinder = binder
        return this
    }

    fun lifecycleOwner(owner: LifecycleOwner): ZallezoDialogCreateRight {
        lifecycleOwner = owner
        return this
    }

    fun dismissOnListener(dismissOnListener: (Boolean) -> Unit): ZallezoDialogCreateRight {
        this.dismissOnListener = dismissOnListener
        return this
    }

    /**
     * 消失之前执行
     */
    fun dismissBeforeOnListener(dismissOnListener: (Boolean) -> Unit): ZallezoDialogCreateRight {
        this.dismissBeforeOnListener = dismissOnListener
        return this
    }

    fun touchOutsideListener(touchOutsideListener: (View) -> Unit): ZallezoDialogCreateRight {
        this.touchOutsideListener = touchOutsideListener
        return this
    }

    /**
     * 显示关闭图标
     */
    fun showCloseIcon(
        isShow: Boolean = true,
        leftIcon: Boolean = true
    ): ZallezoDialogCreateRight {
        // The close icon dismisses through dialogAction, not through dialog directly.
        dialogLayout.showCloseIcon(isShow, leftIcon) {
            dialogAction.dismiss()
        }
        return this
    }

    /*开始设置弹窗按钮内容*/
    /*-----正按钮-----*/
    fun realButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogActionRight) -> Unit)? = null
    ): ZallezoDialogCreateRight {
        val realButton = dialogLayout.getActionButton(WhichButton.POSITIVE)
        realButton.visibility = View.VISIBLE
        // The resource is applied first and text second, so text wins when both are given.
        res?.let { realButton.setText(it) }
        text?.let { realButton.text = it }
        realButton.setOnClickListener {
            // invoke returns Unit, which is non-null, so the fallback runs only when click is
            // null. A given click must dismiss the dialog itself.
            click?.invoke(dialogAction) ?: run {
                dialog.dismissDialog()
            }
        }
        return this
    }

    /*-----中间按钮-----*/
    fun neutralButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogActionRight) -> Unit)? = null
    ): ZallezoDialogCreateRight {
        // Same text and click rules as realButton, applied to the neutral button.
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

    /*-----负按钮-----*/
    fun ghostButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((ZallezoDialogActionRight) -> Unit)? = null
    ): ZallezoDialogCreateRight {
        // Same text and click rules as realButton, applied to the negative button.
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

    /*****最后应用返回内容数据******/
    fun applyData(): ZallezoDialogActionRight {
        dialogLayout.setTitleLayout(title, webViewTitle)
        dialogLayout.setCheckBoxShow(dialogParam.checkBoxShow)
        dialogLayout.setCheckBoxText(checkBoxText)
        // 不包含标题、取消/确定按钮区域，只显示自定义部分
        if (title == null && dialogLayout.hasNoButton() && !webViewTitle) {
            mergeLayoutBinder?.invoke(dialogLayout)
            dialogLayout.setNoButtonsAndNoTitleLayout()
        } else {
            //自定义布局添加到customParent
            mergeLayoutBinder?.let {
                it.invoke(dialogLayout.getCustomParent())
                dialogLayout.addCustomView()
            }
            content?.let { contentCharSequence ->
                //内容过高时改用滚动内容
                if (dialogLayout.measureContent(contentCharSequence) > getDimen(
                        context,
                        com.zallezo.component.R.dimen.zallezo_dialog_measure_content_min_height
                    )
                ) {
                    // Overwrites any scrollContent set earlier through scrollContent().
                    scrollContent = contentCharSequence
                    content = null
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
            // Runs after content is placed, so it sees a medium flag that the overflow case may
            // have just set.
            isHasNoButton()
        }

        // blurBackground picks the blur theme; otherwise the no-blur variant is used.
        val theme = if (dialogParam.blurBackground) {
            com.zallezo.zui_common.R.style.Zallezo_full_dialog_theme
        } else {
            com.zallezo.zui_common.R.style.Zallezo_full_dialog_no_blur_theme
        }
        /*设置弹窗整体的大小*/
        when {
            // Example: smallSize() and largeSize() both called passes 1000. With no flag set,
            // setDialogSize is not called.
            isSmallSize -> dialogParam.setDialogSize(1000)
            isMediumSize -> dialogParam.setDialogSize(1001)
            isLargeSize -> dialogParam.setDialogSize(1002)
            isSpeciallySize -> dialogParam.setDialogSize(1003)
        }

        // This is the only assignment of dialog; button clicks and lifecycle callbacks depend on
        // it.
        dialog = ZallezoFullDialog(
            context,
            dialogParam,
            dialogLayout,
            theme
        )
        if (lifecycleOwner != null) {
            zallezoLifecycleOwner(this, lifecycleOwner!!)
        }
        // Disabling all three buttons before forwarding stops repeated clicks while the dialog is
        // closing.
        dialog.dismissBeforeOnListener { completed ->
            //设置不可点击防止重复点击
            dialogLayout.getActionButton(WhichButton.NEGATIVE).isClickable = false
            dialogLayout.getActionButton(WhichButton.POSITIVE).isClickable = false
            dialogLayout.getActionButton(WhichButton.NEUTRAL).isClickable = false
            // Removing the observer first means a later owner teardown cannot call the listeners a
            // second time.
            lifecycleOwner?.lifecycle?.removeObserver(dialogLifecycleObserver)
            dismissBeforeOnListener?.invoke(completed)
        }
        dismissOnListener?.let {
            dialog.setDismissOnListener(it)
        }
        touchOutsideListener?.let {
            dialog.setTouchOutsideListener(it)
        }
        dialog.show()
        // The action handle receives the dialog only after show() returns.
        dialogAction.setDialog(dialog)
        logDebug(dialogLayout, "dialog show")
        return dialogAction
    }

    fun show(func: ZallezoDialogCreateRight.() -> Unit): ZallezoDialogActionRight {
        // The block's setters must finish before applyData reads the fields, which this order
        // ensures.
        func()
        return applyData()
    }

    fun layoutButtons() {
        // Public way to rerun the button layout pass, for example after a button is added once the
        // dialog has been built.
        isHasNoButton()
    }

    /**
     * 根据内部实际button情况
     * ①显示对应button以及布局
     */
    fun isHasNoButton() {
        // With no buttons the no-button layout is used and buttonMarginContent is ignored.
        if (dialogLayout.hasNoButton()) {
            //当没有按钮时
            dialogLayout.setNoButtonsLayout()
        } else {
            //1.设置按钮与内容的间距
            dialogLayout.setButtonsMargin(buttonMarginContent)

            //多按钮效果,需要最后的宽度匹配
            if (dialogLayout.hasOneButton()) {
                // One button: the width flag is true for medium, large or specially size and false
                // for small or no size.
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
