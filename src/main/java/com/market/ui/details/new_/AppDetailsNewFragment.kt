/*
 * Shows one app's details, with the package name taken from the fragment arguments, and drives a
 * single download, install or open control from download service events. onCreateView shows a
 * loading dialog, sets up the view model observers, passes itself to DownloadManager and only then
 * requests the app info; the appInfo observer fills the page and dismisses the dialog. Progress
 * and state callbacks, install callbacks and onResume all end in setAppState or onAppInstallState.
 * Those two share the downloadState and downloadProcess fields and choose which of the button,
 * spinner and progress view is visible. Clicks read the same fields to launch, install, start,
 * stop or resume a download.
 */
package com.market.ui.details.new_

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.market.BaseFragment
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.constant.SpecialApplicationConstant
import com.market.databinding.FragmentAppDetailsMainNewBinding
import com.market.entity.DownLoadProgressBean
import com.market.entity.ExInfoBean
import com.market.manager.DownloadManager
import com.market.service.DownloadService
import com.market.ui.InstallActivity
import com.market.ui.details.AppDetailsMoreFragment
import com.market.ui.details.ScreenshotAdapter
import com.market.ui.dialog.LoadingDialog
import com.market.util.PackageUtil
import com.market.util.PathUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives DownloadService listener callbacks and handles clicks on both btnDownload and
 * downloadProgress, telling them apart by view id in onClick.
 */
