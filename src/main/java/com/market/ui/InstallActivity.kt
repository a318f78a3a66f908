/*
 * Shows an app's name, version and icon with one button that installs its APK files and then opens
 * the app. startApp packs the app details and the files' absolute paths into the intent; onCreate
 * reads them, wires the button and registers with DownloadManager as a download listener. The
 * button's action and label follow the state field, which changes only through setInstallState,
 * reached from onAppInstallState. The screen closes after a failed install, when this package is
 * reported removed, when no account is found on resume, or when checkAndUpdateUi returns true.
 */
package com.market.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.constant.SpecialApplicationConstant
import com.market.databinding.ActivityInstallBinding
import com.market.entity.DownLoadProgressBean
import com.market.manager.DownloadManager
import com.market.manager.StatusNotificationsManager
import com.market.service.DownloadService
import com.market.util.PackageUtil
import com.market.util.SkinAttribute
import com.market.util.installStrApk

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallActivity : AppCompatActivity(), DownloadService.OnDownloadListener {
    companion object {
        /**
         * Extra keys shared by startApp and initView; both sides must use the same strings.
         */
        private val appNameKey = "appName"
        private val versionKey = "version"
        private val iconUrlKey = "iconUrl"
        private val apkPathListKey = "apkPathList"
        private val packageNameKey = "packagerName"
        private const val TAG = "InstallActivity"
        fun startApp(context: Context, app: App, files: List<File>) {
            val intent = Intent(context, InstallActivity::class.java).apply {
                putExtra(appNameKey, app.displayName)
                putExtra(versionKey, app.versionName)
                putExtra(iconUrlKey, app.iconArtwork.url)
                putExtra(packageNameKey, app.packageName)
                val apkPathList = mutableListOf<String>()
                files.forEach {
                    apkPathList.add(it.absolutePath)
                }
                // The Serializable cast selects that putExtra overload; initView reads it back
                // with getStringArrayListExtra, which works because mutableListOf gives an
                // ArrayList.
                putExtra(apkPathListKey, apkPathList as Serializable)
                Log.e(TAG, "install ${app.displayName} files ==> $apkPathList")
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityInstallBinding
    private var state: InstallState? = null
    var packageNameStr = ""
    private val skinAttribute: SkinAttribute = SkinAttribute()
    override fun onCreate(savedInstanceState: Bundle?) {
        skinAttribute.init(this)
        super.onCreate(savedInstanceState)
        binding = ActivityInstallBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.hide()
        packageNameStr = intent.getStringExtra(packageNameKey) ?: ""
        // initService may call onAppInstallState at once, which writes to binding, so the layout
        // must be inflated before it.
        initView()
        initService()
    }


    private fun initService() {
        DownloadManager.setServiceInitListener(this@InstallActivity)
        // getDownloadService throws unless the service is already connected; when appIsInstall is
        // true the screen opens in START, where clicks do nothing.
        if (DownloadManager.getDownloadService().appIsInstall(packageNameStr)) {
            onAppInstallState(packageNameStr, InstallState.START, false)
        }
    }


    private fun initView() {
        // Each !! throws if the intent was not built by startApp.
        val appName = intent.getStringExtra(appNameKey)!!
        val version = intent.getStringExtra(versionKey)!!
        val iconUrl = intent.getStringExtra(iconUrlKey)!!
        val apkPathList = intent.getStringArrayListExtra(apkPathListKey)!!
        Glide.with(this).load(iconUrl).transform(RoundedCorners(24)).into(binding.ivIcon)
        binding.tvPackageName.text = appName
        binding.tvVersion.text = version
        binding.btnInstall.setOnClickListener {
            Log.e(TAG, "click install $state")
            // null means no install has begun; the click moves to START before the IO work is
            // launched, so a second tap lands in the empty START branch instead of starting
            // another install.
            when (state) {
                null -> {
                    StatusNotificationsManager.getInstance()
                        .NotificationsInstallStatus(packageNameStr, InstallState.START)
                    onAppInstallState(packageNameStr, InstallState.START, false)
                    Log.e(TAG, "install ==> $packageNameStr")
                    lifecycleScope.launch(Dispatchers.IO) {
                        installStrApk(
                            apkPathList,
                            this@InstallActivity,
                            packageNameStr, ""
                        )
                    }
                }
                InstallState.SUCCESS -> {
                    // Apps in SPECIAL_APP are not launched; the button only closes the screen,
                    // matching the finish label setInstallState gives them.
                    if (!SpecialApplicationConstant.SPECIAL_APP.contains(packageNameStr))
                        PackageUtil.launchAPP(
                            this@InstallActivity,
                            packageNameStr
                        )
                    finish()
                }
                InstallState.START -> {

                }
                InstallState.FAILURE -> {

                }
            }
        }
    }

    private fun setInstallState(state: InstallState?) {
        this.state = state
        if (state == null) {
            binding.btnInstall.setText(R.string.btn_install)
            return
        }
        when (state) {
            InstallState.FAILURE -> {
                // FAILURE shows a toast and closes the screen, so the click handler has nothing to
                // do for FAILURE.
                Toast.makeText(this, "安装失败请重新下载", Toast.LENGTH_SHORT).show()
                finish()
            }
            InstallState.SUCCESS -> {
                binding.btnInstall.setText(
                    if (SpecialApplicationConstant.SPECIAL_APP.contains(packageNameStr))
                        R.string.finish
                    else
                        R.string.details_open
                )
            }


            InstallState.START -> {
                binding.btnInstall.setText(R.string.details_install)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so losing the account while the screen is in the background
        // closes it on return.
        if (!DownloadManager.isLogin()) finish()
    }


    override fun onDownloadProcess(process: DownLoadProgressBean) {

    }

    override fun onDownloadStata(packageName: String, state: DownloadState) {

    }

    override fun onAppInstallState(packageName: String, state: InstallState, unInstall: Boolean) {
        Log.e(
            TAG, "onAppInstallState $packageName $state $unInstall $packageNameStr"
        )
        // For an install report, only a matching package changes this screen directly, e.g.
        // SUCCESS sets the _80 background and the open label; a report for another package just
        // re-checks whether this one is installed and moves to SUCCESS if so.
        if (!unInstall) {
            if (packageName == packageNameStr) {
                binding.btnInstall.setBackgroundResource(
                    if (state == InstallState.SUCCESS) {
                        R.drawable.btn_bg_round_black_radius_8_80
                    } else {
                        R.drawable.btn_bg_round_black_radius_8_40
                    }
                )
                setInstallState(state)
            } else {
                if (PackageUtil.isInstalled(this, packageNameStr)) {
                    setInstallState(InstallState.SUCCESS)
                }
            }
        } else {
            // For a removal report, only SUCCESS on this package closes the screen.
            if (packageName == packageNameStr)
                when (state) {
                    InstallState.SUCCESS -> finish()
                    else -> {}
                }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A true result closes the screen instead of redrawing it for the new configuration.
        if (skinAttribute.checkAndUpdateUi(this, newConfig)) {
            Log.e(TAG, "onConfigurationChanged ==> finish")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // getDownloadService throws here if closeService ran while this screen was open.
        DownloadManager.getDownloadService().removeDownloadListener(this)
        skinAttribute.onDestroy()

    }
}
