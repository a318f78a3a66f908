// Stands in for RxDownload4's RoomRecorder and RxDownloadRecorder: keeps each url's task, status and progress in memory.
package zlc.season.rxdownload4.recorder

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import zlc.season.rxdownload4.manager.Progress
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.task.Task

class RoomRecorder {
    companion object {
        val tasks = ConcurrentHashMap<String, TaskManager>()
    }
}

class TaskEntity(val task: Task, val status: Status, val progress: Progress)

object RxDownloadRecorder {
    fun getTaskList(vararg url: String): Single<List<TaskEntity>> = entities { it.task.url in url }

    fun getAllTask(): Single<List<TaskEntity>> = entities { true }

    /**
     * Statuses are read when the returned Single is subscribed, not when it is built.
     */
    private fun entities(filter: (TaskManager) -> Boolean) = Single.fromCallable {
        RoomRecorder.tasks.values.filter(filter).map { m -> m.currentStatus().let { TaskEntity(m.task, it, it.progress) } }
    }
}
