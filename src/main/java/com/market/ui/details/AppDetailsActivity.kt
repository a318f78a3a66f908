/*
 * Shows the details screen for one app package: onCreate applies the skin helper, inflates a
 * layout with the action bar hidden, and puts an AppDetailsFragment into the container with the
 * package name from the intent extra as its argument. Callers open it through start, which writes
 * that extra under appPackageNameKey. Later locale or UI-mode changes re-apply the skin, and
 * onDestroy releases the helper.
 */
package com.market.ui.details

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.market.R
import com.market.databinding.ActivityAppDetailsBinding
import com.market.manager.CacheDataManager
import com.market.util.SkinAttribute

class AppDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppDetailsBinding

    private var skinAttribute: SkinAttribute = SkinAttribute()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The skin helper is initialised before super.onCreate and before the layout is inflated.
        skinAttribute.init(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAppDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()


        // The package passed in the intent is the one shown.
        val appPackageName = intent.getStringExtra(appPackageNameKey)
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate. commitNow makes the
        // fragment attach before onCreate returns.
        if (savedInstanceState == null) {
            val fragment = AppDetailsFragment.newInstance()
            fragment.arguments = Bundle()
            // The argument key is a plain literal, separate from appPackageNameKey, which only
            // names the intent extra.
            fragment.arguments?.putString("appPackageName", appPackageName)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The locale check runs first, so when it returns true the UI-mode check is skipped;
        // applySkin gets true for a locale change and false for a UI-mode change.
        if (CacheDataManager.getInstance().isChangeLocaleAndUpdate(newConfig) ) {
            skinAttribute.applySkin(this, true)
        } else if (CacheDataManager.getInstance().isChangeUIModeAndUpdate(newConfig)) {
            skinAttribute.applySkin(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        skinAttribute.onDestroy()
    }

    companion object {
        /**
         * Shared by start and onCreate to write and read the package extra.
         */
        var appPackageNameKey = "AppPackageNameKey"

        /**
         * The package is passed as an extra and shown by onCreate.
         */
        fun start(context: Context, pkg: String) {
            val intent = Intent(context, AppDetailsActivity::class.java)
            intent.putExtra(appPackageNameKey, pkg)
            context.startActivity(intent)
        }
    }
}
