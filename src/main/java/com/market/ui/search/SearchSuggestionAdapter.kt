/*
 * Shows search suggestions in a RecyclerView, one row per entry showing its title, and passes the
 * tapped title back through a callback. Each row is inflated once per holder and rebound by
 * position from the list given at construction.
 */
package com.market.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.gplayapi.SearchSuggestEntry
import com.market.R

/**
 * search suggestion adapter
 *
 */
class SearchSuggestionAdapter(
    private val context: Context,
    private val itemList: List<SearchSuggestEntry>,
    private val callback: SelectSuggestionCallback
) : RecyclerView.Adapter<SearchSuggestionAdapter.ItemViewHolder>() {


    /**
     * Caches the row's clickable root and its text line so binding does not look them up again.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.root)
        val tvLine1: TextView = itemView.findViewById(R.id.txt_line1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_search_sugges, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val suggestEntry: SearchSuggestEntry = itemList[position]
        holder.tvLine1.text = suggestEntry.title
        // The listener is replaced on every bind, so a recycled row reports the title of the entry
        // it now shows.
        holder.root.setOnClickListener { callback.selectSuggestion(suggestEntry.title) }
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    interface SelectSuggestionCallback {
        fun selectSuggestion(suggestion: String)
    }
}
