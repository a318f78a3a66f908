/*
 * Shows one app's details page for the package name passed in the fragment arguments, and drives
 * its download, install, open and uninstall buttons. onCreateView wires the click handlers and
 * observers, then starts a login when no cached token exists. When the login view model publishes
 * auth data with a token, the details view model loads the app, and the appDetails observer fills
 * the page and sets up the install buttons. Download status and progress, install and uninstall
 * callbacks from StatusNotificationsManager, and a package-removed receiver all toggle the same
 * download layouts. Auth data, pending download files and dialog flags go into saved state so a
 * recreated fragment can resume downloads.
 */
package com.market.ui.details

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.data.models.File
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.market.BaseFragment
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.databinding.FragmentAppDetailsMainBinding
import com.market.entity.ExInfoBean
import com.market.manager.CacheDataManager
import com.market.manager.StatusNotificationsManager
import com.market.ui.dialog.LoadingDialog
import com.market.ui.dialog.UserCheckDialog
import com.market.ui.home.LoginViewModel
import com.market.util.PackageUtil
import com.market.util.UninstallStatusBroadcastReceiver
import com.market.util.createTaskManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import java.lang.reflect.Type

class AppDetailsFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView before the install callbacks that read binding are removed, in that
     * same method.
     */
    private var _binding: FragmentAppDetailsMainBinding? = null

    // This property is only valid between onCreateView and
