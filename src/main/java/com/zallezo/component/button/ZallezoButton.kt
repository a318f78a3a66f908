/*
 * Extends MaterialButton so that it can draw a centered, spinning loading drawable in place of its
 * usual content, overlay an animated flowing border during voice interaction, and recolor itself
 * from theme colors. The constructor reads the XML background tint resource id and the corner
 * radius. themeApply later switches on that id to pick a color set, and the same id decides
 * whether the loading drawable uses reversed colors. setLoading disables the button, starts the
 * loading animator and starts a 60 ms redraw loop that lasts until loading is cleared. The voice
 * border is sized from the measured size when it starts, and onDraw paints it over both states.
 */
package com.zallezo.component.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import com.google.android.material.button.MaterialButton
import com.zallezo.component.R
import com.zallezo.component.color.createColorStateListButton
import com.zallezo.component.color.getOnPrimary
import com.zallezo.component.color.getOnPrimary60
import com.zallezo.component.color.getPrimary
import com.zallezo.component.color.getPrimary40
import com.zallezo.component.color.getPrimaryContainer
import com.zallezo.component.color.getPrimaryContainer40
import com.zallezo.component.color.getRealButton
import com.zallezo.component.color.getSecondaryButton
import com.zallezo.component.color.getSecondaryContainer
import com.zallezo.component.color.getToggleButtonUnCheckDisabled
import com.zallezo.component.drawables.ZallezoFlowingBorderDrawable
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.component.loading.ZallezoCircleLoading
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.themeColorResource
import com.google.android.material.R as MaterialR
import com.zallezo.theme.R as ThemeR

@Suppress("MemberVisibilityCanBePrivate", "RestrictedApi")
open class ZallezoButton : MaterialButton, IZallezoComponent {

    /**
     * Starts from the dimen default. The XML constructor replaces it with cornerRadius when that
     * attribute is set, and startVoiceAnimator passes it to the border drawable.
     */
    private var mCornerSize: Int = context.getDimen(R.dimen.zallezo_button_corner_size)

    private val loadingDrawableSide = context.getDimen(R.dimen.zallezo_button_loading_size)
    /**
     * Holds the backgroundTint resource id from XML, or -1 when none is given. themeApply switches
     * on it, so -1 or any unknown id falls to its else branch.
     */
    private var backgroundTintResId = -1

    /**
     * Created on first use with bounds anchored at the origin. onDraw translates the canvas to
     * center it, so the bounds never need updating when the view resizes.
     */
    private val loadingDrawable: ZallezoCircleLoading by lazy {
        ZallezoCircleLoading(context).apply {
            setBounds(0, 0, loadingDrawableSide, loadingDrawableSide)
        }
    }

    private var mVoiceFlowingBorderDrawable: ZallezoFlowingBorderDrawable? = null

    /**
     * Called on every onDraw pass while loading, which includes each tick of the refreshLoading
     * loop.
     */
    var loadingListener: (() -> Unit)? = null

    fun isLoadingListener(listener: () -> Unit) {
        loadingListener = listener
    }

    fun getLoadingLocation(): Float {
        return loadingX
    }


    /**
     * Stores the value that getLoadingLocation returns, then requests a redraw.
     */
    fun setLoadingLocation(locationX: Float) {
        loadingX = locationX
        invalidate()
    }


    fun setLoadingColorReverse() {
        loadingDrawable.setColorReverse(true)
    }

    internal fun getLoadingColorReverse() = loadingDrawable.getColorReverse()


    /**
     * Kotlin runs property initializers before this body, so mCornerSize already holds the dimen
     * default that serves as the fallback here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            MaterialR.styleable.MaterialButton
        )
        backgroundTintResId =
            array.getResourceId(MaterialR.styleable.MaterialButton_backgroundTint, -1)
        mCornerSize =
            array.getDimensionPixelSize(
                MaterialR.styleable.MaterialButton_cornerRadius,
                mCornerSize
            )
        array.recycle()
        // Only the real-button tint gets reversed loading colors. This call creates the lazy
        // loading drawable right away.
        if (backgroundTintResId == ThemeR.color.zallezo_real_button_background_select) {
            setLoadingColorReverse()
        }
    }

    /**
     * Passing null attrs leaves backgroundTintResId at -1 and keeps the dimen corner size.
     */
    constructor(context: Context) : this(context, null)

