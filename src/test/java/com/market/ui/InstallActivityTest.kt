/*
 * Runs the install screen end to end. A real download from the test store produces the APK files.
 * A plain caller activity starts the install screen with those files, and the install button is
 * then pressed. One test checks that success shows the open label. The other adds a missing file
 * and checks that failure closes the screen and makes the service drop its files.
 */
package com.market.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.market.Events
import com.market.R
import com.market.TestStore
import com.market.manager.DownloadManager
import com.market.service.DownloadService
import com.market.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The init block runs in order among the property initializers, so the service is bound
     * through the host before the service controller below is built.
     */
    init { com.market.Host.bindDownloadService() }
    private val controller = Robolectric.buildService(DownloadService::class.java)
    private val service = controller.create().get()

    @After
    fun tearDown() {
        controller.destroy()
        TestStore.stop()
    }

    private fun openInstallScreen(extraFile: File? = null): InstallActivity {
        TestStore.start()
        // Adds an account of the Google account type, so the account lookups done during the flow
        // find one.
        shadowOf(AccountManager.get(app)).addAccount(Account("user@example.com", "com.google"))
        // Routes bindService for the download service component to this service's binder, so the
        // screen and the download manager use the same instance the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.onBind(Intent()))
        DownloadManager.init(app)
        val info = TestStore.info("com.google.android.youtube")
        val events = Events().also { service.addDownloadListener(it) }
        service.startDownloadApk(info)
        waitUntil { events.installs.isNotEmpty() }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The extra file, when one is given, is appended after the downloaded APKs.
        InstallActivity.startApp(caller, info.app, events.installs[0] + listOfNotNull(extraFile))
        // Builds the install screen from the intent the caller just started, the same way the
        // system would deliver it.
        val activity = Robolectric.buildActivity(InstallActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        activity.requireViewById<android.view.View>(R.id.btn_install).performClick()
        return activity
    }

    @Test
    fun theInstallerSuccessShowsOpen() {
        val activity = openInstallScreen()
        val button = activity.requireViewById<android.widget.TextView>(R.id.btn_install)
        waitUntil { button.text == app.getString(R.string.details_open) }
    }

    @Test
    fun aFailureClosesTheScreenAndTheServiceDropsTheFiles() {
        // A file that does not exist is passed in alongside the APKs, which drives the install
        // into its failure path.
        val activity = openInstallScreen(File("missing.apk"))
        // The file list is captured before the failure, because afterwards the service returns
        // null for this package.
        val files = service.getDownloadFiles("com.google.android.youtube")!!
        waitUntil { activity.isFinishing }
        assertFalse(files.any { it.exists() })
        assertNull(service.getDownloadFiles("com.google.android.youtube"))
    }
}
