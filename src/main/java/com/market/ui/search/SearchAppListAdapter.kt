/*
 * Shows App results as rows with a rounded icon, name, developer and one line of summary labels,
 * and opens AppDetailsActivity for a tapped row. The list is fixed at construction, so each new
 * result set gets a new adapter.
 */
package com.market.ui.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.R
import com.market.ui.details.AppDetailsActivity
import com.market.util.CommonUtil

class SearchAppListAdapter(
    private val context: Context,
    private val itemList: List<App>,
) :
    RecyclerView.Adapter<SearchAppListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val listItemView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_search_app_info, parent, false)
        return ItemViewHolder(listItemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        // A fixed suffix is appended to the icon URL before loading, and RoundedCorners(16) rounds
        // the corners with a 16-pixel radius.
        Glide.with(context).load(item.iconArtwork.url + "=rw-w56-v1-e15")
            .transform(RoundedCorners(16)).into(holder.ivImg)
        holder.tvLine1.setText(item.displayName)
        holder.tvLine2.setText(item.developerName)
        // The label order is size with an SI prefix, rating with a star, free or paid, the ads
        // note only when containsAds is true, then versionName. Without ads, the line has four
        // parts.
        val labels = ArrayList<String>()
        labels.add(CommonUtil.addSiPrefix(item.size))
        labels.add("${item.labeledRating}★")
        labels.add(if (item.isFree) context.getString(R.string.details_free) else context.getString(R.string.details_paid))
        if (item.containsAds) {
            labels.add(context.getString(R.string.details_contains_ads))
        }
        labels.add(item.versionName)
        holder.tvLine3.text = labels.joinToString("  •  ")
        // Set on every bind, so a recycled row opens the item it now shows; a null or blank
        // package name gets a toast instead.
        holder.root.setOnClickListener {
            if (item.packageName.isNullOrBlank()) {
                Toast.makeText(context, "not packageName", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(context, AppDetailsActivity::class.java)
                intent.putExtra(AppDetailsActivity.appPackageNameKey, item.packageName)
                context.startActivity(intent)
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The five views are looked up once per holder and reused on every bind.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.root)
        val ivImg: ImageView = itemView.findViewById(R.id.img_icon)
        val tvLine1: TextView = itemView.findViewById(R.id.txt_line1)
        val tvLine2: TextView = itemView.findViewById(R.id.txt_line2)
        val tvLine3: TextView = itemView.findViewById(R.id.txt_line3)
    }
}
