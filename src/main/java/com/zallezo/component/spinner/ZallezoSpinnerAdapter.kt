/*
 * Shows a single-choice list of spinner rows in a RecyclerView and keeps at most one row flagged
 * as selected. Tapping an unselected row builds a copy of the current list that moves the flag to
 * that row and submits it. It then calls listener with the row's position and callback with the
 * newly selected model. Tapping the row that is already selected only calls listener. Every bind
 * also hands the row's icon view to netIconListener.
 */
package com.zallezo.component.spinner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.component.databinding.ZallezoSpinnerItemBinding

class ZallezoSpinnerAdapter(
    private val callback: (ZallezoSpinnerModel) -> Unit,
    private val netIconListener: ((position: Int,view: ImageView) -> Unit),
    private val listener: ((position: Int) -> Unit)
) : ListAdapter<ZallezoSpinnerModel, ZallezoSpinnerViewHolder>(ZallezoSpinnerDiff) {

    object ZallezoSpinnerDiff : DiffUtil.ItemCallback<ZallezoSpinnerModel>() {

        override fun areItemsTheSame(
            oldItem: ZallezoSpinnerModel,
            newItem: ZallezoSpinnerModel
        ): Boolean {
            // Rows are matched only by name, so two models with the same name count as the same
            // row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ZallezoSpinnerModel,
            newItem: ZallezoSpinnerModel
        ): Boolean {
            // Data-class equality compares name, icon and select, so a change to the selection
            // flag alone rebinds that row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZallezoSpinnerViewHolder {
        return ZallezoSpinnerViewHolder(
            ZallezoSpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ZallezoSpinnerViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, netIconListener,position)
        holder.itemView.setOnClickListener {
            // The position is read at click time because rows can shift after later list submits.
            // It is NO_POSITION while the holder is being removed, and then the click is ignored.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (item.select.not()) {
                // The result is -1 when no row is selected yet. For example, with row 1 selected
                // and a tap on row 3, row 1 is copied with select=false and row 3 with
                // select=true.
                val selectPosition = currentList.indexOfFirst { it.select }
                val newList = currentList.toMutableList()
                if (selectPosition >= 0) {
                    newList[selectPosition] = currentList[selectPosition].copy(select = false)
                }
                newList[position] = currentList[position].copy(select = true)
                // submitList diffs the lists in the background. currentList still holds the old
                // list right after this call, which is why callback receives the item from
                // newList.
                submitList(newList)
                listener.invoke(position)
                callback.invoke(newList[position])
            } else {
                listener.invoke(position)
            }
        }
    }
}
