/*
 * Builds a list row by inflating a fixed layout into a ConstraintLayout, filling the title,
 * summary, end text, end button and three end icons from XML attributes, and hiding each optional
 * child that ends up empty. The init block computes noRightView once, and onFinishInflate uses it
 * to rewire the title and summary constraints and margins. play switches endIcon1 between a Lottie
 * sound wave and the image kept in end1IconRes, and themeApply recolours icons and text while
 * keeping that switch consistent. A flowing border drawable is started, drawn in onDraw and
 * stopped through the component interface callbacks.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.lottie.LottieDrawable
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.color.getPrimary
import com.zallezo.component.drawables.ZallezoFlowingBorderDrawable
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.lottie.soundWaveDrawable
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.getDp
import com.zallezo.zui_common.ktx.themeColorSelectId
import com.zallezo.zui_common.ktx.themeColorStateList
import com.zallezo.zui_common.ktx.toColorStateList

open class ListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IZallezoComponent {
    /**
     * NONE mode does no locking, so these lookups must be read from one thread; the first reads
     * happen in init after the layout has been inflated.
     */
    val title: TextView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.title)}
    val titleEndIcon: ImageView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.titleEndIcon)}
    val summary: TextView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.summary)}
    val endButton: ZallezoButton by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.end_button)}
    val endTextView: TextView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.end_text)}
    val endIcon1: ImageView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.end_icon1)}
    val endIcon2: ImageView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.end_icon2)}
    val endIcon3: ImageView by lazy(LazyThreadSafetyMode.NONE){ findViewById(R.id.end_icon3)}
    /**
     * The JvmName annotations keep these getters from clashing on the JVM with the getters Kotlin
     * generates for the properties above, so Java callers see titleOf(), summaryOf() and so on.
     */
    @JvmName("titleOf") fun getTitle(): TextView = title
    @JvmName("titleEndIconOf") fun getTitleEndIcon(): ImageView = titleEndIcon
    @JvmName("summaryOf") fun getSummary(): TextView = summary
    @JvmName("endButtonOf") fun getEndButton(): ZallezoButton = endButton
    @JvmName("endIcon1Of") fun getEndIcon1(): ImageView = endIcon1
    @JvmName("endIcon2Of") fun getEndIcon2(): ImageView = endIcon2
    @JvmName("endIcon3Of") fun getEndIcon3(): ImageView = endIcon3
    /**
     * Becomes false when the endIcon1 attribute is absent; themeApply then reloads endIcon1 from
     * end1IconRes instead of tinting it.
     */
    private var isTintDrawable = true

    //恢复主题的时候，可能会重新设置图片，直接更改ImageView图片的时候，会导致播放动画的图片重回原来的图片。
    private var end1IconRes: Int = 0
    /**
     * Set by play; themeApply reads it to cancel a running wave before it puts the static image
     * back.
     */
    private var isEndIcon1Play: Boolean = false
    private var endIcon1DrawableRes: Int? = null
    /**
     * Copied from setAllowClickWhenDisabled so drawableStateChanged can detect the disabled but
     * clickable case.
     */
    private var isAllowClickFromDisEnable: Boolean = false
    private var isSoundOffByState: Boolean = false
    /**
     * Stays 0 until setTitleEndIcon runs; themeApply reloads the image only when the value is
     * positive.
     */
    private var titleEndIconResId: Int = 0
    private var soundWaveDrawable: LottieDrawable? = null
    /**
     * Edge length in pixels of the square bounds given to every sound wave drawable.
     */
    private val soundWaveDrawableSize =
        getDimen(context, R.dimen.zallezo_list_sound_wave_drawable_size)
    private var endDrawable: Drawable? = null
    /**
     * Read with getInteger in init and added unchanged to the title's start margin in
     * onFinishInflate.
     */
    private var itemStartMargin = 0

    private var mVoiceFlowingBorderDrawable: ZallezoFlowingBorderDrawable? = null

    // true when no end button or icons are shown
    private val noRightView: Boolean

    init {
        minHeight = getDimen(context, R.dimen.zallezo_list_min_height)
        // Inflation has to come before any lazy child property is read, because those properties
        // look their views up in this layout.
        inflate(context, R.layout.zallezo_list_item, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZallezoListItem)
        setTitle(typedArray.getString(R.styleable.ZallezoListItem_title))
        setSummary(typedArray.getString(R.styleable.ZallezoListItem_summary))
        
        endTextView.text = typedArray.getString(R.styleable.ZallezoListItem_endText)
        endButton.text = typedArray.getString(R.styleable.ZallezoListItem_endButtonText)
        val endIcon1Tint = typedArray.getDrawable(R.styleable.ZallezoListItem_endIcon1)
        val endIcon1NotChange = typedArray.getDrawable(R.styleable.ZallezoListItem_endIcon1NotTint)
        // Keeps the untinted icon's resource id so play(false) and themeApply can reload it; 0
        // when the attribute is missing.
        end1IconRes = typedArray.getResourceId(R.styleable.ZallezoListItem_endIcon1NotTint, 0)
        // Example: with only endIcon1NotTint set, that drawable is shown untinted and
        // isTintDrawable becomes false; with neither set, endIcon1 gets a null drawable and is
        // hidden below.
        if (endIcon1Tint == null){
            endIcon1NotChange.let { value ->
                this.endIcon1.setImageDrawable(value)
                endDrawable = value
            }
            isTintDrawable = false
        }else{
            endIcon1Tint.let { value ->
                this.endIcon1.setImageDrawable(value)
                endDrawable = value
            }
        }
        endIcon2.setImageDrawable(typedArray.getDrawable(R.styleable.ZallezoListItem_endIcon2))
        endIcon3.setImageDrawable(typedArray.getDrawable(R.styleable.ZallezoListItem_endIcon3))
        itemStartMargin = typedArray.getInteger(R.styleable.ZallezoListItem_itemStartMargin, 0)
        if (endButton.text.isNullOrEmpty()) {
            endButton.visibility = GONE
        }
        if(endIcon1.drawable == null){
            endIcon1.visibility = GONE
        }
        if (endIcon2.drawable == null) {
            endIcon2.visibility = GONE
        }
        if (endIcon3.drawable == null) {
            endIcon3.visibility = GONE
        }
        // titleEndIcon is not read from attributes, so here it is hidden whenever the layout
        // leaves it without a drawable.
        if(titleEndIcon.drawable == null){
            titleEndIcon.visibility = GONE
        }
        typedArray.recycle()
        // Evaluated only once from the XML state and ignores endTextView; later calls to
        // setEndIco1, setEndIco2 or setTitleEndIcon make views visible without changing it.
        noRightView = (endButton.visibility == GONE)
                && (endIcon1.visibility == GONE)
                && (endIcon2.visibility == GONE)
                && (endIcon3.visibility == GONE)
                && (titleEndIcon.visibility == GONE)

        background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)

    }

    open fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    /**
     * Also stores res in end1IconRes, so a later play(false) or themeApply restores this image
     * rather than the one from XML.
     */
    open fun setEndIco1(@DrawableRes res: Int) {
        end1IconRes = res
        endIcon1.setImageResource(res)
        endIcon1.visibility = View.VISIBLE
    }

    open fun setEndIco2(@DrawableRes res: Int) {
        endIcon2.setImageResource(res)
        endIcon2.visibility = View.VISIBLE
    }

    open fun setTitleEndIcon(@DrawableRes res: Int) {
        titleEndIcon.setImageResource(res)
        titleEndIconResId = res
        titleEndIcon.visibility = View.VISIBLE
    }

    /**
     * Null or empty text hides the summary view, and any other text shows it.
     */
    open fun setSummary(summary: CharSequence?) {
        this.summary.text = summary
        this.summary.visibility = if (TextUtils.isEmpty(summary)) GONE else VISIBLE
    }

    /**
     * With true, a sound wave is built through the soundWaveDrawable helper, given
     * soundWaveDrawableSize bounds, started and put on endIcon1. With false, the stored resource
     * comes back if it is nonzero, and the current wave is cancelled and dropped.
     */
    fun play(isPlay: Boolean) {
        isEndIcon1Play = isPlay
        if (isPlay) {
            soundWaveDrawable(context) {
                it.setBounds(0, 0, soundWaveDrawableSize, soundWaveDrawableSize)
                it.playAnimation()
                soundWaveDrawable = it
                endIcon1.setImageDrawable(soundWaveDrawable)
            }
        } else {
            if (end1IconRes != 0) {
                endIcon1.setImageResource(end1IconRes)
            }
            soundWaveDrawable?.cancelAnimation()
            soundWaveDrawable = null
        }
    }

    /**
     * True only while a wave from play or themeApply is held and Lottie reports it as animating.
     */
    fun isRunningSoundWaveAnimator(): Boolean {
        return soundWaveDrawable != null && soundWaveDrawable!!.isAnimating
    }

    fun setEnd1Drawable(@DrawableRes res: Int) {
        endIcon1DrawableRes = res
    }

    /**
     * Only the title, the end text and endIcon2 fade to 40 percent opacity; the summary, endIcon1,
     * endIcon3 and the end button keep their alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        title.alpha = if (enabled) 1.0f else 0.4f
        endTextView.alpha = if (enabled) 1.0f else 0.4f
        endIcon2.alpha = if (enabled) 1.0f else 0.4f
    }

    override fun setAllowClickWhenDisabled(clickableWhenDisabled: Boolean) {
        super.setAllowClickWhenDisabled(clickableWhenDisabled)
        isAllowClickFromDisEnable = clickableWhenDisabled
    }

    override fun drawableStateChanged() {
        // When disabled but still clickable, pressed-state changes are dropped so the background
        // shows no pressed feedback, and click sounds are turned off until the item is enabled again.
        if (!isEnabled && isAllowClickFromDisEnable) {
            // The flag is set only when sounds were on, so a caller who turned sounds off is not
            // switched back on later.
            if (isSoundEffectsEnabled) isSoundOffByState = true
            isSoundEffectsEnabled = false
            if (isPressed) {
                return
            }
        } else if (isSoundOffByState) {
            isSoundOffByState = false
            isSoundEffectsEnabled = true
        }
        super.drawableStateChanged()
    }

    /**
     * LayoutInflater calls this after init when the row comes from XML; a row built in code skips
     * it and keeps the constraints from the layout file.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val startMargin = getDimen(context, R.dimen.zallezo_list_margin_start)
        (title.layoutParams as LayoutParams).let {
            it.startToStart = LayoutParams.PARENT_ID
            it.topToTop = LayoutParams.PARENT_ID
            it.bottomToTop = summary.id
            it.marginStart = startMargin + itemStartMargin
            // Example: with no right view, the title's end margin is 0 and the summary's is 0 dp;
            // otherwise the title uses the start dimen and the summary gets 40 dp.
            it.marginEnd = if(noRightView) getDp(0) else startMargin
            title.layoutParams = it
        }
        (summary.layoutParams as LayoutParams).let {
            it.startToStart = title.id
            it.topToBottom = title.id
            it.marginEnd = if(!noRightView) getDp(40) else getDp(0)
            it.bottomToBottom = LayoutParams.PARENT_ID
            summary.layoutParams = it
        }
    }


    /**
     * 设置主题变化 更换图标样式
     */
    internal open fun themeApply() {
        // A tinted icon is recoloured in place. An untinted one is reloaded from end1IconRes,
        // which replaces any wave on endIcon1, and endDrawable follows the new drawable.
        if (isTintDrawable) {
            endIcon1.iconTint()
        } else if (end1IconRes != 0){
            //恢复主题的时候，可能会重新设置图片，直接更改ImageView图片的时候，会导致播放动画的图片重回原来的图片。
            if (isEndIcon1Play) {
                soundWaveDrawable?.cancelAnimation()
                soundWaveDrawable = null
            }
            endIcon1.setImageResource(end1IconRes)
            endDrawable = endIcon1.drawable
        }

        if (titleEndIconResId > 0){
            titleEndIcon.setImageResource(titleEndIconResId)
        }
        endIcon2.iconTint()
        endIcon3.iconTint()
        // The title takes the theme's colorPrimary attribute as a state list, while the end text
        // and summary take the primary_80 and primary_40 colours.
        title.setTextColor(themeColorStateList(context, com.google.android.material.R.attr.colorPrimary))
        endButton.themeApply()
        endTextView.setTextColor(themeColorSelectId(context, com.zallezo.theme.R.color.primary_80))
        summary.setTextColor(themeColorSelectId(context, com.zallezo.theme.R.color.primary_40))
        // Reloaded through the context, so the background is resolved against the current theme.
        background = ContextCompat.getDrawable(context, R.drawable.zallezo_list_item_background)
        // Rebuilds the sound wave drawable for the new theme. It is only sized, unless the current
        // wave is animating; then it replaces that wave on endIcon1 and keeps playing.
        soundWaveDrawable(context) {
            it.setBounds(0, 0, soundWaveDrawableSize, soundWaveDrawableSize)
            if (soundWaveDrawable?.isAnimating == true) {
                soundWaveDrawable?.cancelAnimation()
                it.playAnimation()
                endIcon1.setImageDrawable(it)
            }
            soundWaveDrawable = it
        }
    }

    /**
     * Applies the primary colour from getPrimary as a tint list to the current drawable and sets
     * it on the view again; does nothing when there is no drawable.
     */
    private fun ImageView.iconTint() {
        if (drawable == null) return
        DrawableCompat.setTintList(
            drawable, getPrimary(this).toColorStateList()
        )
        setImageDrawable(drawable)
    }

    /**
     * The bounds are the measured size inset by 5 pixels on every side; before measurement a 0 by
     * 0 view gives the rect (5, 5, -5, -5).
     */
    override fun startVoiceAnimator() {
        mVoiceFlowingBorderDrawable = ZallezoFlowingBorderDrawable().apply {
            cornerSize = getDp(8)
        }
        mVoiceFlowingBorderDrawable?.setBounds(5, 5, measuredWidth - 5, measuredHeight - 5)
        mVoiceFlowingBorderDrawable?.onlyStartAnimator(this)
    }

    /**
     * Drops the border and invalidates, so the next onDraw no longer paints it.
     */
    override fun stopVoiceAnimator() {
        mVoiceFlowingBorderDrawable?.stopAnimator()
        mVoiceFlowingBorderDrawable = null
        invalidate()
    }

    override fun getVoiceAnimatorDrawable(): Drawable? {
        return mVoiceFlowingBorderDrawable
    }

    /**
     * onDraw runs before the children are drawn, so the border is painted over the background but
     * under the child views.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mVoiceFlowingBorderDrawable?.draw(canvas)
    }

    /**
     * Stops the animation on detach but keeps the drawable, so getVoiceAnimatorDrawable still
     * returns it afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVoiceFlowingBorderDrawable?.stopAnimator()
    }

}
