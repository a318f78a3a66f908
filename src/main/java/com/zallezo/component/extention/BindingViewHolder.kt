/*
 * RecyclerView holder that keeps a view binding and uses its root as the item view.
 */
package com.zallezo.component.extention

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

data class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