class AppDetailsNewFragment : BaseFragment(), DownloadService.OnDownloadListener,
    View.OnClickListener {

    companion object {
        const val TAG = "AppDetailsNewFragment"
        const val appPackageNameKey = "appPackageName"
        const val AppNameKey = "AppName"

        fun newInstance() = AppDetailsNewFragment()
        const val TAG_DialogLoading = "TAG_DialogLoading"
    }

    /**
     * One dialog instance per fragment instance. It is shown while the app info loads and
     * dismissed by setAppInfo or by showError.
     */
    private val loadingDialog = LoadingDialog()
    /**
     * Set once in onCreateView. Callbacks compare their package name against it to ignore events
     * for other apps.
     */
    var packageName: String = ""
    private val viewModel: AppDetailsNewViewModel by viewModels()
    private var binding: FragmentAppDetailsMainNewBinding? = null
    /**
     * Last state passed to setAppState. onClick reads it to choose between installing, stopping
     * and resuming, and onDownloadProcess reads it to drop progress after completion.
     */
    private var downloadState: DownloadState = DownloadState.Normal
    /**
     * Percentage shown in downloadProgress. setAppState and the else branch of onAppInstallState
     * are the only writers.
     */
    private var downloadProcess: Int = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        packageName = arguments?.getString(appPackageNameKey).toString()

        Log.i(TAG, "onCreateView: packageName = $packageName")

        // After recreation the restored copy of the loading dialog is found by tag and dismissed.
        // This fragment holds a fresh LoadingDialog and shows that one below, so keeping the
        // restored copy would leave two spinners.
        if (savedInstanceState?.getBoolean(TAG_DialogLoading) == true) {
            val existingDialog =
                childFragmentManager.findFragmentByTag(TAG_DialogLoading)
            if (existingDialog != null) {
                Log.e(TAG, "onCreateView: dismiss loading dialog")
                (existingDialog as DialogFragment).dismiss()
            }
        }

        val newBinding = FragmentAppDetailsMainNewBinding.inflate(inflater, container, false)
        initView(newBinding)

        // The field is set only after initView, which takes the new binding as a parameter instead
        // of reading this field.
        binding = newBinding

        // The order matters: the dialog is up before the request, and the observers are registered
        // before getAppInfo, so the result always reaches the UI.
        showDialog(loadingDialog, TAG_DialogLoading)
        initViewModelListener()
        initService()
        viewModel.getAppInfo(requireContext(), packageName)
        return binding?.root
    }

    private fun initView(binding: FragmentAppDetailsMainNewBinding) {
        // The arrow toggles the contact details. Its rotation is 180 while they are collapsed and
        // 0 while they are expanded.
        binding.layoutDetailsContactInfo.ivContactInfoArrow.setOnClickListener {
            if (binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility == View.VISIBLE) {
                binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility =
                    View.GONE
                binding.layoutDetailsContactInfo.ivContactInfoArrow.rotation = 180f
            } else {
                binding.layoutDetailsContactInfo.layoutContactInfoContent.visibility =
                    View.VISIBLE
                binding.layoutDetailsContactInfo.ivContactInfoArrow.rotation = 0f
            }
        }

        binding.layoutDetailsAppDependencies.ivMore.visibility = View.VISIBLE
        // Pushes AppDetailsMoreFragment onto the activity's R.id.container and back stack. It
        // passes the loaded App, which is null if this is tapped before the info arrives.
        binding.layoutDetailsAppDependencies.ivMore.setOnClickListener {
            val detailsMoreFragment = AppDetailsMoreFragment.newInstance()
            detailsMoreFragment.arguments = Bundle()
            detailsMoreFragment.arguments?.apply {
                putParcelable("appDetails", viewModel.appInfo.value?.app)
            }
            detailsMoreFragment.arguments?.apply {
                putString("fragmentState", TAG)
            }
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, detailsMoreFragment)
                .addToBackStack(TAG)
                .commit()
        }

        // The content stays hidden until setAppInfo makes it visible, so an empty page never shows
        // under the loading dialog.
        binding.scrollView.visibility = View.GONE

        binding.btnDownload.setOnClickListener(this@AppDetailsNewFragment)

        binding.downloadProgress.setOnClickListener(this@AppDetailsNewFragment)
    }

    override fun onResume() {
        super.onResume()

        // Reads the state again from the service each time the fragment resumes, so changes made
        // while it was in the background are shown.
        val downloadState = DownloadManager.getDownloadService().getDownloadState(packageName)
        val process = DownloadManager.getDownloadService().getDownloadProcess(packageName)
        Log.e(TAG, "onResume $packageName $downloadState $process")
        // A Completed download for which appIsInstall returns true shows the Install button
        // through the START branch. Every other case goes through setAppState with the service's
        // state and progress.
        if (downloadState == DownloadState.Completed && DownloadManager.getDownloadService()
                .appIsInstall(packageName)
        ) {
            onAppInstallState(packageName, InstallState.START, false)
        } else {
            setAppState(downloadState, process)
        }

    }

    private fun initService() {
        DownloadManager.setServiceInitListener(this)
    }

    private fun initViewModelListener() {
        // Each App emission sets the title, fills the page and starts a background progress
        // lookup. The lookup keys its progress by the App's package name and version code, but
        // reads the state by this fragment's packageName.
        viewModel.appInfo.observe(viewLifecycleOwner) {
            binding?.headerView?.setTitle(it.app.displayName)

            GlobalScope.launch {
                val process = DownloadManager.getDownloadService()
                    .getDownloadProgress(
                        it.app.packageName, it.app.versionCode
                    )
                Log.e(
                    TAG,
                    "info init packagerName:${it.app.packageName} , process:${process}"
                )
                withContext(Dispatchers.Main) {
                    if (view == null || !isAdded) return@withContext
                    val downloadState =
                        DownloadManager.getDownloadService().getDownloadState(packageName)
                    setAppState(downloadState, process)
                }
            }

            // Runs immediately, without waiting for the progress lookup above, so the page shows
            // before the button state is refined.
            setAppInfo(it.app)

        }

        viewModel.exInfo.observe(
            viewLifecycleOwner,
            Observer { exceptionInfo ->
                Log.e(
                    TAG, "downloadViewManager ExInfoBean = $exceptionInfo"
                )
                showError(exceptionInfo)
            })
    }

    /**
     * Does nothing when binding is null. Otherwise it fills the sections and dismisses the loading
     * dialog as its last step.
     */
    private fun setAppInfo(app: App) {
        binding?.let { binding ->
            binding.scrollView.visibility = View.VISIBLE

            binding.layoutDetailsAppDescription.tvReviewsNum.text =
                (app.rating.abbreviatedLabel + " " + getString(R.string.details_reviews))
            binding.layoutDetailsAppDescription.tvRating.text =
                (app.labeledRating)

            binding.layoutDetailsAppDescription.tvUpdatedTime.text = app.updatedOn
            binding.layoutDetailsAppDescription.tvRated.text = app.contentRating.title
            // 使用 Glide 加载图片
            Glide.with(this).load(app.contentRating.artwork.url)
                .into(binding.layoutDetailsAppDescription.ivRated)

            // The adapter becomes null when the fragment has no context, and the notify call below
            // is then skipped through the safe call.
            binding.rvScreenshot.adapter = context?.let {
                ScreenshotAdapter(
                    it, app.screenshots
                )
            }
            binding.rvScreenshot.adapter?.notifyDataSetChanged()


            binding.layoutDetailsAppDependencies.tvContent.text = getString(R.string.details_about_this_app)
            // The short description is parsed as HTML in compact mode, so its tags become
            // formatted text.
            binding.layoutDetailsAppDependencies.tvContent.text = HtmlCompat.fromHtml(
                app.shortDescription,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // Each contact row is shown only for a non-empty value. For example, an empty email
            // hides layoutEmail entirely, and the privacy policy row is hidden in every case.
            if (app.developerWebsite.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutWebsite.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvWebsiteContent.text =
                    app.developerWebsite
            } else {
                binding.layoutDetailsContactInfo.layoutWebsite.visibility = View.GONE
            }

            if (app.developerAddress.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutAddress.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvAddressContent.text =
                    app.developerAddress
            } else {
                binding.layoutDetailsContactInfo.layoutAddress.visibility = View.GONE
            }

            if (app.developerEmail.isNotEmpty()) {
                binding.layoutDetailsContactInfo.layoutEmail.visibility = View.VISIBLE
                binding.layoutDetailsContactInfo.tvEmailContent.text =
                    app.developerEmail
            } else {
                binding.layoutDetailsContactInfo.layoutEmail.visibility = View.GONE
            }

            binding.layoutDetailsContactInfo.layoutPrivacyPolicy.visibility = View.GONE

            dismissDialog(loadingDialog)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whether the loading dialog is attached and showing, so onCreateView can dismiss
        // the restored copy.
        outState.putBoolean(TAG_DialogLoading, isShowDialog(loadingDialog))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /** 是否加载中 */
    private fun isShowDialog(dialog: DialogFragment): Boolean {
        Log.d(TAG, "isShowDialog: is show = ${dialog.showsDialog}")
        Log.d(TAG, "isShowDialog: fragmentManager = ${dialog.fragmentManager}")
        // Counts the dialog as shown only when it is attached to a fragment manager and
        // showsDialog is true.
        return dialog.fragmentManager != null && dialog.showsDialog
    }

    private fun showDialog(dialog: DialogFragment, tag: String = "") {
        // The check guards loadingDialog, which is also the only dialog passed here, so the same
        // instance is not shown twice.
        if (!isShowDialog(loadingDialog)) {
            Log.d(TAG, "showDialog: loadingDialog!!.show")
            dialog.show(childFragmentManager, tag)
        }
    }

    private fun dismissDialog(dialog: DialogFragment) {
        if (isShowDialog(loadingDialog)) {
            Log.d(TAG, "dismissDialog: loadingDialog!!.dismiss")
            if (dialog.fragmentManager == null) {
                Log.d(TAG, "dismissDialog: fragmentManager == null")
                showDialog(dialog)
            }
            dialog.dismiss()
        }
    }

    override fun onDownloadProcess(process: DownLoadProgressBean) {
        // Progress for other packages is dropped. Progress arriving after Completed is also
        // dropped, so a late event cannot turn the Install button back into a progress view.
        if (process.packageName == packageName && downloadState != DownloadState.Completed) {
            setAppState(DownloadState.Downloading, process.percentage)
        }
    }

    override fun onDownloadStata(packageName: String, state: DownloadState) {
        if (packageName == this.packageName) {
            // A null progress keeps the stored percentage, except that Normal or Pending reset it
            // to 0 inside setAppState.
            setAppState(state, null)
        }
    }

    /**
     * With unInstall set, only SUCCESS does anything. Its setAppState(Normal, 0) lowers a stored
     * progress such as 70 to 0; the else branch below also writes 0 directly.
     */
    override fun onAppInstallState(packageName: String, state: InstallState, unInstall: Boolean) {
        if (packageName == this.packageName) {
            if (unInstall) {
                if (state == InstallState.SUCCESS) {
                    setAppState(DownloadState.Normal, 0)
                }
                return
            }
            // START means the package is ready to install, so the button reads Install and the
            // progress views are hidden.
            when (state) {
                InstallState.START -> {
                    binding?.let {
                        it.btnDownload.visibility = View.VISIBLE
                        it.btnDownload.text = requireContext().getString(R.string.details_install)
                        it.loadingProgressbar.visibility = View.GONE
                        it.downloadProgress.visibility = View.GONE
                        it.btnDownload.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_40)
                    }
                }

                // After a successful install the button offers Open, or the whole control is
                // hidden for packages in SPECIAL_APP.
                InstallState.SUCCESS -> {
                    binding?.let {
                        if (packageName in SpecialApplicationConstant.SPECIAL_APP) {
                            it.btnDownload.visibility = View.GONE
                            it.loadingProgressbar.visibility = View.GONE
                            it.downloadProgress.visibility = View.GONE
                        } else {
                            it.btnDownload.visibility = View.VISIBLE
                            it.btnDownload.text = getString(R.string.details_open)
                            it.loadingProgressbar.visibility = View.GONE
                            it.downloadProgress.visibility = View.GONE
                            it.btnDownload.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_80)
                        }
                    }
                }

                else -> {
                    binding?.let {
                        // This branch resets the stored progress to 0.
                        downloadState = DownloadState.Normal
                        downloadProcess = 0
                        it.btnDownload.visibility = View.VISIBLE
                        it.btnDownload.text = requireContext().getString(R.string.details_download)
                        it.downloadProgress.setProgressValue(downloadProcess)
                        it.loadingProgressbar.visibility = View.GONE
                        it.downloadProgress.visibility = View.GONE
                        it.btnDownload.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_80)
                    }
                }
            }
        } else {
            // For another package, only a successful install matters, and only when this
            // fragment's own package is now installed. The control then switches to Open, or is
            // hidden for SPECIAL_APP.
            if (state != InstallState.SUCCESS || unInstall) return
            if (!PackageUtil.isInstalled(
                    requireContext(), this.packageName
                )
            ) return

            binding?.let {
                if (this.packageName in SpecialApplicationConstant.SPECIAL_APP) {
                    it.btnDownload.visibility = View.GONE
                    it.loadingProgressbar.visibility = View.GONE
                    it.downloadProgress.visibility = View.GONE
                } else {
                    it.btnDownload.visibility = View.VISIBLE
                    it.btnDownload.text = getString(R.string.details_open)
                    it.loadingProgressbar.visibility = View.GONE
                    it.downloadProgress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both clickable views arrive here. A null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_download -> {
                // An installed app is always launched, whatever the download state.
                if (PackageUtil.isInstalled(
                        requireContext(), this.packageName
                    )
                ) {
                    PackageUtil.launchAPP(
                        requireContext(), packageName
                    )
                    return
                }
                if (downloadState == DownloadState.Completed) {
                    val initData = viewModel.appInfo.value
                    if (initData == null) {
                        Toast.makeText(requireContext(), "安装打开失败", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The files come from the service first. If it has none, the files in the
                    // app's download directory for that package and version are used.
                    var downloadFiles =
                        DownloadManager.getDownloadService().getDownloadFiles(packageName)
                    if (downloadFiles == null) {
                        val downloadDir = PathUtil.getAppDownloadDir(
                            requireContext(),
                            viewModel.appInfo.value!!.app.packageName,
                            viewModel.appInfo.value!!.app.versionCode
                        )
                        if (downloadDir.exists()) {
                            // listFiles can return null, for example when the path is not a
                            // directory, and then the error toast is shown.
                            downloadFiles = downloadDir.listFiles()?.toList()
                        }
                        if (downloadFiles == null) {
                            Toast.makeText(requireContext(), "安装打开失败", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                    }
                    InstallActivity.startApp(
                        requireContext(), viewModel.appInfo.value!!.app, downloadFiles
                    )
                    return
                }
                // Downloading needs loaded info with a non-empty file list. For example, info with
                // zero files shows the region toast and starts nothing.
                if (viewModel.appInfo.value == null || viewModel.appInfo.value?.files == null || (viewModel.appInfo.value?.files != null && viewModel.appInfo.value?.files!!.size == 0)) {
                    Toast.makeText(
                        requireContext(), "国家或者地区不支持", Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Pending is shown first, so the spinner appears before the service sends its own
                // state callbacks.
                setAppState(DownloadState.Pending, null)
                DownloadManager.getDownloadService()
                    .startDownloadApk(viewModel.appInfo.value!!)
            }

            R.id.download_progress -> {
                // Tapping while downloading stops the download. The later Paused state arrives
                // through onDownloadStata.
                if (downloadState == DownloadState.Downloading) {
                    //停止下载
                    DownloadManager.getDownloadService()
                        .stopDownloadApk(packageName)
                    return
                }
                if (viewModel.appInfo.value != null) {
                    // reDownloadApk returning false starts a fresh download from the loaded info.
                    // Without loaded info, only the resume attempt is made.
                    if (!DownloadManager.getDownloadService()
                            .reDownloadApk(packageName)
                    ) {
                        setAppState(DownloadState.Pending, null)
                        DownloadManager.getDownloadService()
                            .startDownloadApk(viewModel.appInfo.value!!)
                    }
                } else {
                    DownloadManager.getDownloadService()
                        .reDownloadApk(packageName)
                }
            }

        }
    }

    internal fun setAppState(state: DownloadState, process: Int?) {
        // The state and progress are stored even when binding is null, so onClick and
        // onDownloadProcess still see the latest values while there is no view.
        downloadState = state
        // Progress only moves up while downloading: with 40 stored, a Downloading call with 35
        // leaves 40, and a call with 55 stores 55. In other states a given value replaces it, and
        // Normal or Pending with a null value resets it to 0.
        downloadProcess =
            if (process != null && (process >= downloadProcess || state != DownloadState.Downloading)) process
            else if (process == null && (state == DownloadState.Normal || state == DownloadState.Pending)) 0
            else downloadProcess
        Log.e(
            TAG,
            "setAppState state:${downloadState} , process:${downloadProcess}"
        )
        // An installed package overrides any state passed in. It shows Open, or hides everything
        // for SPECIAL_APP, and returns before the state switch.
        binding?.let { binding ->
            if (PackageUtil.isInstalled(
                    requireContext(), this.packageName
                )
            ) {
                if (packageName in SpecialApplicationConstant.SPECIAL_APP) {
                    binding.btnDownload.visibility = View.GONE
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.GONE
                } else {
                    binding.btnDownload.visibility = View.VISIBLE
                    binding.btnDownload.text = requireContext().getText(R.string.details_open)
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.GONE
                }
                return
            }
            when (state) {
                // Started and Downloading show the pause icon with the stored progress, so a tap
                // on downloadProgress stops the download.
                DownloadState.Started, DownloadState.Downloading -> {
                    //下载中 设置进度

                    binding.downloadProgress.setIconDrawable(R.drawable.ic_app_pause)


                    binding.btnDownload.visibility = View.GONE
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.VISIBLE
                    binding.downloadProgress.setProgressValue(downloadProcess)
                }

                // Paused shows the download icon with the saved progress, so a tap resumes or
                // restarts through onClick.
                DownloadState.Paused -> {
                    binding.btnDownload.visibility = View.GONE
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.VISIBLE

                    binding.downloadProgress.setIconDrawable(R.drawable.ic_app_download)
                    binding.downloadProgress.setProgressValue(downloadProcess)
                }

                // Pending shows only the spinner.
                DownloadState.Pending -> {
                    binding.btnDownload.visibility = View.GONE
                    binding.loadingProgressbar.visibility = View.VISIBLE
                    binding.downloadProgress.visibility = View.GONE
                }

                // Completed shows the Install label, and a tap then goes through the install path
                // in onClick.
                DownloadState.Completed -> {
                    binding.btnDownload.visibility = View.VISIBLE
                    binding.btnDownload.text = requireContext().getString(R.string.btn_install)
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.GONE
                }

                else -> {
                    binding.btnDownload.visibility = View.VISIBLE
                    binding.btnDownload.text = requireContext().getString(R.string.details_download)
                    binding.loadingProgressbar.visibility = View.GONE
                    binding.downloadProgress.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the service callbacks once the view is gone, because they touch binding and
        // requireContext.
        DownloadManager.getDownloadService().removeDownloadListener(this)
    }

    /** 错误处理 */
    private fun showError(bean: ExInfoBean) {
        // Only positive codes are handled. Zero or negative codes leave the page unchanged and the
        // loading dialog showing.
        if (bean.code > 0) {

            Log.e(
                TAG, "downloadViewManager: exceptionInfo code = ${bean.code} ,flag = ${bean.flag}"
            )
            binding?.let { binding ->
                binding.layoutDetailsTip.clRootTip.visibility = View.VISIBLE
                // The retry tap runs the bean's Runnable, then hides the tip. The loading dialog
                // is dismissed right away, so it does not cover the tip.
                binding.layoutDetailsTip.flUpdate.setOnClickListener {
                    bean.run.run()
                    binding.layoutDetailsTip.clRootTip.visibility = View.GONE
                }
            }
            dismissDialog(loadingDialog)
        }
    }

    override fun onAppInstall(app: App, files: List<File>) {
        // Installation starts only while the host activity reports itself resumed. The cast
        // requires the host to be AppDetailsNewActivity and throws ClassCastException under any
        // other activity.
        if ((requireActivity() as AppDetailsNewActivity).getActivityResumeState()) InstallActivity.startApp(
            requireContext(),
            app,
            files
        )
    }
}