// onDestroyView.
    private val binding get() = _binding!!
    companion object {
        /**
         * newInstance puts no arguments on the fragment; the caller must add the package name
         * under appPackageNameKey.
         */
        fun newInstance() = AppDetailsFragment()
        const val appPackageNameKey = "appPackageName"
    }

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive a
     * view recreation, which is why appDetails can already hold a value when a new view is built.
     */
    private val viewModel: AppDetailsViewModel by viewModels()
    private val viewModelLogin: LoginViewModel by viewModels()

    /**
     * Keys returned when callbacks are added to StatusNotificationsManager; onDestroyView hands
     * them back to remove exactly those callbacks. They stay empty until appStatusCallBack runs.
     */
    var installStatusCallBackKey = ""
    var unInstallStatusCallBackKey = ""
    /**
     * Non-null from appStatusCallBack until onDestroyView; the authData observer reads null here
     * as "callbacks not yet registered for this view".
     */
    var receiver: UninstallStatusBroadcastReceiver? = null
    var packName = "";
    val TAG = AppDetailsFragment::class.java.simpleName
    /**
     * Each fragment instance keeps its own dialog objects and reuses them for every show and
     * dismiss; the tag strings serve both as fragment tags and as saved-state keys.
     */
    var loadingDialog = LoadingDialog()
    val TAG_DialogUserCheck = "TAG_DialogUserCheck"
    val TAG_DialogLoading = "TAG_DialogLoading"
    val userCheckDialog = UserCheckDialog()
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // If the argument is missing, toString on the null String gives the text "null", and that
        // becomes packName.
        packName = arguments?.getString(appPackageNameKey).toString()
        Log.i(TAG, "onCreateView: packName = $packName")

        _binding = FragmentAppDetailsMainBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The content stays hidden until the appDetails observer has data to show, so a half-empty
        // page is never displayed.
        binding.scrollView.visibility = View.GONE
        binding.scrollView.isFocusable = false
        binding.layoutDetailsAppDownload.layoutOpen.setOnClickListener {
            // Opens the application
            activity?.let { it1 ->
                PackageUtil.launchAPP(it1, packName)
            }
        }
        // The uninstall call runs in the fragment's lifecycleScope, so it is tied to the
        // fragment's lifecycle rather than the view's.
        binding.layoutDetailsAppDownload.layoutUnload.setOnClickListener {
            // Uninstalls the application
            activity?.let { it1 ->
                lifecycleScope.launch {
                    PackageUtil.uninstallApp(it1, packName)
                }
            }
        }
        //处理对话框
        if (savedInstanceState != null) {
            // After recreation the framework restores dialog fragments by tag, but the
            // loadingDialog and userCheckDialog fields are new objects unrelated to them. The
            // restored copies are therefore found and dismissed. Each one is searched in the
            // manager it was shown from: the loading dialog in childFragmentManager, the user
            // check dialog in the activity's manager.
            val isShowDialog = savedInstanceState.getBoolean(TAG_DialogLoading, false)
            if (isShowDialog) {
                val find = childFragmentManager.findFragmentByTag(TAG_DialogLoading);
                if (find != null)  {
                    Log.e(TAG,"onCreateView: dismiss loading dialog")
                    (find as DialogFragment).dismiss()
                }
            }
            val isShowDialog1 = savedInstanceState.getBoolean(TAG_DialogUserCheck, false)
            if (isShowDialog1) {
                val find = requireActivity().supportFragmentManager.findFragmentByTag(TAG_DialogUserCheck);
                if (find != null) {
                    Log.e(TAG,"onCreateView: dismiss userCheck dialog")
                    (find as DialogFragment).dismiss()
                }
            }
        }

        // The result code and data are ignored. Whenever the launched screen returns, the loading
        // dialog shows and getAuthData_2 is asked for auth data, which then arrives through the
        // authData observer below.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            //点击对话框的确认
            showDialog(loadingDialog, TAG_DialogLoading)
            activity?.let {
                viewModelLogin.getAuthData_2()
            }
        }

        // Confirming starts an activity by action string through the launcher above. Cancelling
        // finishes the whole host activity, not just this page.
        userCheckDialog.setConfirm {
            val intent = Intent()
            intent.action = "com.google.android.gms.auth.login.LOGIN"
            launcher.launch(intent) //跳转到新Activity，结果由前一个函数处理
        }
        userCheckDialog.setCancel {
            activity?.finish()
        }

        //根据id加载数据
        showAppInfo()
        //处理APP安装逻辑
        downloadViewManager(binding, viewModel)
        exceptionOperate()

        //监听authData
        viewModelLogin.authData.observe(viewLifecycleOwner) {
            Log.e(TAG, "onCreateView: set authData")
            showDialog(loadingDialog, TAG_DialogLoading)
            if (packName != null && it != null) {
                if (it.authToken.isNotEmpty()) {
                    // Details load only while the view model holds no details yet, and the install
                    // and uninstall callbacks are registered once per view. A later authData
                    // emission does neither again.
                    if (viewModel.appDetails.value == null) {
                        activity?.let {
                            viewModel.loadAppDetails(packName, it)
                        }
                        //注册广播，监听应用是否安装成功
                        appStatusCallBack()
                    } else if (receiver == null) {
                        appStatusCallBack()
                    }
                }
            }
        }

        Log.e(TAG, "onCreateVie w: login ")
        // A login is started only when the cache holds no auth data or holds an empty token;
        // otherwise no login call is made here.
        if (CacheDataManager.getInstance().authData == null ||
            CacheDataManager.getInstance().authData.authToken.isEmpty()
        ) {
            Log.e(TAG, "onCreateView: login exe")
            activity?.let {
                viewModelLogin.login1(it)
            }
        }

        // New download URL info means any download already running for this package must be
        // restarted. Tasks are matched by extraInfo equal to packName. Example: with two matching
        // tasks, one Downloading and one Paused, only the first is stopped, needDownload becomes
        // true, and after the loop the cached URLs are cleared and downloadAPK runs once. If no
        // matching task is Downloading, nothing is cleared or restarted.
        viewModel.downloadInitUrlInfo.observe(viewLifecycleOwner) {
            var needDownload = false
            //这时候再检查本地下载缓存是否有本包名的数据，有就删除
            Log.d(
                TAG,
                "downloadInitUrl: STOP downUrls size = ${
                    CacheDataManager.getInstance().getDownUrlsFromPackageName(packName).size
                }"
            )
            //异步查询数据库里面本包名正在下载的任务，如果有就停止并重新下载
            //获取数据库队列所有任务，
            val obtain =
                RxDownloadRecorder.getAllTask()
                    .observeOn(AndroidSchedulers.mainThread())
            obtain.subscribe {
                //等到数据库有数据
                Log.d(TAG, "downloadInitUrl: getAllTaskWithStatus = ${it.size}")
                for (itTask in it) {
                    if (packName.equals(itTask.task.extraInfo)) {
                        val task = createTaskManager(itTask.task)
                        Log.d(TAG, "downloadInitUrl: Status1 = ${itTask.task.extraInfo}")
                        Log.d(TAG, "downloadInitUrl: Status3 = ${task.currentStatus()}")
                        Log.d(TAG, "downloadInitUrl: Status2 = ${itTask.status}")
                        if (task.currentStatus() is Downloading) {
                            //如果存在
                            needDownload = true
                            task.stop()
                            Log.d(TAG, "downloadInitUrl: STOP downUrls = $itTask")
                        }
                    }
                }
                if (needDownload) {
                    CacheDataManager.getInstance().clearDownUrls(packName)
                    context?.let { it1 -> viewModel.downloadAPK(it1) }
                }
            }
        }
        return root
    }

    /**
     * Collects login exception beans on the view lifecycle scope, so collection ends when the view
     * is destroyed. Null beans are skipped, and codes that no branch names are ignored.
     */
    private fun exceptionOperate() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLogin.exInfo.collect {
                Log.e(TAG, "exceptionOperate: ExInfoBean = $it")
                it ?: return@collect
                when (it.code) {
                    //显示加载框
                    ExInfoBean.SHOW_DIALOG -> {
                        showDialog(loadingDialog, TAG_DialogLoading)
                    }
                    //显示错误提示
                    ExInfoBean.EXCEPTION -> {
                        showError(it)
                    }
                    //显示用户验证对话框
                    ExInfoBean.SHOW_LOGIN -> {
                        // The user check dialog goes into the activity's fragment manager, which
                        // is where onCreateView looks for it after recreation. The loading dialog
                        // is shown as well.
                        showDialog(loadingDialog, TAG_DialogLoading)
                        activity?.let {
                            userCheckDialog.show(
                                it.supportFragmentManager,
                                TAG_DialogUserCheck
                            )
                        }
                    }
                    //关闭用户验证对话框
                    ExInfoBean.DISMISS_LOGIN -> {
                        // Dismisses only while the dialog is attached to a fragment manager and in
                        // dialog mode, so a dialog that was never shown is left alone.
                        if (userCheckDialog.fragmentManager != null && userCheckDialog.showsDialog) {
                            userCheckDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册安装、卸载状态回调，并监听应用卸载广播
     */
    private fun appStatusCallBack() {
        // The lambda's packName parameter shadows the field, and this.packName is the page's own
        // package. An empty package name with FAILURE resets the buttons to the download state on
        // every open details page, whatever app it shows. Otherwise only events for this page's
        // package change the layout.
        installStatusCallBackKey =
            StatusNotificationsManager.getInstance().addInstallCallBack { packName, installState ->
                Log.e(TAG, "onCreateView: installState = $installState,packName = ${packName}")
                if ("".equals(packName) && installState == InstallState.FAILURE) {
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                        View.VISIBLE
                    binding.layoutDetailsAppDownload.tvInstalling.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clAppOperate.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                } else if (packName == this.packName) {
                    // START hides every button group and shows the disabled installing label,
                    // SUCCESS shows the open/uninstall group, FAILURE returns to the download
                    // button, and any other state changes nothing.
                    when (installState) {
                        InstallState.START -> {
                            binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                                View.GONE
                            binding.layoutDetailsAppDownload.tvInstalling.visibility =
                                View.VISIBLE
                            binding.layoutDetailsAppDownload.tvInstalling.setEnabled(false)
                            binding.layoutDetailsAppDownload.clAppOperate.visibility =
                                View.GONE
                            binding.layoutDetailsAppDownload.clProgressbar.visibility =
                                View.GONE
                        }
                        InstallState.SUCCESS -> {
                            binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                                View.GONE
                            binding.layoutDetailsAppDownload.tvInstalling.visibility = View.GONE
                            binding.layoutDetailsAppDownload.clAppOperate.visibility =
                                View.VISIBLE
                            binding.layoutDetailsAppDownload.clProgressbar.visibility =
                                View.GONE
                        }
                        InstallState.FAILURE -> {
                            binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                                View.VISIBLE
                            binding.layoutDetailsAppDownload.tvInstalling.visibility = View.GONE
                            binding.layoutDetailsAppDownload.clAppOperate.visibility = View.GONE
                            binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
        // The state argument is not used; the installed state is queried again instead. A callback
        // for an app that is still installed leaves the UI unchanged, and if there is no activity,
        // installed counts as false.
        unInstallStatusCallBackKey =
            StatusNotificationsManager.getInstance().addUnInstallCallBack { packName, installState ->
                if (this.packName == packName) {
                    val installed =
                        activity?.let { PackageUtil.isInstalled(it, this.packName) } ?: false
                    Log.e(TAG,"onCreateView: isInstall = $installed")
                    if (!installed) {
                        //卸载
                        //更改UI为安装状态
                        binding.layoutDetailsAppDownload.tvStartDownload.setText(
                            requireActivity().getString(
                                R.string.details_download
                            )
                        )
                        binding.layoutDetailsAppDownload.layoutStartDownload.visibility =
                            View.VISIBLE
                        binding.layoutDetailsAppDownload.tvInstalling.visibility = View.GONE
                        binding.layoutDetailsAppDownload.clAppOperate.visibility = View.GONE
                        binding.layoutDetailsAppDownload.clProgressbar.visibility = View.GONE
                    }
                }
            }
        //开始监听
        var intentFilter = IntentFilter("android.intent.action.PACKAGE_REMOVED")
        intentFilter.addDataScheme("package")
        // onDestroyView unregisters the receiver kept in this field and then resets it to null.
        receiver = UninstallStatusBroadcastReceiver()
        activity?.registerReceiver(receiver, intentFilter);
    }

    /**
     * Sets up the contact section toggle and the more button, then observes appDetails and fills
     * the page from each non-null value.
     */
    private fun showAppInfo() {
        binding.layoutDetailsContactInfo.ivContactInfoArrow.setOnClickListener {
            // The arrow turns to 180 degrees while the contact section is collapsed and back to 0
            // degrees while it is expanded.
            if (binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility == View.VISIBLE) {
                binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility =
                    View.GONE
                binding.layoutDetailsContactInfo.ivContactInfoArrow.rotation = 180F
            } else {
                binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility =
                    View.VISIBLE
                binding.layoutDetailsContactInfo.ivContactInfoArrow.rotation = 0F
            }
        }

        binding.layoutDetailsAppDependencies.ivMore.visibility = View.VISIBLE
        binding.layoutDetailsAppDependencies.ivMore.setOnClickListener {
            // The more page receives the current appDetails, which is null if nothing has loaded
            // yet, plus this class's TAG as fragmentState. It is added over R.id.container with a
            // back-stack entry, so Back returns to this page.
            val newInstance = AppDetailsMoreFragment.newInstance()
            newInstance.arguments = Bundle()
            newInstance.arguments?.putParcelable(
                "appDetails",
                viewModel.appDetails.value
            )
            newInstance.arguments?.putString(
                "fragmentState",
                TAG
            )
            //加入碎片管理器，并指定标签
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(R.id.container, newInstance)
                .addToBackStack(TAG)
                .commit()
        }
        viewModel.appDetails.observe(viewLifecycleOwner) { app ->
            app ?: return@observe
            // The loaded app is stored in CacheDataManager before the page is drawn, so other code
            // reading the cache sees the app that is on screen.
            CacheDataManager.getInstance().setApp(app)
            binding.scrollView.visibility = View.VISIBLE
            val contains: ArrayList<String> = ArrayList()
            if (app.isFree) {
                contains.add(getString(R.string.details_free))
            } else {
                contains.add(getString(R.string.details_paid))
            }
            if (app.containsAds) {
                contains.add(getString(R.string.details_contains_ads))
            } else {
                contains.add(getString(R.string.details_no_ads))
            }

            // The reviews label is abbreviatedLabel, then a space, then the localized reviews
            // word.
            binding.layoutDetailsAppDescription.tvReviewsNum.text =
                app.rating.abbreviatedLabel + " " + getString(R.string.details_reviews)
            binding.layoutDetailsAppDescription.tvRating.text = app.labeledRating
            binding.layoutDetailsAppDescription.tvUpdatedTime.text = app.updatedOn
            binding.layoutDetailsAppDescription.tvRated.text = app.contentRating.title
            Glide.with(this).load(app.contentRating.artwork.url)
                .into(binding.layoutDetailsAppDescription.ivRated)

            //图片轮播
            binding.rvScreenshot.adapter =
                context?.let {
                    val screenshotAdapter = ScreenshotAdapter(it, app.screenshots)
                    screenshotAdapter
                }
            //刷新ui
            binding.rvScreenshot.adapter?.notifyDataSetChanged()
            binding.rvScreenshot.isFocusable = false

            binding.layoutDetailsAppDependencies.tvContent.text =
                getString(R.string.details_about_this_app)
            binding.layoutDetailsAppDependencies.tvContent.text =
                HtmlCompat.fromHtml(
                    app.shortDescription,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )

            // Each contact row appears only when its field is non-empty; the privacy policy row is
            // always hidden.
            if (app.developerWebsite.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutWebsite.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvWebsiteContent.text = app.developerWebsite
            } else {
                binding.layoutDetailsContactInfo.layoutWebsite.visibility = View.GONE
            }
            if (app.developerAddress.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutAddress.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvAddressContent.text = app.developerAddress
            } else {
                binding.layoutDetailsContactInfo.layoutAddress.visibility = View.GONE
            }
            if (app.developerEmail.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutEmail.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvEmailContent.text = app.developerEmail
            } else {
                binding.layoutDetailsContactInfo.layoutEmail.visibility = View.GONE
            }
            binding.layoutDetailsContactInfo.layoutPrivacyPolicy.visibility = View.GONE
            //检测APP安装状态，设置下载或者打开卸载按钮
            activity?.let {
                // The binding is passed in so the view model can choose between the download
                // button and the open/uninstall group from the device's install state.
                viewModel.checkAndSetupInstall(
                    it,
                    binding
                )
            }
            // Closes the loading dialog that the authData observer opened, now that the page is
            // filled.
            dismissDialog(loadingDialog)
        }
    }

    /**
     * Clicking the start button begins a download, while clicking the progress area calls action.
     * Status and progress LiveData update the layout, and download exception beans go to
     * showError.
     */
    fun downloadViewManager(
        binding: FragmentAppDetailsMainBinding,
        viewModelAppDetails: AppDetailsViewModel
    ) {
        binding.layoutDetailsAppDownload.layoutStartDownload.setOnClickListener {
            context?.let { it1 -> viewModelAppDetails.downloadAPK(it1) }
        }
        binding.layoutDetailsAppDownload.clProgressbar.setOnClickListener {
            context?.let { it1 -> viewModelAppDetails.action(it1) }
        }

        //根据下载状态显示下载界面ui
        viewModelAppDetails.downloadStatus.observe(viewLifecycleOwner) {
            Log.e(TAG, "downloadViewManager Status: ${viewModelAppDetails.downloadStatus.value}")
            // Normal, Completed, Deleted, UNKnown and null leave the layout as it is; those
            // buttons are set by the install callbacks and checkAndSetupInstall.
            when (viewModelAppDetails.downloadStatus.value) {
                //待命状态，和重置状态，和其他状态
                DownloadState.Normal,
                DownloadState.Completed,
                DownloadState.Deleted,
                DownloadState.UNKnown,
                null -> {
                    //不做处理
                }
                // Pending shows progressbar1 in place of progressbar. The Started, Downloading,
                // Paused and Failed states show progressbar, and all of these hide the start
                // button.
                DownloadState.Pending -> {
                    //要点击暂停状态
                    binding.layoutDetailsAppDownload.progressbar.visibility = View.GONE
                    binding.layoutDetailsAppDownload.progressbar1.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                }
                DownloadState.Started -> {
                    binding.layoutDetailsAppDownload.progressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.progressbar1.visibility = View.GONE
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                }
                DownloadState.Downloading -> {
                    //下载中，要点击暂停，或者界面显示暂停图标
                    binding.layoutDetailsAppDownload.progressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.progressbar1.visibility = View.GONE
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                    // Downloading shows the pause icon, while Paused and Failed show the download
                    // icon, so the icon reflects what a click on the progress area is expected to
                    // do.
                    binding.layoutDetailsAppDownload.ivDownload.setImageResource(R.drawable.ic_app_pause)
                }
                DownloadState.Paused -> {
                    //要点击继续状态
                    binding.layoutDetailsAppDownload.progressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.progressbar1.visibility = View.GONE
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.ivDownload.setImageResource(R.drawable.ic_app_download)
                }
                DownloadState.Failed -> {
                    //点击重连状态，界面显示下载图标
                    binding.layoutDetailsAppDownload.progressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.progressbar1.visibility = View.GONE
                    binding.layoutDetailsAppDownload.layoutStartDownload.visibility = View.GONE
                    binding.layoutDetailsAppDownload.clProgressbar.visibility = View.VISIBLE
                    binding.layoutDetailsAppDownload.ivDownload.setImageResource(R.drawable.ic_app_download)
                }
            }
        }
        //设置进度条进度
        viewModelAppDetails.downLoadProgress.observe(viewLifecycleOwner) {
            // With the maximum fixed at 100, percentage maps straight onto the bar; for example,
            // 37 fills 37 of 100.
            binding.layoutDetailsAppDownload.progressbar.max = 100
            binding.layoutDetailsAppDownload.progressbar.progress = it.percentage
        }
        //收集下载异常信息并显示
        viewLifecycleOwner.lifecycleScope.launch {
            // Every download exception bean is passed on, and showError drops those with a code of
            // 0 or below.
            viewModelAppDetails.exInfo.collect {
                Log.e(TAG, "downloadViewManager ExInfoBean = $it")
                showError(it)
            }
        }
    }

    /**
     * Only beans with a positive code open the tip panel and dismiss the loading dialog. Each call
     * replaces the update button's listener, so only the latest bean's Runnable runs; that click
     * runs it, if there is one, then hides the panel. Focus moves to the update button.
     */
    fun showError(it: ExInfoBean) {
        if (it.code > 0) {
            Log.e(TAG, "downloadViewManager: exceptionInfo code = ${it.code} ,flag = ${it.flag}")
            val run = it.run
            binding.layoutDetailsTip.clRootTip.visibility = View.VISIBLE
            binding.layoutDetailsTip.flUpdate.requestFocus()
            binding.layoutDetailsTip.flUpdate.setOnClickListener {
                run?.run()
                binding.layoutDetailsTip.clRootTip.visibility = View.GONE
            }
            dismissDialog(loadingDialog)
        }
    }

    /**
     * The auth data is saved as separate email and token strings. Download files are saved as Gson
     * JSON; a null list is written as the JSON text null, which fromJson turns back into null on
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e(
            TAG,
            "onSaveInstanceState: email = ${viewModelLogin.authData.value?.email}"
        )
        outState.putString("email", viewModelLogin.authData.value?.email)
        outState.putString("authToken", viewModelLogin.authData.value?.authToken)

        val downloadFiles = viewModel.downloadUrlInfo.value
        val downloadFilesJson = Gson().toJson(downloadFiles)
        outState.putString("downloadUrlInfo", downloadFilesJson)

        // onCreateView reads these flags after recreation to decide whether to look for a restored
        // dialog to dismiss.
        outState.putBoolean(TAG_DialogLoading, loadingDialog.showsDialog)
        outState.putBoolean(TAG_DialogUserCheck, userCheckDialog.showsDialog)
    }

    /**
     * Runs after onCreateView, so the cached-auth check there saw the cache before this restore.
     * Auth data is cached only when both email and token were saved, and saved download files are
     * passed back to startDownload.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            val email = savedInstanceState.getString("email")
            val authToken = savedInstanceState.getString("authToken")
            Log.e(TAG, "onViewStateRestored: email = $email")
            if (email != null && authToken != null) {
                CacheDataManager.getInstance().authData = AuthData(email, authToken)
            }
            //把string转为downUrls，在赋值给downUrls
            val downloadFilesJson = savedInstanceState.getString("downloadUrlInfo", "")
            // The TypeToken subclass keeps the List<File> element type, which a plain class
            // literal would lose to erasure, so Gson builds File objects.
            val type: Type = object : TypeToken<List<File>>() {}.type
            val downUrls = Gson().fromJson<List<File>>(downloadFilesJson, type)
            if (downUrls != null) {
                requireActivity().also { currentActivity ->
                    viewModel.startDownload(currentActivity, downUrls, false)
                }
            }
        }
    }

    //语言监听，重新加载APP数据
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val changeLocale = CacheDataManager.getInstance().isChangeLocaleAndUpdate(newConfig)
        if (changeLocale) {
            viewModel._appDetails.postValue(viewModel.appDetails.value)
        }
    }

    /**
     * show dialog when dialog is hide
     */
    fun showDialog(dialog: DialogFragment, tag: String = "") {
        if (!isShowDialog(loadingDialog)) {
            Log.d(TAG, "showDialog: loadingDialog!!.show")
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * dismiss dialog when dialog is show
     */
    private fun dismissDialog(dialog: DialogFragment) {
        if (isShowDialog(loadingDialog)) {
            Log.d(TAG, "dismissDialog: loadingDialog!!.dismiss")
            if (dialog.fragmentManager == null) {
                Log.d(TAG, "dismissDialog: fragmentManager == null")
                showDialog(dialog)
                dialog.dismiss()
            } else {
                dialog.dismiss()
            }
        }
    }

    //判断dialog是否显示
    fun isShowDialog(dialog: DialogFragment): Boolean {
        Log.d(TAG, "isShowDialog: is show = ${dialog.showsDialog}")
        Log.d(TAG, "isShowDialog: fragmentManager = ${dialog.fragmentManager}")
        return !(dialog.fragmentManager == null || !dialog.showsDialog)
    }

    /**
     * Callbacks are removed by the keys saved in appStatusCallBack. The receiver is unregistered
     * only while an activity exists, and then cleared, so the next view's authData observer
     * registers everything again. The login view model is told about teardown last.
     */
    override fun onDestroyView() {
        _binding = null;
        //取消注册回调
        StatusNotificationsManager.getInstance().removeInstallCallBack(installStatusCallBackKey)
        StatusNotificationsManager.getInstance().removeUnInstallCallBack(unInstallStatusCallBackKey)
        activity?.let {
                receiver?.let { it1 -> it.unregisterReceiver(it1) }
        }
        receiver = null
        activity?.let { viewModelLogin.onDestroy(it) }
        super.onDestroyView()
    }
}
