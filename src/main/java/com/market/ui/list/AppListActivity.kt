/*
 * Shows a list of apps that is loaded once a Google auth token is available, and lets the user
 * open an app's details, download it, install it or launch it. On create it builds the views and
 * observes `LoginViewModel` auth data; a non-empty token shows the loading layout and either
 * fetches the list through `AppListViewModel` or restores it from the saved bundle. The list
 * observer sorts the full list, hands it to the download service and the adapter. Download and
 * install callbacks from `DownloadService` are forwarded to the adapter by package name.
 * `activityResume` and `userCheckAction` are state shared by the lifecycle callbacks, the login
 * checks and the dialog handling.
 */
package com.market.ui.list

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quatetix.gplayapi.data.models.App
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.databinding.ActivityAppListBinding
import com.market.entity.DownLoadProgressBean
import com.market.entity.DownLoadUrlInfo
import com.market.entity.ExInfoBean
import com.market.manager.CacheDataManager
import com.market.manager.DownloadManager
import com.market.service.DownloadService
import com.market.ui.InstallActivity
import com.market.ui.details.new_.AppDetailsNewActivity
import com.market.ui.home.LoginViewModel
import com.market.util.PackageUtil
import com.market.util.PathUtil
import com.market.util.SkinAttribute
import com.zallezo.component.dialog.ZallezoDialogAction
import com.zallezo.component.dialog.ZallezoDialogCreate
import com.zallezo.component.dialog.common.DialogParam
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
class AppListActivity : AppCompatActivity(), AppListAdapter.AppItemClickListener, DownloadService.OnDownloadListener {
    internal val TAG: String = this::class.java.simpleName
    private lateinit var binding: ActivityAppListBinding
    private val TAG_DialogLoading = "TAG_DialogLoading"
    private val viewModelLogin by viewModels<LoginViewModel>()
    private val AppListModel by viewModels<AppListViewModel>()
    internal val adapter: AppListAdapter = AppListAdapter(this)
    private var skinAttribute = SkinAttribute()
    /**
     * Set in onResume and cleared in onPause; onAppInstall reads it so the installer screen is
     * only opened while this activity is in the foreground.
     */
    private var activityResume = false
    /**
     * Keeps the login-prompt dialog so a second one is not stacked on it and so a DISMISS_LOGIN
     * event can close it.
     */
    private var userCheckAction: ZallezoDialogAction? = null

