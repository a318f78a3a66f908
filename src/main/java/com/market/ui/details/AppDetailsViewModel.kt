/*
 * Loads an app's details and its download file list from the store API, turns that list into
 * RxDownload tasks, and relays task progress and status to the screen through LiveData; failures
 * go out as retryable ExInfoBean events on a SharedFlow. loadAppDetails has to succeed first,
 * because it sets `app` and posts the file list that downloadAPK later reads. startDownload builds
 * the progress bean and tasks from `app`, and downTask starts or only inspects each task and
 * subscribes to its status. When every task has a completed file whose SHA-256 equals its
 * taskName, Completed is posted and installAPK runs on the collected files. Subscription tags are
 * kept so the next downTask or onCleared can dispose them, and action, delFile and
 * checkAndSetupInstall reach the same tasks again through createTaskManager on each URL.
 */
package com.market.ui.details

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatetix.gplayapi.data.models.App
import com.quatetix.gplayapi.data.models.File
import com.quatetix.gplayapi.helpers.AppDetailsHelper
import com.quatetix.gplayapi.helpers.PurchaseHelper
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.databinding.FragmentAppDetailsMainBinding
import com.market.entity.DownLoadProgressBean
import com.market.entity.ExInfoBean
import com.market.manager.CacheDataManager
import com.market.manager.StatusNotificationsManager
import com.market.util.CertUtil
import com.market.util.DownLoadProgressUtil
import com.market.util.PackageUtil
import com.market.util.PathUtil
import com.market.util.SHA256Util
import com.market.util.createTaskManager
import com.market.util.getStatus
import com.market.util.installAPK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zlc.season.rxdownload4.file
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

class AppDetailsViewModel : ViewModel() {
    /**
     * Posted only after the purchase call succeeds, so downloadAPK, which gates on this value,
     * cannot run before the file list has also been fetched.
     */
    val _appDetails = MutableLiveData<App>()
    private val TAG = "AppDetailsViewModel"
    val appDetails: LiveData<App> = _appDetails

    // 主安装包下载进度LiveData
    private val _downLoadProgress = MutableLiveData<DownLoadProgressBean>()
    val downLoadProgress: LiveData<DownLoadProgressBean> = _downLoadProgress
    private val _downloadUrlInfo = MutableLiveData<List<File>>()
    val downloadUrlInfo: LiveData<List<File>> = _downloadUrlInfo
    private val _downloadInitUrlInfo = MutableLiveData<List<File>>()
    val downloadInitUrlInfo: LiveData<List<File>> = _downloadInitUrlInfo

    // 下载状态LiveData
    private val _downloadStatus = MutableLiveData<DownloadState>()
    val downloadStatus: LiveData<DownloadState> = _downloadStatus

    // 异常信息的SharedFlow
    private val _exInfo = MutableSharedFlow<ExInfoBean>()
    val exInfo: SharedFlow<ExInfoBean> = _exInfo.asSharedFlow()

    // Status listeners registered by downTask, touched only on the main thread
    private val statusSubscriptions = arrayListOf<Pair<TaskManager, Any>>()

    /**
     * Replaced on the IO thread by loadAppDetails; startDownload, the install step in downTask and
     * checkAndSetupInstall all read whichever app was loaded last.
     */
    var app: App = App("")

