// Stands in for RxDownload4's Task (zlc.season.rxdownload4.task).
package zlc.season.rxdownload4.task

class Task(
    val url: String,
    val taskName: String = url,
    val saveName: String = url.substringAfterLast('/'),
    val savePath: String = "",
    val extraInfo: String = ""
)
