/*
 * Kotlin helpers for AppListActivity: a vertical divider for its list, small delegates to its
 * dialog and login methods, an ordering by DownLoadUrlInfo.order, and a pass that refreshes the
 * adapter's download state for a list of items.
 */
package com.market.ui.list

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.market.entity.DownLoadUrlInfo
import com.market.entity.ExInfoBean
import com.market.manager.DownloadManager
import kotlinx.coroutines.flow.FlowCollector

fun AppListActivity.initViewItemDecoration(): RecyclerView.ItemDecoration =
    DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

/**
 * Forwards each collected ExInfoBean, null included, to the activity's handler.
 */
fun exInfoCollector(activity: AppListActivity) = FlowCollector<ExInfoBean?> { activity.handlerExInfoBean(it) }

fun checkLoginStep1(activity: AppListActivity) = activity.showDialog()

fun checkLoginStep2(activity: AppListActivity) = activity.userCheckLoginShow()

fun handlerExInfoStep1(activity: AppListActivity) = activity.showDialog()

fun handlerExInfoStep2(activity: AppListActivity) = activity.userCheckLoginShow()

/**
 * Ascending by order, e.g. orders 3, 1, 2 sort to 1, 2, 3.
 */
fun initViewModelListenerComparator(): Comparator<DownLoadUrlInfo> = compareBy { it.order }

suspend fun initViewModelListenerTask(list: List<DownLoadUrlInfo>, activity: AppListActivity) {
    val service = DownloadManager.getDownloadService()
    list.forEach {
        val process = service.getDownloadProgress(it.app.packageName, it.app.versionCode)
        // State is looked up by package name alone, while progress also uses the version code.
        activity.adapter.setAppDownloadStataAndProcess(it.app.packageName, service.getDownloadState(it.app.packageName), process)
    }
    // Runs once after every item is pushed, and also for an empty list.
    activity.dismissDialog()
}