    override fun getAccessibilityClassName(): CharSequence {
        return "Button"
    }

    override fun setEnabled(enabled: Boolean) {
        logDebug(this, "setEnabled == $enabled")
        // Ties sound effects to the enabled state, so a disabled or loading button makes no click
        // sound.
        isSoundEffectsEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Plays a click when the checked state changes during a press, but only if no click
        // listener is attached.
        addOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                if (!button.hasOnClickListeners()) {
                    this.playSoundEffect(SoundEffectConstants.CLICK)
                }
            }
        }
    }

    /**
     * Adds the click-sound listener back after clearing, so callers who clear listeners do not
     * lose that sound.
     */
    override fun clearOnCheckedChangeListeners() {
        super.clearOnCheckedChangeListeners()
        logDebug(this, "clearOnCheckedChangeListeners")
        addOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                if (!button.hasOnClickListeners()) {
                    this.playSoundEffect(SoundEffectConstants.CLICK)
                }
            }
        }
    }

    /**
     * Stops the running animators when the view detaches. isLoading and the border drawable are
     * left in place.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isLoading) {
            loadingDrawable.stopAnimator()
        }
        mVoiceFlowingBorderDrawable?.stopAnimator()
    }

    private var isLoading = false
    /**
     * Disables input before raising the flag, so a loading button cannot be clicked or checked.
     */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
        logDebug(this, "setLoading  isEnabled  == $isEnabled")
        isLoading = loading
        invalidate()
        (if (isLoading) loadingDrawable else null)?.startAnimator() ?: loadingDrawable.stopAnimator()
        // Starts the redraw loop only when loading is true; when it is false, refreshLoading does
        // nothing.
        refreshLoading()
    }

    fun getLoading() = isLoading

    private var loadingX: Float = 0F

    /**
     * Reschedules itself every 60 ms. Each run checks isLoading again, so setLoading(false) ends
     * the chain on the next tick.
     */
    private fun refreshLoading() {
        if (isLoading) {
            // 加载中每 60ms 重绘一次
            this.postDelayed({
                if (isLoading) {
                    invalidate()
                    refreshLoading()
                }
            }, 60)
        }
    }

    /**
     * While loading, super.onDraw is skipped, so text and icon are hidden. The background is drawn
     * by View.draw before onDraw, so it stays visible.
     */
    override fun onDraw(canvas: Canvas) {
        if (isLoading) {
            canvas.save()
            // Centers the square drawable. For example, a 200×80 view with a side of 40 is
            // translated by (80, 20).
            canvas.translate(
                (measuredWidth - loadingDrawableSide) / 2f,
                (measuredHeight - loadingDrawableSide) / 2f
            )
            loadingDrawable.draw(canvas)
            canvas.restore()
            loadingListener?.invoke()
        } else {
            super.onDraw(canvas)
        }
        // Drawn after either branch, so the voice border always sits on top of the button content.
        mVoiceFlowingBorderDrawable?.draw(canvas)
    }

    /**
     * Recolors the background, icon and text to match the current theme. The real and ghost
     * branches build four-color lists through createColorStateListButton; the other branches
     * resolve theme color resources. Call it after the theme changes.
     */
    fun themeApply() {
        when (backgroundTintResId) {
            ThemeR.color.zallezo_real_button_background_select -> {
                backgroundTintList = createColorStateListButton(
                    this,
                    getRealButton(this),
                    getPrimaryContainer(this),
                    getRealButton(this),
                    getPrimaryContainer40(this)
                )
                iconTint = createColorStateListButton(
                    this,
                    getOnPrimary(this),
                    getOnPrimary(this),
                    getOnPrimary(this),
                    getOnPrimary60(this)
                )
                setTextColor(
                    createColorStateListButton(
                        this,
                        getOnPrimary(this),
                        getOnPrimary(this),
                        getOnPrimary(this),
                        getOnPrimary60(this)
                    )
                )
            }

            ThemeR.color.zallezo_alert_button_background_select -> {
                backgroundTintList = context.themeColorResource(
                    ThemeR.color.zallezo_alert_button_background_select
                )
                iconTint = context.themeColorResource(
                    ThemeR.color.zallezo_alert_button_icon_color_select
                )
                setTextColor(
                    context.themeColorResource(
                        ThemeR.color.zallezo_alert_button_text_color_select
                    )
                )
            }

            ThemeR.color.zallezo_flat_button_background_select -> {
                backgroundTintList = context.themeColorResource(
                    ThemeR.color.zallezo_flat_button_background_select
                )
                iconTint = context.themeColorResource(
                    ThemeR.color.zallezo_flat_button_text_color_select
                )

                setTextColor(
                    context.themeColorResource(
                        ThemeR.color.zallezo_flat_button_text_color_select
                    )
                )
            }

            ThemeR.color.zallezo_icon_button_background_select -> {
                backgroundTintList = context.themeColorResource(
                    ThemeR.color.zallezo_icon_button_background_select
                )
                iconTint = context.themeColorResource(
                    ThemeR.color.zallezo_icon_button_icon_color_select
                )
                setTextColor(
                    context.themeColorResource(
                        ThemeR.color.zallezo_icon_button_icon_color_select
                    )
                )
            }

            ThemeR.color.zallezo_seat_button_background_select -> {
                backgroundTintList = context.themeColorResource(
                    ThemeR.color.zallezo_seat_button_background_select
                )
                iconTint = context.themeColorResource(
                    ThemeR.color.zallezo_seat_button_icon_color_select
                )
                setTextColor(
                    context.themeColorResource(
                        ThemeR.color.zallezo_seat_button_icon_color_select
                    )
                )
            }

            ThemeR.color.zallezo_ghost_button_background_select -> {
                backgroundTintList = createColorStateListButton(
                    this,
                    getSecondaryButton(this),
                    getSecondaryContainer(this),
                    getSecondaryButton(this),
                    getToggleButtonUnCheckDisabled(this)
                )

                // setIconTint does the same as assigning iconTint in the other branches.
                setIconTint(
                    createColorStateListButton(
                        this,
                        getPrimary(this),
                        getPrimary(this),
                        getPrimary(this),
                        getPrimary40(this)
                    )
                )

                setTextColor(
                    createColorStateListButton(
                        this,
                        getPrimary(this),
                        getPrimary(this),
                        getPrimary(this),
                        getPrimary40(this)
                    )
                )
            }

            else -> {
                // Covers buttons whose tint was absent (-1) or unrecognized by giving them the
                // real-button colors. Because this branch does not compare the id, the loading
                // colors stay unreversed.
                backgroundTintList = context.themeColorResource(
                    ThemeR.color.zallezo_real_button_background_select
                )
                iconTint = context.themeColorResource(
                    ThemeR.color.zallezo_real_button_icon_color_select
                )
                setTextColor(
                    context.themeColorResource(
                        ThemeR.color.zallezo_real_button_text_color_select
                    )
                )
            }
        }
        // Redraws so that the new tints show immediately, including while the loading drawable is
        // on screen.
        invalidate()
    }

    /**
     * Builds a new border drawable on each call. Its bounds come from the measured size at call
     * time.
     */
    override fun startVoiceAnimator() {
        mVoiceFlowingBorderDrawable = ZallezoFlowingBorderDrawable().apply {
            setCornerSize(mCornerSize)
        }
        // Insets the border by 5 px on each side. If this runs before measure, the measured size
        // is 0 and the bounds become (5, 5, -5, -5).
        mVoiceFlowingBorderDrawable?.setBounds(5, 5, measuredWidth - 5, measuredHeight - 5)
        mVoiceFlowingBorderDrawable?.onlyStartAnimator(this)
    }

    /**
     * Clearing the reference stops onDraw from painting the border, and getVoiceAnimatorDrawable
     * then returns null. invalidate erases the last frame.
     */
    override fun stopVoiceAnimator() {
        mVoiceFlowingBorderDrawable?.stopAnimator()
        mVoiceFlowingBorderDrawable = null
        invalidate()
    }

    /**
     * Returns null unless a voice animation has started and has not been stopped.
     */
    override fun getVoiceAnimatorDrawable(): Drawable? = mVoiceFlowingBorderDrawable
}
