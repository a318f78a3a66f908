/*
 * Creates rxdownload4 task managers with no notification and a RoomRecorder, and maps the
 * library's download statuses onto DownloadState.
 */
package com.market.util

import com.market.constant.DownloadState
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.EmptyNotification
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.task.Task

fun createTaskManager(task: Task): TaskManager = task.manager(notificationCreator = EmptyNotification, recorder = RoomRecorder())

fun createTaskManager(url: String) = createTaskManager(Task(url))

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level
 * createTaskManager(String).
 */
@JvmName("createUrlTaskManager")
fun String.createTaskManager() = createTaskManager(this)

/**
 * One-to-one mapping; the when has no else branch, so it compiles only while these eight cases
 * cover every Status subtype.
 */
fun Status.getStatus() = when (this) {
    is Normal -> DownloadState.Normal
    is Pending -> DownloadState.Pending
    is Started -> DownloadState.Started
    is Downloading -> DownloadState.Downloading
    is Paused -> DownloadState.Paused
    is Completed -> DownloadState.Completed
    is Failed -> DownloadState.Failed
    is Deleted -> DownloadState.Deleted
}
