/*
 * Fills one spinner row from its model. The name is bold when the row is selected, the icon is
 * shown only when it is set, and the selection marker is shown only for the selected row.
 */
package com.zallezo.component.spinner

import android.graphics.Typeface
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.component.databinding.ZallezoSpinnerItemBinding

class ZallezoSpinnerViewHolder(private val binding: ZallezoSpinnerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ZallezoSpinnerModel,netIconListener: ((position: Int,view: ImageView) -> Unit),position: Int) {
        binding.zallezoSpinnerItemName.text = model.name
        if (model.select) {
            binding.zallezoSpinnerItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            binding.zallezoSpinnerItemName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Without an icon the drawable is cleared, so a recycled view does not keep an icon from
        // an earlier row.
        if (model.icon != Int.MIN_VALUE) {
            binding.zallezoSpinnerItemIcon.setImageResource(model.icon)
        } else {
            binding.zallezoSpinnerItemIcon.setImageDrawable(null)
        }
        binding.zallezoSpinnerItemIcon.isVisible = model.icon != Int.MIN_VALUE
        binding.zallezoSpinnerItemSelect.isVisible = model.select
        // The listener runs last, so anything it puts on the icon view replaces what was set
        // above.
        netIconListener.invoke(position,binding.zallezoSpinnerItemIcon)
    }
}
