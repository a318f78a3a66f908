/*
 * Builds a list card that shows a main label above a horizontal slider, both inside one
 * ConstraintLayout. The label and card come from an inflated binding. The slider is created in
 * code from the same attribute set and pinned to the bottom, start and end of this layout through
 * a ConstraintSet. Measurement feeds dimension resources for width and height into
 * measureSpecWhenExactly. themeApply recolours the card and then the slider, so it is meant to run
 * once construction has finished.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zallezo.component.R
import com.zallezo.component.color.createColorStateList
import com.zallezo.component.color.getSurface
import com.zallezo.component.databinding.ZallezoListTextSliderLayoutItemBinding
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimen
import com.zallezo.zui_common.ktx.measureSpecWhenExactly

/**
 * Zallezo List Text Slider.
 *
 * @property binding ZallezoListTextSliderLayoutItemBinding
 */
class ZallezoListTL @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ZallezoListTextSliderLayoutItemBinding =
        ZallezoListTextSliderLayoutItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Shared by the start and end connections so the slider sits symmetrically inside the card.
     */
    private val sliderMarginStartEnd: Int = context.getDimen(R.dimen.zallezo_list_tl_slider_margin_s_e)

    val mainText = binding.zallezoListItemText
    val slider: ZallezoHorizontalSlider


    init {
        // The array is recycled before this block ends.
        context.obtainStyledAttributes(attrs, R.styleable.ZallezoList).apply {
            // An absent listMainText attribute yields null here, which leaves the label empty.
            mainText.text = this.getString(R.styleable.ZallezoList_listMainText)

            // TTS
            mainText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            recycle()
        }

        // Receives the same attrs as this view, so slider attributes written on this element in
        // XML reach the slider too.
        slider = ZallezoHorizontalSlider(context, attrs).apply {
            // A real id is needed because every ConstraintSet call below refers to the slider by
            // id.
            id = View.generateViewId()
        }
        // The slider is added before applyTo so the constraints have a child to land on.
        addView(slider)

        val set = ConstraintSet()
        set.connect(slider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
            context.getDimen(R.dimen.zallezo_list_tl_slider_margin_bottom))
        set.connect(slider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sliderMarginStartEnd)
        set.connect(slider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, sliderMarginStartEnd)
        // Width follows the start and end links: for a parent width W the slider is W minus twice
        // sliderMarginStartEnd.
        set.constrainWidth(slider.id, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainHeight(slider.id,
            context.getDimen(R.dimen.zallezo_list_tl_slider_height));
        set.applyTo(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unlike the sibling items, the sizes come from dimension resources, read on every measure
        // pass.
        super.onMeasure(
            measureSpecWhenExactly(widthMeasureSpec, context.getDimen(R.dimen.zallezo_list_tl_width)),
            measureSpecWhenExactly(
                heightMeasureSpec,
                context.getDimen(R.dimen.zallezo_list_height_220)
            )
        )
    }

    internal fun themeApply() {
        binding.zallezoListCardView.setCardBackgroundColor(createColorStateList(this, getSurface(this)))
        slider.themeApply()
    }
}
