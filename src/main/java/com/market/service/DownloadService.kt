/*
 * Tracks the download and install state of apps whose files are fetched as rxdownload4 tasks, one
 * task per file. startDownloadApk builds the tasks, and downTask starts a TaskManager for each one
 * and subscribes to its events. Those events update in-memory maps, notify registered
 * OnDownloadListener objects on the main dispatcher, and push progress through a shared flow to a
 * single collector that writes the database. When every task reports Completed and each file's
 * SHA-256 matches, the files are stored and passed to listeners through onAppInstall. Install and
 * uninstall callbacks from StatusNotificationsManager clear a package's state, tasks and stored
 * row.
 */
package com.market.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.quatetix.gplayapi.data.models.App
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.dao.DatabaseProvider
import com.market.dao.DownloadData
import com.market.entity.DownLoadProgressBean
import com.market.entity.DownLoadUrlInfo
import com.market.manager.CacheDataManager
import com.market.manager.StatusNotificationsManager
import com.market.util.DownLoadProgressUtil
import com.market.util.PathUtil
import com.market.util.SHA256Util
import com.market.util.UninstallStatusBroadcastReceiver
import com.market.util.createTaskManager
import com.market.util.getStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.EmptyNotification
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.dispose
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.manager.subscribe
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import zlc.season.rxdownload4.task.Task

/**
 * Bound service whose state lives only in its own maps, so everything here is lost when the
 * instance is destroyed.
 */
class DownloadService : Service() {

    /**
     * Returned from onBind so that a bound client can reach the service instance and call its
     * public methods directly.
     */
    inner class DownloadBinder : Binder() {
        val downloadService: DownloadService
            get() = this@DownloadService
    }

    /**
     * Callbacks raised by this service. onAppInstall has an empty default body, so an implementer
     * must supply only the other three.
     */
    interface OnDownloadListener {
        fun onAppInstall(app: App, files: List<File>) {}

        fun onDownloadStata(packageName: String, state: DownloadState)

        fun onDownloadProcess(process: DownLoadProgressBean)

        fun onAppInstallState(packageName: String, state: InstallState, unInstall: Boolean)
    }

    /**
     * Every notify method in this class loops over this list in insertion order.
     * removeDownloadListener drops the matching entry, and onDestroy clears the list.
     */
    val downloadListener = ArrayList<OnDownloadListener>()
    /**
     * Keyed by package name. Whether a key is present decides whether startDownloadApk and
     * reDownloadApk restart existing tasks, and whether a Failed event may retry.
     */
    val downloadTaskList = HashMap<String, List<TaskManager>>() //文件下载任务集合
    /**
     * Filled only after the completion check has verified every file's hash. getDownloadFiles
     * reads it, and deletePackageInfo removes the entry.
     */
    val downloadSuccessFiles = HashMap<String, List<File>>()  //下载成功的文件集合
    /**
     * Maps each TaskManager to the value returned by its subscribe call, so that deletePackageInfo
     * and onDestroy can pass that value to dispose and drop the subscription.
     */
    val taskAndTags = HashMap<TaskManager, Any>()

    /**
     * Read with Normal as the fallback. setDownloadState writes it on the main dispatcher, while
     * getDownloadProgress writes it directly.
     */
    private val downloadState = HashMap<String, DownloadState>()  //app下载状态集合
    /**
     * Holds the last percentage reported per package. setDownloadProcess compares against it, so a
     * repeated 41 followed by 42 produces only one extra callback.
     */
    private val downloadProcess = HashMap<String, Int>()  //下载进度集合

    val TAG = "DownloadService"

    /**
     * Registered for package-removal broadcasts in onCreate and unregistered in onDestroy.
     */
    private var receiver = UninstallStatusBroadcastReceiver()
    /**
     * Holds the key returned by StatusNotificationsManager, so that onDestroy can remove the same
     * callback.
     */
    private var installStatusCallBackKey: String = ""
    private var unInstallStatusCallBackKey: String = ""
    /**
     * Packages for which an install START has been reported. appIsInstall answers from this list,
     * and deletePackageInfo removes the package.
     */
    private val installApps = ArrayList<String>()
    /**
     * Download descriptions keyed by package name. A later entry for the same package replaces the
     * earlier one.
     */
    private val appData = HashMap<String, DownLoadUrlInfo>()
    /**
     * Holds the rows the collector last wrote. installForUpdate uses it to skip unchanged
     * progress, and the collector uses it to avoid a database read when the versionCode matches.
     */
    val downloadDatas = HashMap<String, DownloadData>()
    /**
     * Created with no replay and no extra buffer, so emit suspends until the collector started in
     * onCreate receives the value, and the collector handles one value at a time. If no collector
     * is active, emitted values are dropped.
     */
    private val downloadProcessSynchronous = MutableSharedFlow<DownLoadProgressBean>()
    private var synchronousJob: Job? = null

