/*
 * Binds a list of name/value string pairs to two-column rows, formatting each name for display.
 * The value is shown as given.
 */
package com.market.ui.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.market.R
import java.util.Locale
import kotlin.Pair

class AppInfoAdapter(
    private val context: Context,
    private val itemList: List<Pair<String, String>>
) : RecyclerView.Adapter<AppInfoAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_app_info, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]

        // Underscores become spaces, the text is lowercased, and then its first character is
        // titlecased, all in the default locale. For example, "DOWNLOAD_SIZE" becomes "Download
        // size".
        holder.tvName.text = item.first.replace("_"," ").lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }

        holder.tvValue.text = item.second
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvValue: TextView = itemView.findViewById(R.id.tv_value)
    }
}
