/*
 * Fills a RecyclerView with itemCount placeholder rows inflated from layoutResId. Each holder
 * masks its row once, at creation, through SkeletonMaskView, so the layout's root must be a
 * ViewGroup or the cast throws ClassCastException. Binding does nothing, so recycled holders keep
 * their mask.
 */
package com.zallezo.component.koleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ZallezoSkeletonAdapter(
    private val layoutResId: Int,
    private val itemCount: Int
) : RecyclerView.Adapter<ZallezoSkeletonAdapter.SkeletonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return SkeletonViewHolder(view)
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        // 无需绑定数据
    }

    class SkeletonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        init {
            val context = itemView.context
            SkeletonMaskView(context).showSkeleton(itemView as ViewGroup)
        }
    }
}