    /**
     * 加载应用详情
     * @param packName1 应用包名
     */
    fun loadAppDetails(packName1: String,context: Context) {
        // With no auth data the screen is closed when the context is an Activity, otherwise the
        // call just returns; nothing is posted either way.
        if (CacheDataManager.getInstance().getAuthData()==null){
            if (context is Activity ) context.finish()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val authData = CacheDataManager.getInstance().getAuthData()
            val detailsHelper = AppDetailsHelper(authData)
            Log.e(TAG, "loadAppDetails: deviceInfoProvider = ${CacheDataManager.getInstance().getAuthData().deviceInfoProvider}", )
            try {
                // `app` is assigned before the purchase call, so if purchase throws, `app` already
                // holds the new details while _appDetails keeps its old value.
                app = detailsHelper.getAppByPackageName(packName1)
                // Fetch download info
                val authData = CacheDataManager.getInstance().getAuthData()
                val purchaseHelper = PurchaseHelper(authData)

                // The last certificate hash of this app's own package is sent with the purchase
                // request; an empty hash list makes last() throw, which lands in the catch below
                // like any other failure.
                val downloadFilesList = purchaseHelper.purchase(false,
                    app.packageName,
                    app.versionCode,
                    app.offerType,
                    // 使用context作为参数，获取与证书相关的哈希值，并取最后一个哈希值
                    CertUtil.getEncodedCertificateHashes(context, context.packageName).last()
                )
                // Details are posted before the file list, and both postValue calls reach the main
                // thread in that order.
                _appDetails.postValue(app)

                Log.d(
                    TAG,
                    "startDownload: post downUrls size = ${
                        CacheDataManager.getInstance().getDownUrlsFromPackageName(app.packageName).size
                    }",
                )
                _downloadInitUrlInfo.postValue(downloadFilesList)
            } catch (e: Exception) {
                // Any exception becomes an EXCEPTION event whose lambda re-runs loadAppDetails
                // with the same package name and context; the flow has no replay, so only
                // collectors active at that moment receive it.
                _exInfo.emit(
                    ExInfoBean(
                        ExInfoBean.EXCEPTION, {
                            loadAppDetails(packName1,context)
                        }, "获取app信息异常"
                    )
                )
            }
        }

    }

    /**
     * Does nothing until details have been posted; it then shows Pending and starts downloading
     * the initial file list, and if that list was never posted the state stays Pending.
     */
    fun downloadAPK(context: Context) {
        if (_appDetails.value == null) return
        viewModelScope.launch(Dispatchers.IO) {
            _downloadStatus.postValue(DownloadState.Pending)
            downloadInitUrlInfo.value.apply {
                Log.e(TAG, "doSomething: list = ${this}")
                if (this != null) {
                    startDownload(context, this, true)
                }
            }
        }
    }

    /**
     * Example: two files of 10 MB and 30 MB give allTotalSize 40 MB, and bytes already recorded
     * for those URLs are added to allDownloadSize so progress resumes from earlier partial
     * downloads. The files go into a directory keyed by package name and version code, and each
     * URL is registered in CacheDataManager under the package name, which is where
     * checkAndSetupInstall looks them up.
     */
    fun startDownload(context: Context, list: List<File>, isDownload: Boolean) {
        _downloadUrlInfo.postValue(list)
        val downloadDir = PathUtil.getAppDownloadDir(context, app.packageName, app.versionCode)
        downloadDir.mkdirs()
        val downLoadProgressBean = DownLoadProgressBean(app.packageName)
        val downloadUrls = ArrayList<String>()
        for (file in list) {
            downloadUrls.add(file.url)
            downLoadProgressBean.allTotalSize += file.size
        }
        val downloads: Array<out String> = downloadUrls.toTypedArray()
        // Looks up tasks the recorder already holds for these URLs and adds their saved byte
        // counts to the bean.
        RxDownloadRecorder.getTaskList(*downloads).subscribe { tasks ->
            // 遍历任务列表，更新下载进度
            tasks.forEach {
                downLoadProgressBean.allDownloadSize += it.progress.downloadSize
            }
        }

        Log.d(
            TAG,
            "startDownload: allTotalSize = ${downLoadProgressBean.allTotalSize}",
        )
        Log.d(TAG, "startDownload: allDownloadSize = ${downLoadProgressBean.allDownloadSize}")

        _downLoadProgress.postValue(DownLoadProgressUtil.getDownLoadProgress(downLoadProgressBean))
        val taskList = ArrayList<Task>()
        list.forEachIndexed { _, value ->
            val sha256 = value.sha256
            val fileName = value.name
            // taskName carries the expected SHA-256; the completion check in downTask compares the
            // downloaded file's hash against it.
            val task = Task(
                url = value.url,
                taskName = sha256,
                saveName = fileName,
                savePath = downloadDir.path,
                extraInfo = app.packageName
            )
            CacheDataManager.getInstance().putDownUrls(app.packageName, value.url)
            Log.d(
                TAG,
                "startDownload: add downUrls = ${
                    CacheDataManager.getInstance().getDownUrlsFromPackageName(app.packageName).size
                }",
            )
            taskList.add(task)
        }
        downTask(context, taskList, isDownload)
    }

    /**
     * With isDownload true each task is started; with false its current status is only mapped and
     * posted, so reopening the screen shows the saved state without resuming anything. Either way
     * every task gets a status subscription.
     */
    fun downTask(context: Context, taskList: List<Task>, isDownload: Boolean) {
        // This launch and the subscribe launches below are queued on the main dispatcher in order,
        // so the previous call's tags are disposed before new ones are added.
        viewModelScope.launch(Dispatchers.Main) { disposeStatusSubscriptions() }
        // Shared by every subscription made in this call: it collects each task's existing file
        // once and is emptied after an install starts.
        val reList = arrayListOf<java.io.File>()
        taskList.forEach { task ->
            val fileName = task.saveName

            // Uses the Room recorder, so progress survives across sessions, and shows no download
            // notification.
            val taskManager = task.manager(
                notificationCreator = EmptyNotification,
                recorder = RoomRecorder()
            )
            if (isDownload) {
                taskManager.start()
                _downloadStatus.postValue(DownloadState.Started)
            } else {
                Log.e(TAG, "downloadAPK: stop state = ${taskManager.currentStatus().getStatus()}")
                _downloadStatus.postValue(taskManager.currentStatus().getStatus())
            }
            viewModelScope.launch(Dispatchers.Main) {
                // Deleted, Paused and Failed are posted as they are and end the callback; every
                // other state, Completed included, first posts Downloading.
                val tag = taskManager.subscribe { state: Status ->
                    Log.e(TAG, "downloadAPK: state = $state")
                    if (state is Deleted) {
                        _downloadStatus.postValue(DownloadState.Deleted)
                        return@subscribe
                    }
                    if (state is Paused) {
                        _downloadStatus.postValue(DownloadState.Paused)
                        return@subscribe
                    }
                    if (state is Failed) {
                        _downloadStatus.postValue(DownloadState.Failed)
                        return@subscribe
                    }
                    _downloadStatus.postValue(DownloadState.Downloading)
                    // States with no bytes yet, such as one that has only just started, leave the
                    // progress untouched.
                    if (state.progress.downloadSize != 0L) {
                        val fileProgressBean = DownLoadProgressBean.FileProgressBean()
                        fileProgressBean.setTotalSize(state.progress.totalSize)
                        fileProgressBean.setDownloadSize(state.progress.downloadSize)
                        fileProgressBean.setDownloadState(state.getStatus())
                        // The entry for this file, keyed by saveName, is replaced inside the
                        // current bean, and the aggregate is then recomputed and reposted.
                        _downLoadProgress.value?.putFileMap(fileName, fileProgressBean)
                        if (_downLoadProgress.value != null) {
                            _downLoadProgress.postValue(
                                DownLoadProgressUtil.getDownLoadProgress(
                                    _downLoadProgress.value
                                )
                            )
                        } else {
                            Log.d(TAG, "startDownload: getFileNum != list size")
                        }
                    } else {
                        Log.d(TAG, "startDownload: downloadSize == 0")
                    }
                    // Every task's file is checked on each Completed event. Example: with 3 tasks
                    // and 2 files on disk, reList holds 2 and no install starts yet.
                    if (state is Completed) {
                        taskList.forEach { task2 ->
                            task2.file().also {
                                if (it.exists() && !reList.contains(it)){
                                    reList.add(it)
                                    Log.e(
                                        "TAG",
                                        "task Completed add : path = ${it.path}\n,url = ${task2.url}"
                                    )
                                }
                            }
                        }
                        Log.e(
                            "TAG",
                            "taskEnd: list.size = ${taskList.size} ,reList.size = ${reList.size}"
                        )
                        // Install starts only once every task has a file. Each task must also
                        // report Completed and its file hash must equal taskName. The first
                        // failure returns without posting Completed or installing.
                        // The hashes are checked off the main thread, once every task reports
                        // Completed.
                        if (taskList.size <= reList.size && taskList.all { it.url.createTaskManager().currentStatus() is Completed }) viewModelScope.launch(Dispatchers.Main) {
                            Log.e(TAG, "downloadAPK: start check")
                            taskList.forEach { task2 ->
                                Log.e(
                                    "TAG",
                                    "taskEnd status: url = ${task2.url}\n,path = ${task2.url.createTaskManager().currentStatus()}"
                                )
                                if (task2.url.createTaskManager().currentStatus() !is Completed) {
                                    Log.e(
                                        "TAG",
                                        "taskEnd: file not Completed, filename = ${task2.file().path}, status = ${task2.url.createTaskManager().currentStatus()::class.simpleName}"
                                    )
                                    return@launch
                                }else{
                                    // 计算文件的SHA-256校验和
                                    val fileSha256 = withContext(Dispatchers.IO) {
                                        // Hashing runs on the IO dispatcher so large files don't
                                        // block the main thread; the loop suspends here, so files
                                        // are checked one after another.
                                        SHA256Util.calculateSHA256(task2.file().path)
                                    }
                                    // 比较计算出的校验和与预期的SHA-256值
                                    if (task2.taskName == fileSha256) {
                                        Log.e(
                                            "TAG",
                                            "taskEnd: sha256 equals filename = ${task.savePath}"
                                        )
                                        // 校验成功，可以执行后续操作
                                    } else {
                                        Log.e(
                                            "TAG",
                                            "taskEnd: sha256 not equals filename = ${task.savePath}"
                                        )
                                        return@launch
                                    }
                                }
                            }
                            // 所有文件都已下载并校验成功
                            // 更新状态为文件已下载
                            _downloadStatus.postValue(DownloadState.Completed)
                            // Tells the notification manager that installation of this package is
                            // starting.
                            StatusNotificationsManager.getInstance().NotificationsInstallStatus(
                                app.packageName,
                                InstallState.START
                            )
                            // reList is copied because it is cleared right after the install
                            // launch; passing reList itself would hand installAPK a list that may
                            // already be empty.
                            val filelist = arrayListOf<java.io.File>()
                            filelist.addAll(reList)
                            viewModelScope.launch(Dispatchers.IO) {
                                installAPK(filelist, context, app.packageName, "")
                            }
                            // Emptying reList lets a later Completed event build a fresh list for
                            // another round.
                            reList.clear()
                        }
                    }
                }
                // The tag is kept so disposeStatusSubscriptions can unregister this callback from
                // its manager.
                statusSubscriptions.add(taskManager to tag)

            }
        }
    }

    /**
     * Acts as a pause/resume toggle over the last posted file list. Example: A Downloading and B
     * Paused gives isAnyDown true, so both are stopped; A Paused and B Failed gives false, so both
     * are started.
     */
    fun action(context: Context) {
        if (downloadUrlInfo.value == null) return
        // 如果任意一个文件在下载，就执行停止操作
        val isAnyDown: Boolean =
            downloadUrlInfo.value!!.any { file ->
                val taskManager = file.url.createTaskManager()
                Log.d(
                    TAG,
                    "action: taskManager = ${taskManager.currentStatus()}",
                )
                when (taskManager.currentStatus()) {
                    is Normal -> {
                        false
                    }

                    is Pending, is Started, is Downloading -> {
                        true
                    }

                    is Failed, is Paused, is Deleted -> {
                        false
                    }

                    is Completed -> {
                        false
                    }
                }.also {
                    if (it) {
                        Log.d(
                            TAG,
                            "action: taskManager is downLoad true = ${taskManager.currentStatus()}",
                        )
                        return@any it
                    }
                }
            }
        // Completed files are skipped, so finished downloads are never restarted or stopped.
        downloadUrlInfo.value!!.forEach {
            val taskManager = it.url.createTaskManager()
            if (taskManager.currentStatus() is Completed) return@forEach
            Log.d(TAG, "action: taskManager cur = ${taskManager.currentStatus()}")
            Log.d(TAG, "action: taskManager is task = ${isAnyDown}")
            if (isAnyDown) {
                taskManager.stop()
            } else
                taskManager.start()
        }

    }

    /**
     * Deletes the task for every file in the last posted list; before any startDownload call there
     * is no list and nothing happens.
     */
    fun delFile() {
        _downloadUrlInfo.value?.forEach { it.url.createTaskManager().delete() }
    }

    /**
     * The status callbacks capture this view model and the context passed to downTask, so they are
     * disposed before the view model goes away.
     */
    override fun onCleared() {
        disposeStatusSubscriptions()
        super.onCleared()
    }

    /**
     * Each tag is disposed with the manager that issued it, then the list is emptied so no tag is
     * disposed twice.
     */
    private fun disposeStatusSubscriptions() {
        statusSubscriptions.forEach { (taskManager, tag) -> taskManager.dispose(tag) }
        statusSubscriptions.clear()
    }

    /**
     * Sets the download panel from install state: not installed shows either the progress bar or
     * the download button, an older installed version shows the update button, and the current or
     * a newer version shows the operate panel. An empty package name leaves the layout unchanged.
     */
    fun checkAndSetupInstall(
        context: Context,
        _binding: FragmentAppDetailsMainBinding
    ) {
        var isAnyDown = false
        if (app.packageName.isNotEmpty()) {
            if (!PackageUtil.isInstalled(
                    context,
                    app.packageName
                )
            ) {
                // Only Downloading counts here, whereas action also treats Pending and Started as
                // active.
                CacheDataManager.getInstance().getDownUrlsFromPackageName(app.packageName)
                    .forEach {
                        val taskManager = it.createTaskManager()
                        Log.d(
                            TAG,
                            "onCreateView: Status = ${taskManager.currentStatus()}",
                        )
                        if (taskManager.currentStatus() is Downloading) isAnyDown = true
                    }
                if (isAnyDown) {
                    _binding.layoutDetailsAppDownload.tvStartDownload.text =
                        context.getString(R.string.details_download)
                    _binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    _binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                    _binding.layoutDetailsAppDownload.progressbar.visibility = View.VISIBLE
                    _binding.layoutDetailsAppDownload.progressbar1.visibility = View.GONE
                    _binding.layoutDetailsAppDownload.clAppOperate.visibility =
                        View.GONE
                } else {
                    _binding.layoutDetailsAppDownload.tvStartDownload.text =
                        context.getString(R.string.details_download)
                    _binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                        View.VISIBLE
                    _binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                    _binding.layoutDetailsAppDownload.clAppOperate.visibility =
                        View.GONE
                }
            } else {
                //下载更新
                if (PackageUtil.getInstalledVersionCode(context, app.packageName) < app.versionCode) {
                    _binding.layoutDetailsAppDownload.tvStartDownload.text =
                        context.getString(R.string.details_Renewal)
                    _binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                        View.VISIBLE
                    _binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                    _binding.layoutDetailsAppDownload.clAppOperate.visibility =
                        View.GONE
                } else {
                    // 已安装最新版本
                    _binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                        View.GONE
                    _binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                    _binding.layoutDetailsAppDownload.clAppOperate.visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
