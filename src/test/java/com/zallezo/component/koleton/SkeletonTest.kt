/*
 * Checks under Robolectric that SkeletonRecyclerView puts a ZallezoSkeletonAdapter of masked
 * placeholder rows on a RecyclerView in place of its own adapter, and that hideSkeleton puts the
 * first adapter back.
 */
package com.zallezo.component.koleton

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.component.R
import com.zallezo.component.kitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkeletonTest {
    @Test
    fun coversTheListWithMaskedRowsAndUncoversIt() {
        val context = kitContext()
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 2
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
        // The 4 is the placeholder row count. It does not depend on the real adapter's 2 items,
        // which is why the masked adapter must report 4 rather than 2.
        val skeleton = SkeletonRecyclerView(list, 4, R.layout.zallezo_spinner_item)

        skeleton.showSkeleton()
        val masked = list.adapter as ZallezoSkeletonAdapter
        assertEquals(4, masked.itemCount)
        val row = masked.onCreateViewHolder(list, 0).itemView
        // The placeholder row is built from the spinner item layout passed above, and its name
        // view must be invisible so that no content shows.
        assertTrue(row.findViewById<View>(R.id.zallezo_spinner_item_name)!!.isInvisible)

        skeleton.hideSkeleton()
        // assertSame, not assertEquals: the very adapter instance given to the list must come
        // back, not an equal or rebuilt one.
        assertSame(rows, list.adapter)
    }
}
