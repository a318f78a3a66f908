// Stands in for RxDownload4's TaskManager, statuses and manager functions: OkHttp download, Range resume, main-thread status.
package zlc.season.rxdownload4.manager

import android.os.Handler
import android.os.Looper
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.task.Task

/**
 * One OkHttp call per task writes to Task.file(), resuming from the file's current length via
 * Range; a 416 reply counts as already complete.
 */
class Progress(var downloadSize: Long = 0, var totalSize: Long = 0)

sealed class Status {
    var progress = Progress()
}

class Normal : Status()
class Pending : Status()
class Started : Status()
class Downloading : Status()
class Paused : Status()
class Completed : Status()
class Failed : Status() {
    var throwable: Throwable = IOException()
}
class Deleted : Status()

object EmptyNotification

private val client = OkHttpClient()
private val main = Handler(Looper.getMainLooper())

class TaskManager internal constructor(val task: Task) {
    internal var status: Status = Normal()
    internal var call: Call? = null
    internal val callbacks = LinkedHashMap<Any, (Status) -> Unit>()
    internal val file get() = task.file()

    @Synchronized
    internal fun emit(s: Status, size: Long = status.progress.downloadSize, total: Long = status.progress.totalSize, from: Call? = call) {
        // Events from a call that stop, delete or a restart replaced are dropped, and callbacks
        // run later on the main thread from a snapshot.
        if (from !== call) return
        s.progress = Progress(size, total)
        status = s
        val targets = callbacks.values.toList()
        main.post { targets.forEach { it(s) } }
    }
}

/**
 * One manager per url, shared until delete removes it.
 */
fun Task.manager(notificationCreator: EmptyNotification, recorder: RoomRecorder): TaskManager =
    RoomRecorder.tasks.getOrPut(url) { TaskManager(this) }

fun TaskManager.currentStatus() = status

fun TaskManager.subscribe(function: (Status) -> Unit): Any {
    val tag = Any()
    val now = synchronized(this) { callbacks[tag] = function; status }
    function(now)
    return tag
}

fun TaskManager.dispose(tag: Any) = synchronized(this) { callbacks.remove(tag) }

private val TaskManager.busy get() = status is Pending || status is Started || status is Downloading

fun TaskManager.start() {
    synchronized(this) {
        if (busy) return
        file.parentFile?.mkdirs()
        val c = client.newCall(Request.Builder().url(task.url).header("Range", "bytes=${file.length()}-").build())
        call = c
        emit(Pending())
        c.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = emit(Failed().apply { throwable = e }, from = call)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { download(call, it) }
                } catch (e: IOException) {
                    onFailure(call, e)
                }
            }
        })
    }
}

private fun TaskManager.download(call: Call, response: Response) {
    if (response.code == 416) return emit(Completed(), file.length(), file.length(), call)
    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
    val append = response.code == 206
    var size = if (append) file.length() else 0L
    val total = size + response.body!!.contentLength()
    emit(Started(), size, total, call)
    FileOutputStream(file, append).use { out ->
        val input = response.body!!.byteStream()
        val buffer = ByteArray(65536)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            out.write(buffer, 0, n)
            size += n
            emit(Downloading(), size, total, call)
        }
    }
    emit(Completed(), size, total, call)
}

fun TaskManager.stop() {
    synchronized(this) {
        if (!busy) return
        call?.cancel()
        call = null
        emit(Paused())
    }
}

fun TaskManager.delete() {
    synchronized(this) {
        call?.cancel()
        call = null
        file.delete()
        emit(Deleted(), 0, 0)
        RoomRecorder.tasks.remove(task.url)
    }
}
