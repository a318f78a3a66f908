/*
 * Binds a list of badges to rows with a title, an optional icon and a content line. The content
 * text is chosen by precedence: textMinor first, then textMinorHtml rendered as HTML with its
 * anchors removed, and finally textDescription. A later source that is present and non-empty
 * replaces an earlier one.
 */
package com.market.ui.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.gplayapi.data.models.details.Badge
import com.bumptech.glide.Glide
import com.market.R

class BadgeAdapter(
    private val context: Context,
    private val itemList: List<Badge>
) : RecyclerView.Adapter<BadgeAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_badges, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]

        holder.tvTitle.text = item.textMajor

        // The image is cleared when there is no artwork, so a recycled row does not keep the
        // previous badge's icon.
        if (item.artwork != null) {
            Glide.with(context)
                .load(item.artwork?.url+"=rw-w40-v1-e15")
                .into(holder.ivIcon)
        } else {
            Glide.with(context).clear(holder.ivIcon)
        }

        holder.tvContent.text = item.textMinor
        item.textMinorHtml?.let{
            if (it.isNotEmpty()){
                val html = filterHtmlHrefTags(it)
                // Compact mode with these separator flags puts a single line break after each div,
                // heading, list, list item and paragraph, instead of blank lines.
                val htmlFlag = HtmlCompat.FROM_HTML_MODE_COMPACT or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                holder.tvContent.text = HtmlCompat.fromHtml(html, htmlFlag)
            }else{
                // An empty HTML string falls back to the plain textMinor.
                holder.tvContent.text = item.textMinor
            }
        }

        item.textDescription?.let{
            if (it.isNotEmpty()){
                // A non-empty description overrides both forms of textMinor.
                holder.tvContent.text = it
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Removes each anchor element together with its link text, not just the tag. For example, "See
     * <a href='x'>more</a>." becomes "See .". The lazy group stops at the first closing tag.
     */
    fun filterHtmlHrefTags(htmlString: String): String {
        val regex = Regex("<a[^>]*>(.*?)</a>")
        return htmlString.replace(regex, "")
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }

}
