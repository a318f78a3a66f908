/*
 * Shows a horizontal-or-vertical list of screenshot artworks in a RecyclerView: each row inflates
 * a layout with one ImageView, and Glide loads that item's url, with a fixed suffix appended, into
 * it with rounded corners.
 */
package com.market.ui.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.gplayapi.data.models.Artwork
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.R

class ScreenshotAdapter(private val context: Context, private val itemList: List<Artwork>) :
    RecyclerView.Adapter<ScreenshotAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivScreenshot: ImageView = itemView.findViewById(R.id.iv_screenshot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches each row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_screenshot, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val currentItem = itemList[position]
        // Glide is bound to the adapter's context rather than the row view, so loads follow that
        // context's lifecycle; RoundedCorners takes a radius in pixels.
        Glide.with(context).load(currentItem.url + "=rw-w640-v1-e15")
            .transform(RoundedCorners(24))
            .into(holder.ivScreenshot)
    }

    override fun getItemCount() = itemList.size
}
