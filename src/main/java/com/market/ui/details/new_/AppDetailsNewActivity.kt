/*
 * Hosts the app details screen: it reads a package name and app name from the launching intent and
 * hands them to a fresh AppDetailsNewFragment shown in the container. A copy of the starting
 * configuration lets a later handled change that alters uiMode recreate the screen, while any
 * other handled change closes it. Each resume closes the screen when DownloadManager reports no
 * login, and resume and pause flip a flag other code can query.
 */
package com.market.ui.details.new_

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.market.R
import com.market.databinding.ActivityAppDetailsBinding
import com.market.manager.DownloadManager

class AppDetailsNewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppDetailsBinding

    private lateinit var mConfig: Configuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.hide()

        val packageName = intent.getStringExtra(AppPackageNameKey)
        val appName = intent.getStringExtra(AppNameKey)

        // A copy rather than the live object, so the uiMode comparison below sees the values from
        // creation time.
        mConfig = Configuration(resources.configuration)

        val fragment = AppDetailsNewFragment.newInstance()
        fragment.arguments = Bundle().apply {
            // The fragment gets its own argument keys, which differ from the intent extra keys;
            // whatever reads them must use these names.
            putString("appPackageName", packageName)
            putString("AppName", appName)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only changes the activity handles itself arrive here; switching to dark mode changes
        // uiMode and rebuilds the screen, while for example a size change ends it.
        if (newConfig.uiMode != mConfig.uiMode) {
            recreate()
        } else {
            finish()
        }
    }

    private var activityResume = false

    override fun onResume() {
        super.onResume()
        activityResume = true
        // Checked on every resume, so logging out elsewhere closes this screen when the user comes
        // back.
        if (!DownloadManager.isLogin()) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        activityResume = false
    }

    /**
     * True only between onResume and the next onPause.
     */
    fun getActivityResumeState() = activityResume

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AppDetailsNewActivity"


        const val AppPackageNameKey = "AppPackageNameKey"
        const val AppNameKey = "AppName"

        fun start(
            context: Context,
            pkg: String, appName: String
        ) {

            // No new-task flag is set, so the context passed should be an Activity.
            val intent = Intent(context, AppDetailsNewActivity::class.java)
            intent.putExtra(AppPackageNameKey, pkg)
            intent.putExtra(AppNameKey, appName)

            context.startActivity(intent)
        }
    }

}