    /**
     * DatabaseProvider.init must run before any DAO access. The collector started afterwards only
     * touches the database once a value arrives.
     */
    override fun onCreate() {
        super.onCreate()
        initUninstallStatusReceiver()
        DatabaseProvider.init(this)
        initSynchronousDownloadListener()
    }

    /**
     * The only consumer of downloadProcessSynchronous. It runs on Main and switches to IO for each
     * DAO call. For example, the first 10% for version 5 inserts the row (pkg, 10, ..., 5) and
     * caches it. A later 20% for version 5 finds the cached row and passes only packageName and
     * process 20 to updateData.
     */
    private fun initSynchronousDownloadListener() {
        synchronousJob = GlobalScope.launch(Dispatchers.Main) {
            downloadProcessSynchronous.collect {
                val dao = DatabaseProvider.getDatabase().downloadData()
                // The in-memory copy is preferred over the database when its versionCode matches.
                // After an insert the row is cached, so later emissions for the package update it
                // instead of inserting again.
                val data = if (downloadDatas[it.packageName]?.versionCode == it.versionCode) {
                    downloadDatas[it.packageName]
                } else {
                    withContext(Dispatchers.IO) { dao.getDownloadData(it.packageName) }
                }
                if (data == null) {
                    val newData = DownloadData(it.packageName, it.percentage, it.allDownloadSize, it.allTotalSize, it.versionCode)
                    Log.e(TAG, "install data ==> $newData")
                    withContext(Dispatchers.IO) { dao.install(newData) }
                    downloadDatas[it.packageName] = newData
                } else {
                    data.downloadSize = it.allDownloadSize
                    data.process = it.percentage
                    Log.e(TAG, "update data ==> $data")
                    withContext(Dispatchers.IO) { dao.updateData(data.packageName, data.process) }
                    downloadDatas[it.packageName] = data
                }
            }
        }
    }