    /**
     * Runs whatever result the login screen returns: it shows the loading layout and asks the
     * login view model for auth data again through getAuthData_2.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showDialog()
        viewModelLogin.getAuthData_2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //皮肤属性监听
        skinAttribute.init(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAppListBinding.inflate(layoutInflater)
        binding.headerView.setTaskToBack()
        setContentView(binding.root)
        supportActionBar?.hide()
        initView()
        // The saved bundle is passed down so a recreated activity can reuse the saved list instead
        // of fetching it again.
        initViewModelListener(savedInstanceState)
        initService()
    }

    private fun initService() {
        //确保Service已经初始化
        DownloadManager.setServiceInitListener(this)
    }

    private fun initView() {
        // With no item animator, the frequent per-item progress updates redraw rows without change
        // animations.
        binding.rvAppInfo.itemAnimator = null
        binding.rvAppInfo.adapter = adapter

        binding.rvAppInfo.addItemDecoration(initViewItemDecoration())
        binding.tvHint.setOnClickListener { startActivity(Intent(this, com.market.ui.search.SearchActivity::class.java)) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlerIntentUri(intent)
    }

    /**
     * Acts only when the intent carries a URI and DownloadManager reports a login. For example, a
     * URI whose host is details and whose query has id=com.example.app opens the details screen
     * for com.example.app with an empty display name. It is called from onNewIntent and again
     * after a token arrives, so a link that arrives before login is still handled.
     */
    private fun handlerIntentUri(intent: Intent?) {
        val intentData: Uri? = intent?.data
        Log.e(TAG, "handlerIntentUri $intentData ${DownloadManager.isLogin()}")
        if (intentData != null && DownloadManager.isLogin()) {
            val id: String? = intentData.getQueryParameter("id")
            if ("details" == intentData.host && !TextUtils.isEmpty(id)) {
                AppDetailsNewActivity.start(this, id!!, "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activityResume = true
        checkLogin()
    }

    override fun onPause() {
        super.onPause()
        activityResume = false
    }

    /**
     * There are three cases: with no cached auth or an empty token it starts login1; with a token
     * that DownloadManager does not treat as logged in it runs the two-step check; otherwise it
     * does nothing.
     */
    private fun checkLogin() {
        Log.e(TAG, "onCreateView: login ")
        //如果本地有 auth 则直接使用
        val authData = CacheDataManager.getInstance().authData
        if (authData == null || authData.authToken.isEmpty()) {
            viewModelLogin.login1(this)
        } else if (!DownloadManager.isLogin()) {
            // Both steps run on the main thread, 100 ms apart. The coroutine belongs to
            // lifecycleScope, so step 2 is skipped if the activity is destroyed during the delay.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    checkLoginStep1(this@AppListActivity)
                }
                delay(100)
                withContext(Dispatchers.Main) {
                    checkLoginStep2(this@AppListActivity)
                }
            }
        }
    }

    internal fun userCheckLoginShow() {
        Log.e(TAG, "userCheckLoginShow ${userCheckAction} ${userCheckAction?.isShowing}")
        // A new prompt is built only when none exists or the previous one is no longer showing.
        if (userCheckAction == null || userCheckAction?.isShowing == false) {
            Log.e(TAG, "userCheckLoginShow")
            ZallezoDialogCreate(this@AppListActivity).apply {
                smallSize()
                dialogParam(DialogParam(false, false, false, false))
                title(getString(R.string.tips))
                content(getString(R.string.user_check_tips_content))
                realButton(R.string.tips_login) {
                    //启动activity，带有google账号登录界面
                    val intent = Intent()
                    intent.action = "com.google.android.gms.auth.login.LOGIN"
                    activityLauncher.launch(intent)
                    it.dismiss()
                }
                // Cancelling also finishes the activity, so the list cannot be used without
                // logging in.
                ghostButton(R.string.tips_cancel) {
                    userCheckAction?.dismiss()
                    finish()
                }
                userCheckAction = applyData()
            }
        }
    }

    private fun initViewModelListener(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            viewModelLogin.exInfo
                .collect(exInfoCollector(this@AppListActivity))
        }

        //获取auth Token
        viewModelLogin.getAuthData().observe(this) {
            Log.e(TAG, "authData ==> $it")
            if (it?.authToken?.isNotEmpty() == true) {
                showDialog()
                // This array is the one written under "app_info" in onSaveInstanceState. Each
                // element is cast back to DownLoadUrlInfo and wrapped in a new
                // CopyOnWriteArrayList.
                val appInfoList: Array<Parcelable>? = savedInstanceState?.getParcelableArray("app_info")
                if (appInfoList.isNullOrEmpty()) {
                    AppListModel.getAppInfoList(it, this)
                } else {
                    AppListModel.appInfos.value = CopyOnWriteArrayList(appInfoList.map { it as DownLoadUrlInfo })
                }
                handlerIntentUri(intent)
            }
        }

        //获取AppInfo 列表 以AppInfo 唯一标识
        AppListModel.appInfos.observe(this) {
            // Partial lists are ignored until every requested package has an entry. For example,
            // with 5 packages, a 3-item emission returns early and a 5-item emission goes on.
            if (it.size < AppListModel.appPackages.size) {
                return@observe
            }
            // An empty package list is reported as an EXCEPTION whose retry action fetches the
            // list again with the current auth value.
            if (AppListModel.appPackages.size == 0) {
                AppListModel.exInfo.postValue(ExInfoBean(ExInfoBean.EXCEPTION, Runnable {
                    //如果 AppInfo 列表被清空，则重新获取谷歌相关AppInfo列表
                    showDialog()
                    AppListModel.getAppInfoList(viewModelLogin.getAuthData().value!!, this)
                }))
                return@observe
            }
            // The list is sorted in place, so the service and the adapter both receive the sorted
            // instance.
            if (it.size > 1) {
                it.sortWith(initViewModelListenerComparator())
            }
            DownloadManager.getDownloadService().setAppInfo(it)
            binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.setData(it)
            adapter.notifyDataSetChanged()
            // A new task is launched for every emission that passes the checks above.
            lifecycleScope.launch {
                initViewModelListenerTask(it, this@AppListActivity)
            }
        }

        AppListModel.exInfo.observe(this) {
            it?.let { showError(it) }
        }

    }

