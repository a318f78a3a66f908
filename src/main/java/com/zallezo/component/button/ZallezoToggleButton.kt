/*
 * A Material button made checkable at construction that shows a spinning loading drawable in place
 * of its text and icon while loading, and can paint an animated flowing border on top. setLoading
 * disables the button and starts a redraw chain through refreshLoading, which onDraw answers by
 * centring the loading drawable and calling the optional listener. setEnabled ties click sound and
 * tap-toggling to the enabled state, and setChecked briefly re-enables the button so the checked
 * state can still change while disabled. The icon and background tint IDs read in init are later
 * used by themeApply to choose colours.
 */
package com.zallezo.component.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.zallezo.component.R
import com.zallezo.component.color.createColorStateListEnableCheck
import com.zallezo.component.color.createColorStateListToggleButton
import com.zallezo.component.color.getGhostButtonDisabled
import com.zallezo.component.color.getGhostButtonPress
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getPrimary40
import com.zallezo.component.color.getSecondary
import com.zallezo.component.color.getSecondary40
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getToggleButtonCheckDisabledUnPress
import com.zallezo.component.color.getToggleButtonCheckEnabledPress
import com.zallezo.component.color.getToggleButtonCheckEnabledUnPress
import com.zallezo.component.color.getTransparent
import com.zallezo.component.drawables.ZallezoFlowingBorderDrawable
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.component.loading.ZallezoCircleLoading
import com.zallezo.zui_common.ktx.themeColorResource
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.logDebug

/**
 * Zallezo ToggleButton
 *
 * 车功能-选中按钮
 */
open class ZallezoToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    MaterialButton(context, attrs), IZallezoComponent {

    /**
     * Created by startVoiceAnimator and cleared by stopVoiceAnimator; while it is non-null, onDraw
     * paints it over the button whether loading or not.
     */
    private var mVoiceFlowingBorderDrawable: ZallezoFlowingBorderDrawable? = null

    //border
    private var mCornerSize: Int = getDimen(context, R.dimen.zallezo_button_corner_size)

    /**
     * Side of the square loading drawable; onDraw centres it, e.g. a 200x80 button with side 40
     * translates by (80, 20).
     */
    internal val loadingDrawableSide: Int = getDimen(context, R.dimen.zallezo_button_loading_size)

    /**
     * Set only in setIconResource; themeApply reloads resIconId only when this is true and
     * setIconColors is false.
     */
    private var setIconFlag = false

    private var setIconColors = true

    /**
     * When false, and an icon came through setIconResource, themeApply reloads that icon instead
     * of assigning the primary iconTint.
     */
    fun setIconColorFlag(flag: Boolean) {
        setIconColors = flag
    }

    /**
     * Read from the backgroundTint attribute in init; themeApply compares it with the seat toggle
     * background colour to pick the background list.
     */
    private var backgroundTintResId = -1

    /**
     * Records the ID so themeApply can reload the same icon later.
     */
    override fun setIconResource(@DrawableRes iconResourceId: Int) {
        super.setIconResource(iconResourceId)
        setIconFlag = true
        resIconId = iconResourceId
    }

    //loading
    private var isLoading = false

    private var loadingListener: (() -> Unit)? = null
    /**
     * The listener runs from onDraw on every frame drawn while loading, so at least once per
     * TIMER_VALUE during loading.
     */
    fun isLoadingListener(listener: () -> Unit) {
        loadingListener = listener
    }

    fun getLoadingListener(): (() -> Unit)? = loadingListener
    fun setLoadingColorReverse() {
        loadingDrawable.colorReverse = true
    }

    internal fun getLoadingColorReverse(): Boolean {
        return loadingDrawable.colorReverse
    }

    private var resIconId = -1

    /**
     * Lazy, with bounds fixed at (0, 0, side, side), so onDraw only has to translate the canvas to
     * centre it.
     */
    private val loadingDrawable: ZallezoCircleLoading by lazy {
        ZallezoCircleLoading(context).apply {
            setBounds(
                0, 0, loadingDrawableSide, loadingDrawableSide
            )
        }
    }

    /**
     * Loading disables the button, which through setEnabled also mutes sound and tap-toggling;
     * setLoading(false) re-enables it even if it was disabled before. takeIf starts the animator
     * when loading, and the elvis branch stops it otherwise.
     */
    fun setLoading(isLoading: Boolean) {
        isEnabled = isLoading.not()
        logDebug(
            this, "setLoading  isEnabled  == $isEnabled"
        )
        this.isLoading = isLoading
        invalidate()
        loadingDrawable.takeIf { isLoading }?.startAnimator() ?: run {
            loadingDrawable.stopAnimator()
        }
        refreshLoading()
    }

    fun getLoading(): Boolean {
        return isLoading
    }

    /**
     * Self-rescheduling redraw every TIMER_VALUE ms; the inner check ends the chain once isLoading
     * turns false before the posted task runs.
     */
    private fun refreshLoading() {
        if (isLoading) {
            postDelayed({
                if (isLoading) {
                    invalidate()
                    refreshLoading()
                }
            }, TIMER_VALUE)
        }
    }
    //loading

    companion object {
        /**
         * Milliseconds between loading redraws, roughly 16 frames per second.
         */
        const val TIMER_VALUE = 60L

        private const val FLOAT_VALUE = 0.02f;
    }

