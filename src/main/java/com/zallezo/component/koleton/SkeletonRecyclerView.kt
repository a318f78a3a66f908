/*
 * Swaps a RecyclerView between its existing adapter and a placeholder ZallezoSkeletonAdapter. The
 * adapter is captured at construction, so it must be set first, or showSkeleton throws
 * IllegalStateException.
 */
package com.zallezo.component.koleton

import androidx.recyclerview.widget.RecyclerView

class SkeletonRecyclerView(
    private val recyclerView: RecyclerView,
    private val itemCount: Int,
    private val layoutResId: Int
) {
    private val originAdapter: RecyclerView.Adapter<*>?

    init {
        originAdapter = recyclerView.adapter
    }

    fun showSkeleton() {
        if (originAdapter == null) error(Unit)
        recyclerView.adapter = ZallezoSkeletonAdapter(layoutResId, itemCount)
    }

    fun hideSkeleton() {
        recyclerView.adapter = originAdapter
    }
}