    /**
     * Dispatches on the bean's code: SHOW_DIALOG shows the loading layout, EXCEPTION shows the
     * retry tip and SHOW_LOGIN runs the same two-step, 100 ms pattern as checkLogin. DISMISS_LOGIN
     * closes the prompt and clears the reference so the next userCheckLoginShow builds a fresh
     * one.
     */
    internal fun handlerExInfoBean(bean: ExInfoBean?) {
        Log.e(TAG, "exceptionOperate: ExInfoBean = $bean")
        bean?.let {
            if (it.code == ExInfoBean.SHOW_DIALOG) {
                showDialog()
            } else if (it.code == ExInfoBean.EXCEPTION) {
                showError(bean)
            } else if (it.code == ExInfoBean.SHOW_LOGIN) {
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        handlerExInfoStep1(this@AppListActivity)
                    }
                    delay(100)
                    withContext(Dispatchers.Main) {
                        handlerExInfoStep2(this@AppListActivity)
                    }
                }
            } else if (it.code == ExInfoBean.DISMISS_LOGIN) {
                if (userCheckAction?.isShowing == true) {
                    userCheckAction?.dismiss()
                    userCheckAction = null
                }
            }
        }
    }

    /**
     * This swaps the main content for the inline loading layout; no dialog window is involved.
     */
    internal fun showDialog() {
        binding.main.visibility = View.GONE
        binding.clLoading.root.visibility = View.VISIBLE
    }

    internal fun dismissDialog() {
        binding.main.visibility = View.VISIBLE
        binding.clLoading.root.visibility = View.GONE
    }

    private fun showError(it: ExInfoBean) {
        // Codes of zero or below are ignored. A positive code shows the tip and focuses its
        // button. A click runs the bean's action and hides the tip. The loading layout is hidden
        // so the tip is visible.
        if (it.code > 0) {
            Log.e(TAG, "downloadViewManager: exceptionInfo code = ${it.code} ,flag = ${it.flag}")
            val run = it.run
            binding.layoutDetailsTip.clRootTip.visibility = View.VISIBLE
            binding.layoutDetailsTip.flUpdate.requestFocus()
            binding.layoutDetailsTip.flUpdate.setOnClickListener {
                run?.run()
                binding.layoutDetailsTip.clRootTip.visibility = View.GONE
            }
            dismissDialog()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The activity is rebuilt on every configuration change, and the list survives through
        // onSaveInstanceState.
        recreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val appInfos = AppListModel.appInfos.value
        // toTypedArray copies the elements into a new array, so the clear() in onDestroy, which
        // runs later, does not empty the saved state.
        outState.putParcelableArray("app_info", appInfos?.toTypedArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity so the service stops calling back into it after destruction.
        DownloadManager.getDownloadService().removeDownloadListener(this)
        AppListModel.appInfos.value?.clear()
        viewModelLogin.onDestroy(this)
        skinAttribute.onDestroy()
    }

    override fun onItemClick(data: DownLoadUrlInfo) {
        AppDetailsNewActivity.start(this, data.app.packageName, data.app.displayName)
    }

    /**
     * Installed apps are launched. A Completed download goes to the installer, and any other state
     * starts a download.
     */
    override fun onItemStartDownload(data: DownLoadUrlInfo, state: DownloadState?) {
        if (PackageUtil.isInstalled(this, data.app.packageName)) {
            PackageUtil.launchAPP(this, data.app.packageName)
        } else if (DownloadState.Completed == state) {
            var downloadFiles = DownloadManager.getDownloadService().getDownloadFiles(data.app.packageName)
            if (downloadFiles == null) {
                //如果文件列表为空则获取目录下的文件
                val appDownloadDir = PathUtil.getAppDownloadDir(this, data.app.packageName, data.app.versionCode)
                if (appDownloadDir.exists()) {
                    downloadFiles = appDownloadDir.listFiles()?.toList()
                }
            }
            if (downloadFiles == null) {
                Toast.makeText(this, "安装打开失败", Toast.LENGTH_SHORT).show()
                return
            }
            InstallActivity.startApp(this, data.app, downloadFiles)
        } else {
            // The adapter is marked first, so the row shows the downloading state before the
            // service reports progress.
            adapter.startDownload(data.app.packageName)
            DownloadManager.getDownloadService().startDownloadApk(data)
        }
    }

    override fun onItemStopDownload(app: DownLoadUrlInfo) {
        DownloadManager.getDownloadService().stopDownloadApk(app.app.packageName)
        adapter.stopDownload(app.app.packageName)
    }

    override fun onDownloadProcess(process: DownLoadProgressBean) {
        // Progress events always mean Downloading; onDownloadStata passes a null progress for
        // plain state changes.
        adapter.setAppDownloadStataAndProcess(process.packageName, DownloadState.Downloading, process.percentage)
    }

    override fun onDownloadStata(packageName: String, state: DownloadState) {
        adapter.setAppDownloadStataAndProcess(packageName, state, null)
    }

    override fun onAppInstallState(packageName: String, state: InstallState, unInstall: Boolean) {
        // A successful uninstall resets the row. A failed install resets the row and deletes the
        // stored package info so the next tap downloads again. Other install states are shown on
        // the row, and failed uninstalls are ignored.
        if (unInstall) {
            if (state == InstallState.SUCCESS) {
                adapter.resetAppState(packageName)
            }
        } else {
            if (state == InstallState.FAILURE) {
                adapter.resetAppState(packageName)
                //下载数据重置删除数据
                DownloadManager.getDownloadService().deletePackageInfo(packageName)
            } else {
                adapter.setAppItemInstallState(packageName, state)
            }
        }
    }

    override fun onAppInstall(app: App, files: List<File>) {
        // Install requests are dropped when the activity is paused or the cached token is empty.
        if (activityResume && viewModelLogin.getAuthData().value?.authToken?.isNotEmpty() == true) {
            InstallActivity.startApp(this, app, files)
        }
    }

}