    /**
     * setChecked here runs through the override below.
     */
    init {
        setCheckable(true)
        setChecked(isChecked)
        // 解析自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialButton)
        // 获取 icon 属性
        resIconId =
            typedArray.getResourceId(com.google.android.material.R.styleable.MaterialButton_icon, -1)
        // 获取 color 属性
        backgroundTintResId = typedArray.getResourceId(
            com.google.android.material.R.styleable.MaterialButton_backgroundTint, -1
        )

        // The typed array must be recycled after its values are read.
        typedArray.recycle()
    }

    /**
     * While loading, super.onDraw is skipped, so neither text nor icon is drawn; the voice border
     * is drawn in both branches.
     */
    override fun onDraw(canvas: Canvas) {

        if (isLoading) {
            canvas.apply {
                save()
                translate(
                    ((measuredWidth - loadingDrawableSide) / 2f),
                    ((measuredHeight - loadingDrawableSide) / 2f)
                )
                // 绘制加载图标
                loadingDrawable.draw(this)
                restore()
                loadingListener?.invoke()
            }
        } else {
            super.onDraw(canvas)
        }

        mVoiceFlowingBorderDrawable?.let {
            it.draw(canvas)
        }


    }

    override fun getAccessibilityClassName(): CharSequence {
        return "ToggleButton"
    }
    // 定义一个状态切换时的监听器
    override fun onFinishInflate() {
        super.onFinishInflate()
        addOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && !button.hasOnClickListeners()) {
                playSoundEffect(SoundEffectConstants.CLICK)
            }
        }
    }

    /**
     * Re-adds the click-sound listener, so clearing listeners never removes the tap sound.
     */
    override fun clearOnCheckedChangeListeners() {
        super.clearOnCheckedChangeListeners()
        logDebug(this, "clearOnCheckedChangeListeners")
        addOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && !button.hasOnClickListeners()) {
                playSoundEffect(SoundEffectConstants.CLICK)
            }
        }
    }

    /**
     * Temporarily enabling lets the checked state change on a disabled button; restoring goes
     * through setEnabled again, so sound and tap-toggling end as they were.
     */
    override fun setChecked(checked: Boolean) {
        if (isCheckable && !isEnabled) {
            val originalState = isEnabled
            isEnabled = true
            super.setChecked(checked)
            isEnabled = originalState
        } else {
            super.setChecked(checked)
        }
    }

    /**
     * A disabled button thus neither toggles on tap nor plays a click sound.
     */
    override fun setEnabled(enabled: Boolean) {
        logDebug(this, "setEnabled == $enabled")
        isSoundEffectsEnabled = enabled
        isToggleCheckedStateOnClick = enabled
        super.setEnabled(enabled)
    }

    /**
     * Stops both animators; onAttachedToWindow restarts only the loading one, not the voice
     * border.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVoiceFlowingBorderDrawable?.stopAnimator()
        if (isLoading) {
            loadingDrawable.stopAnimator()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLoading) {
            loadingDrawable.startAnimator()
        }
    }

    /**
     * Bounds are inset 5 px on each side of the measured size, so this needs a laid-out view, e.g.
     * 200x80 gives (5, 5, 195, 75).
     */
    override fun startVoiceAnimator() {
        mVoiceFlowingBorderDrawable = ZallezoFlowingBorderDrawable()
        mVoiceFlowingBorderDrawable?.setCornerSize(mCornerSize)
        mVoiceFlowingBorderDrawable?.setBounds(
            5,
            5,
            measuredWidth - 5,
            measuredHeight - 5
        )
        mVoiceFlowingBorderDrawable?.onlyStartAnimator(this)
    }

    /**
     * The invalidate lets the next frame be drawn without the border.
     */
    override fun stopVoiceAnimator() {
        mVoiceFlowingBorderDrawable?.stopAnimator()
        mVoiceFlowingBorderDrawable = null
        invalidate()
    }

    override fun getVoiceAnimatorDrawable(): Drawable? = mVoiceFlowingBorderDrawable

    /**
     * Background uses the themed seat toggle colour when the XML tint named it, otherwise a
     * press/check/enable state list; stroke and text get enabled/checked lists.
     */
    internal open fun themeApply() {

        this.run {
            val stateList =
                if (backgroundTintResId == com.zallezo.theme.R.color.zallezo_seat_toggle_button_background_select) {
                    this@ZallezoToggleButton.context.themeColorResource(com.zallezo.theme.R.color.zallezo_seat_toggle_button_background_select)
                } else {
                    this.createColorStateListToggleButton(
                        this.getToggleButtonCheckEnabledPress(),
                        this.getToggleButtonCheckEnabledUnPress(),
                        this.getToggleButtonCheckDisabledUnPress(),
                        this.getGhostButtonPress(),
                        this.getSecondaryContainer(),
                        this.getGhostButtonDisabled()
                    )
                }
            this.backgroundTintList = stateList

            this.strokeColor = this.createColorStateListEnableCheck(
                this.getSecondary(), this.getTransparent(),
                this.getSecondary40(), this.getTransparent(),
            )
            this.setTextColor(
                this.createColorStateListEnableCheck(
                    this.getPrimary(), this.getPrimary(),
                    this.getPrimary40(), this.getPrimary40()
                )
            )

            // A resIconId of -1 (no icon attribute) still passes the non-zero check, so the icon
            // flags decide this branch.
            if (resIconId != 0 && setIconFlag && !setIconColors) {
                this.setIconResource(resIconId)
            } else {
                this.iconTint =
                    this.createColorStateListEnableCheck(
                        this.getPrimary(),
                        this.getPrimary(),
                        this.getPrimary40(),
                        this.getPrimary40()
                    )
            }
        }
    }
}
