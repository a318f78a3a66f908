// Stands in for RxDownload4's String.file() (zlc.season.rxdownload4): the file a url's task saves to.
package zlc.season.rxdownload4

import java.io.File
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.task.Task

fun String.file(): File = (RoomRecorder.tasks[this]?.task ?: Task(this)).let { File(it.savePath, it.saveName) }