    /**
     * Watches package-removed broadcasts and registers the install and uninstall callbacks. Their
     * keys are stored so that onDestroy can remove them.
     */
    private fun initUninstallStatusReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_REMOVED")
            addDataScheme("package")
        }
        receiver = UninstallStatusBroadcastReceiver()
        registerReceiver(receiver, intentFilter)

        // START records the package as installing. Any other install state discards everything
        // held for the package, including its tasks, its verified files and its stored row.
        // Listeners are told in both cases, with unInstall set to false.
        installStatusCallBackKey = StatusNotificationsManager.getInstance().addInstallCallBack { packName, installState ->
            if (installState == InstallState.START) {
                installApps.add(packName)
            } else {
                deletePackageInfo(packName)
            }
            setInstallState(packName, installState, false)
        }
        // On uninstall, listeners receive unInstall set to true. The cached row is dropped at
        // once, and the stored row is deleted in a coroutine on Dispatchers.Default.
        unInstallStatusCallBackKey = StatusNotificationsManager.getInstance().addUnInstallCallBack { packName, installState ->
            setInstallState(packName, installState, true)
            downloadDatas.remove(packName)
            GlobalScope.launch {
                val dao = DatabaseProvider.getDatabase().downloadData()
                dao.deleteForPackage(packName)
            }
        }
    }

    private fun setInstallState(packageName: String, installState: InstallState, isUninstall: Boolean) {
        Log.e(TAG, "setInstallState installState$installState,packName = $packageName unInstall:$isUninstall")
        for (l in downloadListener) {
            l.onAppInstallState(packageName, installState, isUninstall)
        }
    }

    fun appIsInstall(packageName: String): Boolean {
        return installApps.contains(packageName)
    }

    /**
     * Registers several descriptions in one call, each keyed by its app's package name.
     */
    fun setAppInfo(data: List<DownLoadUrlInfo>) {
        for (info in data) {
            appData[info.app.packageName] = info
        }
    }

    fun addAppInfo(data: DownLoadUrlInfo) {
        appData[data.app.packageName] = data
    }

    fun getAppInfo(packageName: String): DownLoadUrlInfo? {
        return appData[packageName]
    }

    /**
     * Each bind returns a new binder, but every binder exposes this same service instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return DownloadBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    fun addDownloadListener(onDownloadListener: OnDownloadListener) {
        downloadListener.add(onDownloadListener)
    }

    fun removeDownloadListener(onDownloadListener: OnDownloadListener) {
        downloadListener.remove(onDownloadListener)
    }

    fun getDownloadState(packageName: String): DownloadState {
        //不存在则默认未下载的状态
        return downloadState[packageName] ?: DownloadState.Normal
    }

    fun getDownloadProcess(packageName: String): Int {
        return downloadProcess[packageName] ?: 0
    }

    /**
     * Clears all in-memory state for the package, then disposes and deletes its tasks. Because the
     * downloadTaskList entry is removed here, a Failed event that arrives later finds no key and
     * reports Failed instead of retrying.
     */
    fun deletePackageInfo(packageName: String) {
        Log.e(TAG, "deletePackageInfo $packageName ${downloadSuccessFiles[packageName].toString()}")
        installApps.remove(packageName)
        downloadState.remove(packageName)
        downloadProcess.remove(packageName)
        downloadDatas.remove(packageName)
        // Each subscription is disposed before its task is deleted, so the handler set up in
        // downTask is detached before delete runs.
        downloadTaskList.remove(packageName)?.forEach { task ->
            taskAndTags.remove(task)?.let { tag ->
                task.dispose(tag)//删除监听
            }
            task.delete()//删除任务
        }
        // The row is deleted asynchronously on Dispatchers.Default, while the in-memory removals
        // above take effect immediately.
        GlobalScope.launch {
            val dao = DatabaseProvider.getDatabase().downloadData()
            dao.deleteForPackage(packageName)
        }
        downloadSuccessFiles.remove(packageName)
    }

    fun getDownloadFiles(packageName: String): List<File>? {
        return downloadSuccessFiles[packageName]
    }

    // 停止下载
    fun stopDownloadApk(packageName: String) {
        // Stops every task held for the package. For an unknown package nothing is stopped, but
        // listeners still receive Paused.
        val list = downloadTaskList[packageName]
        list?.apply {
            forEach {
                it.stop()
            }
        }
        // Paused is announced on the main dispatcher after a 10 ms delay, whatever events the
        // tasks themselves emit. The Paused branch in downTask may report it as well.
        GlobalScope.launch {
            delay(10)
            withContext(Dispatchers.Main) {
                Log.e(TAG, "stopDownloadApk : $packageName")
                for (l in downloadListener) {
                    l.onDownloadStata(packageName, DownloadState.Paused)
                }
            }
        }
    }

    /**
     * Stops and unsubscribes every task, cancels the collector, closes the database and removes
     * all callbacks and the receiver. Values emitted after the cancel have no collector and are
     * not written.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadTaskList.forEach { it ->
            it.value.forEach {
                it.stop()
                taskAndTags.remove(it)?.let { tag ->
                    it.dispose(tag)
                }
            }
        }
        synchronousJob?.cancel()
        DatabaseProvider.getDatabase().close()
        downloadListener.clear()

        StatusNotificationsManager.getInstance().removeInstallCallBack(installStatusCallBackKey)
        StatusNotificationsManager.getInstance().removeUnInstallCallBack(unInstallStatusCallBackKey)
        unregisterReceiver(receiver)
    }

    /**
     * Restarts the existing tasks and returns true. It returns false, starting nothing, when this
     * service holds no tasks for the package.
     */
    fun reDownloadApk(packageName: String): Boolean {
        if (downloadTaskList.containsKey(packageName)) {
            downloadTaskList[packageName]!!.forEach {
                it.start()
            }
            return true
        }
        return false
    }

    // 开始下载
    fun startDownloadApk(bean: DownLoadUrlInfo) {
        // Existing tasks are restarted rather than rebuilt, so repeated calls add no new
        // subscriptions, and the files in bean are used only on the first call.
        if (downloadTaskList.containsKey(bean.app.packageName)) {
            downloadTaskList[bean.app.packageName]!!.forEach {
                it.start()
            }
            return
        }
        initDownload(bean.files, bean.app)
    }

    /**
     * Creates the per-version download directory and sums the declared file sizes into a progress
     * bean; for example, files of 30 and 70 bytes give an allTotalSize of 100. It then builds one
     * Task per file and hands them to downTask.
     */
    private fun initDownload(list: List<com.quatetix.gplayapi.data.models.File>, app: App) {
        Log.e(TAG, "startDownloadApk ${app.packageName} $list")
        val downloadDir = PathUtil.getAppDownloadDir(this, app.packageName, app.versionCode)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()  // 创建下载目录
        }
        val process = DownLoadProgressBean(app.packageName)
        val fileUrls = ArrayList<String>()
        list.forEach {
            fileUrls.add(it.url)
            process.allTotalSize += it.size
        }
        val progress = DownLoadProgressUtil.getDownLoadProgress(process)//获取已有的下载文件
        progress.fileMap.forEach {
            Log.e(TAG, "initDownload ==> ${it.key} ${it.value.downloadSize} ${it.value.downloadState.javaClass}")
        }

        // 累加已记录任务的下载大小
        RxDownloadRecorder.getTaskList(*fileUrls.toTypedArray()).subscribe { tasks ->
            tasks.forEach { task ->
                process.allDownloadSize += task.progress.downloadSize
            }
        }
        val taskList = ArrayList<Task>()
        list.forEach {
            // taskName receives the file's expected sha256, which the completion check in downTask
            // compares against the hash of the downloaded file.
            val task = Task(
                url = it.url,
                taskName = it.sha256,
                saveName = it.name,
                savePath = downloadDir.path,
                extraInfo = app.packageName
            )
            CacheDataManager.getInstance().putDownUrls(app.packageName, it.url)
            Log.e(TAG, "startDownload: add downUrls = ${CacheDataManager.getInstance().getDownUrlsFromPackageName(app.packageName).size}")
            taskList.add(task)
        }
        downTask(taskList, progress, app)
    }

    /**
     * 读取已记录的下载进度并同步下载状态
     */
    suspend fun getDownloadProgress(packageName: String, versionCode: Int): Int {

        // Reads the stored row for the package. A row written for a different versionCode is
        // deleted, and the progress for that case is treated as 0. The DAO call runs on the
        // caller's dispatcher.
        val dao = DatabaseProvider.getDatabase().downloadData()

        val data = dao.getDownloadData(packageName)
        Log.e(TAG, "getProcessData info ==> $packageName:$versionCode  $data")
        var process = 0

        if (data != null) {
            Log.e(TAG, "versionDiff ==> ${data.versionCode == versionCode}")
            if (data.versionCode == versionCode) {
                process = data.process
            } else {
                dao.delete(data)
            }
        }

        var state = downloadState[packageName] ?: DownloadState.Normal

        // 100 gives Completed; 1 to 99 with a Normal state gives Paused; any other combination
        // keeps the current state. For example, a stored 45 for the same version with no in-memory
        // state yields Paused and returns 45.
        if (process == 100) {
            state = DownloadState.Completed
        } else if (process > 0 && state == DownloadState.Normal) {
            state = DownloadState.Paused
        }

        // Both maps are written directly rather than through setDownloadState, so this call
        // notifies no listener.
        downloadProcess[packageName] = process
        downloadState[packageName] = state
        Log.e(TAG, "getProcessData return ==> $process")
        return process
    }

    /**
     * For each task, a manager with no notification and a Room recorder is started, Started is
     * reported, and the event subscription is created in a main-dispatcher coroutine. All of the
     * app's managers share one progress bean and one reFiles list, so per-file progress and
     * completed files add up across the whole app.
     */
    private fun downTask(taskList: List<Task>, process: DownLoadProgressBean, app: App) {
        Log.e(TAG, "downTask ${process.packageName} $taskList ${process.allDownloadSize}")
        val reFiles = ArrayList<File>()
        val taskMs = ArrayList<TaskManager>()
        taskList.forEach {
            val saveName = it.saveName
            it.manager(notificationCreator = EmptyNotification, recorder = RoomRecorder()).apply {
                start()  // 开始下载
                taskMs.add(this)
                setDownloadState(process.packageName, DownloadState.Started)
                GlobalScope.launch(Dispatchers.Main) {
                    val disposable = subscribe { event ->
                        Log.e(TAG, "downloadAPK: state = ${event.javaClass.simpleName}")
                        when (event) {
                            is Started -> {
                                setDownloadState(process.packageName, DownloadState.Started)
                            }

                            is Deleted -> {
                                // A deletion resets the package's retry count, so a later download
                                // starts again with the full number of retries.
                                retryCounts.remove(process.packageName)
                                setDownloadState(process.packageName, DownloadState.Deleted)
                            }

                            is Paused -> {
                                // 停止
                                setDownloadState(process.packageName, DownloadState.Paused)
                            }

                            is Failed -> {
                                // Retries are counted per package, not per file, and each retry
                                // restarts every task of the package. With MAX_RETRY_COUNT at 2,
                                // the first failure sets the count to 1 and restarts, the second
                                // sets it to 2 and restarts, and the third reports Failed.
                                val retryCount = retryCounts[process.packageName] ?: 0
                                if (retryCount < MAX_RETRY_COUNT && downloadTaskList.containsKey(process.packageName)) {
                                    // 下载失败后重试
                                    retryCounts[process.packageName] = retryCount + 1
                                    Log.e(TAG, "Retrying download for ${process.packageName}, retry count: ${retryCounts[process.packageName]}")
                                    downloadTaskList[process.packageName]!!.forEach { task ->
                                        task.start()  // 重新开始下载
                                    }
                                } else {
                                    Log.e(TAG, "Max retry count reached for ${process.packageName}, stopping retry.")
                                    setDownloadState(process.packageName, DownloadState.Failed)
                                }
                                Log.e(TAG, "error " + event.throwable.message)
                                event.throwable.printStackTrace()
                            }

                            else -> {
                                // This branch handles progress and Completed events alike. Even a
                                // Completed event reports Downloading here, and only the verified
                                // check below sets Completed.
                                setDownloadState(process.packageName, DownloadState.Downloading)

                                // 下载进度通知
                                Log.e(
                                    TAG,
                                    "download downloadSize ==> ${process.packageName} " +
                                            "${event.progress.downloadSize} state:${event is Completed} " +
                                            "appSize:${app.size} totalSize:${event.progress.totalSize}"
                                )
                                // Events with zero bytes are not recorded. Otherwise the file's
                                // entry, keyed by saveName and carrying app.size as its totalSize,
                                // replaces the previous entry. The bean is then recomputed through
                                // DownLoadProgressUtil and passed to setDownloadProcess.
                                if (event.progress.downloadSize != 0L) {
                                    val fpb = DownLoadProgressBean.FileProgressBean()
                                    fpb.totalSize = app.size
                                    fpb.downloadSize = event.progress.downloadSize
                                    fpb.downloadState = event.getStatus()
                                    process.putFileMap(saveName, fpb)
                                    val newProgress = DownLoadProgressUtil.getDownLoadProgress(process)
                                    setDownloadProcess(newProgress, app.versionCode)
                                } else {
                                    Log.d(TAG, "startDownload: downloadSize == 0")
                                }

                                // On any task's Completed event, every task file that exists and
                                // is not yet listed is added to reFiles once. Verification starts
                                // only when reFiles holds at least taskList.size entries and every
                                // task's current status is Completed.
                                if (event is Completed) {
                                    taskList.forEach {
                                        val filename = it.file()
                                        if (filename.exists() && !reFiles.contains(filename)) {
                                            reFiles.add(filename)
                                            Log.e(TAG, "task Completed add : path = ${filename.path}\n,url = ${it.url}")
                                        }
                                    }
                                    Log.e(TAG, "taskEnd: list.size = ${taskList.size} ,reList.size = ${reFiles.size}")
                                    // 所有任务的文件都已收集
                                    // The hashes are checked off the main thread, once every
                                    // task reports Completed.
                                    if (taskList.size <= reFiles.size && taskList.all { createTaskManager(it.url).currentStatus() is Completed }) GlobalScope.launch(Dispatchers.Main) {
                                        // Statuses are read again inside the coroutine. A task
                                        // that is no longer Completed ends the check with
                                        // return@launch, so the state stays Downloading and
                                        // nothing is recorded.
                                        Log.e(TAG, "downloadAPK: start check")
                                        // 检查所有文件的状态
                                        for (task in taskList) {
                                            Log.e(
                                                TAG,
                                                "taskEnd status: url = ${task.url}\n,path = ${createTaskManager(task.url).currentStatus()}"
                                            )
                                            // 如果文件不是已完成状态则无法跳转安装界面
                                            if (createTaskManager(task.url).currentStatus() !is Completed) {
                                                Log.e(TAG, "taskEnd: file not Completed, filename = ${task.file().path}, status = ${createTaskManager(task.url).currentStatus()::class.simpleName}")
                                                return@launch
                                            }
                                            // 检查哈希值是否匹配
                                            val sha256 = withContext(Dispatchers.IO) { SHA256Util.calculateSHA256(task.file().path) }
                                            // taskName holds the file's expected SHA-256 (set in
                                            // initDownload), so a hash mismatch stops this check
                                            // without marking the package Completed or
                                            // starting an install.
                                            if (task.taskName != sha256) {
                                                Log.e(TAG, "taskEnd: sha256 not equals filename = ${it.savePath}")
                                                return@launch
                                            }
                                            Log.e(TAG, "taskEnd: sha256 equals filename = ${it.savePath}")
                                        }
                                        Log.e(TAG, "")
                                        // Reached only after every file passes both checks.
                                        // reFiles is copied before it is cleared, so the stored
                                        // list and the list given to listeners keep the verified
                                        // files.
                                        setDownloadState(process.packageName, DownloadState.Completed)  // 设置下载完成状态
                                        val file = ArrayList<File>()
                                        file.addAll(reFiles)
                                        downloadSuccessFiles[process.packageName] = file
                                        jumpInstallApp(app, file)
                                        reFiles.clear()
                                        retryCounts.remove(process.packageName)
                                    }
                                }
                            }
                        }
                    }
                    // Stored once subscribe returns, so that deletePackageInfo and onDestroy can
                    // dispose this subscription.
                    taskAndTags[this@apply] = disposable
                }
            }
        }
        // Written after every manager has started. The subscription coroutines run later on Main,
        // so the Failed handler sees this entry when it checks for retries.
        downloadTaskList[app.packageName] = taskMs
    }

    /**
     * Keyed by package name. The entry is removed on a Deleted event and after a verified
     * completion.
     */
    private val retryCounts = HashMap<String, Int>() // 下载重试次数记录
    /**
     * Number of restarts allowed after failures before the package is reported as Failed.
     */
    private val MAX_RETRY_COUNT = 2 // 最大重试次数

    // 跳转安装应用
    internal fun jumpInstallApp(app: App, files: List<File>) {
        Log.e(TAG, "jumpInstall $downloadListener")
        for (l in downloadListener) {
            l.onAppInstall(app, files)
        }
    }

    // 设置下载状态
    internal fun setDownloadState(packageName: String, state: DownloadState) {
        // Both the map update and the notification are launched asynchronously, so
        // getDownloadState called right after setDownloadState may still return the old state.
        GlobalScope.launch(Dispatchers.Main) {
            downloadState[packageName] = state
            for (l in downloadListener) {
                l.onDownloadStata(packageName, state)
            }
        }
    }

    // 设置下载进度并记录到数据库中
    internal fun setDownloadProcess(process: DownLoadProgressBean, versionCode: Int) {
        // Listeners and the database are updated only when the percentage changes; for example, 41
        // then 41 is skipped, while 41 then 42 passes. Because installForUpdate may suspend on
        // emit, listeners hear of the change only after the collector has received the value.
        GlobalScope.launch(Dispatchers.Main) {
            val startProcess = downloadProcess[process.packageName]
            if (startProcess == null || startProcess != process.percentage) {
                downloadProcess[process.packageName] = process.percentage
                installForUpdate(process, versionCode)
                Log.e(TAG, "setDownloadProcess ${process.percentage}")
                for (l in downloadListener) {
                    l.onDownloadProcess(process)
                }
            }
        }
    }

    /**
     * Emits unless the cached row already matches this versionCode, percentage and
     * allDownloadSize. versionCode is set on the bean first, so the collector can compare it with
     * the cached row and store it on insert.
     */
    private suspend fun installForUpdate(process: DownLoadProgressBean, versionCode: Int) {
        val data = downloadDatas[process.packageName]
        if (!(data != null && data.versionCode == versionCode && data.process == process.percentage && data.downloadSize == process.allDownloadSize)) {
            process.versionCode = versionCode
            downloadProcessSynchronous.emit(process)
        }
    }
}
