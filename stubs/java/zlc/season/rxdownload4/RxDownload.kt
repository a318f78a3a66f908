// Stands in for RxDownload4's Task.file() (zlc.season.rxdownload4): the file a task saves to.
package zlc.season.rxdownload4

import java.io.File
import zlc.season.rxdownload4.task.Task

fun Task.file(): File = File(savePath, saveName)
