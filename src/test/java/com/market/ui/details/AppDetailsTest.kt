/*
 * Drives the app details activity against the stub store server and its catalog folder. Each test
 * opens the screen for a package and waits for the main fragment to show. It then checks the
 * displayed fields, the download button's states, the more-details and permissions fragments,
 * focus handling or the error retry panel. Before every test the host signs in and cached auth
 * data is set; the server is stopped after each test. Some tests copy the catalog into a temporary
 * folder and edit one app's JSON to shape the data they need.
 */
package com.market.ui.details

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.market.Events
import com.market.Host
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.databinding.FragmentAppDetailsMainNewBinding
import com.market.databinding.FragmentAppDetailsMoreBinding
import com.market.databinding.FragmentAppDetailsPermissionsBinding
import com.market.manager.CacheDataManager
import com.market.manager.DownloadManager
import com.market.manager.StatusNotificationsManager
import com.market.service.DownloadService
import com.market.stubs.store.StoreServer
import com.market.ui.details.new_.AppDetailsNewActivity
import com.market.waitUntil
import com.quatetix.gplayapi.data.models.AuthData
import java.io.File
import java.net.Socket
import java.net.URI
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppDetailsTest {
    /**
     * Gives each test a fresh temporary folder for its edited catalog copies.
     */
    @get:Rule
    val temp = TemporaryFolder()
    /**
     * These are getters rather than stored values, so each access reads the current application
     * and main-looper shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun signIn() {
        Host.bindDownloadService()
        // Runs any main-thread work posted while binding before the sign-in steps.
        looper.idle()
        Host.signIn()
        Host.signApp()
        CacheDataManager.getInstance().authData = AuthData("user@gmail.com", "token")
    }

    @After
    fun stop() = StoreServer.stop()

    /**
     * Passing null skips starting the server; the error tests use this to open the screen with no
     * store available.
     */
    private fun open(pkg: String, catalog: File? = File("stubs/catalog")): AppDetailsNewActivity {
        catalog?.let { StoreServer.start(it) }
        val intent = Intent(app, AppDetailsNewActivity::class.java).putExtra(AppDetailsNewActivity.AppPackageNameKey, pkg)
        return Robolectric.buildActivity(AppDetailsNewActivity::class.java, intent).setup().get()
    }

    /**
     * The last fragment added is the one on top, and the bindings are made from its view.
     */
    private fun top(activity: AppDetailsNewActivity) = activity.supportFragmentManager.fragments.last().requireView()

    /**
     * The screen counts as loaded once the scroll view becomes visible.
     */
    private fun loaded(activity: AppDetailsNewActivity) = FragmentAppDetailsMainNewBinding.bind(top(activity)).also { b ->
        waitUntil { b.scrollView.visibility == View.VISIBLE }
    }

    /** A half-sent request holds the store's one dispatcher thread, so downloads wait until the socket closes. */
    private fun holdStore() = URI(System.getProperty(StoreServer.URL_PROPERTY)).let { Socket(it.host, it.port) }.apply {
        // Sends an incomplete request line so the server keeps waiting on this socket; the sleep
        // gives it time to accept the connection first.
        getOutputStream().write("GET /".toByteArray())
        Thread.sleep(200)
    }

    private fun catalogWith(pkg: String, edit: JsonObject.() -> Unit) = temp.newFolder().also { dir ->
        File("stubs/catalog").copyRecursively(dir)
        val json = File(dir, "$pkg/app.json")
        // Parses the app's JSON, applies the edit to that object and writes it back, so only this
        // package's entry changes.
        json.writeText(JsonParser.parseString(json.readText()).asJsonObject.apply(edit).toString())
    }

    private fun openMore(catalog: File = File("stubs/catalog")): Pair<AppDetailsNewActivity, AppDetailsMoreFragment> {
        val activity = open("com.waze", catalog)
        // Opens the more-details fragment through the arrow in the description section, then idles
        // so the transaction is committed.
        loaded(activity).layoutDetailsAppDependencies.ivMore.performClick()
        looper.idle()
        return activity to activity.supportFragmentManager.fragments.last() as AppDetailsMoreFragment
    }

    @Test
    fun detailsShowTheCatalogAppWithItsContactRows() {
        // All expected values below come from the catalog entry for this package.
        val activity = open("com.waze")
        val b = loaded(activity)
        assertEquals("Waze", b.headerView.findViewById<TextView>(R.id.tv_title)!!.text)
        assertEquals("4.4", b.layoutDetailsAppDescription.tvRating.text)
        assertEquals("12M reviews", b.layoutDetailsAppDescription.tvReviewsNum.text)
        assertEquals("Everyone", b.layoutDetailsAppDescription.tvRated.text)
        assertEquals(1, b.rvScreenshot.adapter!!.itemCount)
        assertEquals("Waze on your device.", b.layoutDetailsAppDependencies.tvContent.text.toString().trim())
        with(b.layoutDetailsContactInfo) {
            assertEquals("https://waze.example.com", tvWebsiteContent.text)
            assertEquals("support@waze.example.com", tvEmailContent.text)
            assertEquals("1 Waze Way, Example City", tvAddressContent.text)
            // The privacy-policy row stays hidden for this entry.
            assertEquals(View.GONE, layoutPrivacyPolicy.visibility)
            // Tapping the arrow collapses the contact section.
            ivContactInfoArrow.performClick()
            assertEquals(View.GONE, layoutContactInfoContent.visibility)
        }
    }

    @Test
    fun theButtonGoesFromDownloadThroughProgressToInstallAndOpen() {
        val b = loaded(open("com.waze"))
        assertEquals("Download", b.btnDownload.text)
        // While the store is held, the download cannot make progress, so the in-between states
        // stay observable.
        holdStore().use {
            b.btnDownload.performClick()
            // Right after the click only the loading indicator is shown; idling the looper swaps
            // it for the progress view.
            assertEquals(View.VISIBLE, b.loadingProgressbar.visibility)
            looper.idle()
            assertEquals(View.VISIBLE, b.downloadProgress.visibility)
            assertEquals(View.GONE, b.btnDownload.visibility)
        }
        // Closing the held socket lets the download finish, and the button comes back with the
        // install label.
        waitUntil { b.btnDownload.visibility == View.VISIBLE && b.btnDownload.text == "Install" }
        // Registers the package as installed; the install notification that follows turns the
        // button label into Open.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.waze"; applicationInfo = ApplicationInfo() })
        StatusNotificationsManager.getInstance().NotificationsInstallStatus("com.waze", InstallState.SUCCESS)
        waitUntil { b.btnDownload.text == "Open" }
    }

    @Test
    fun theProgressCirclePausesAndResumesTheDownload() {
        val b = loaded(open("com.waze"))
        val events = Events().also { DownloadManager.getDownloadService().addDownloadListener(it) }
        val store = holdStore()
        b.btnDownload.performClick()
        looper.idle()
        // Clicking the progress view pauses the download.
        b.downloadProgress.performClick()
        // The wait needs two Paused states in the recorded events before the store is released.
        waitUntil { events.states.count { it == DownloadState.Paused } == 2 }
        store.close()
        // A second click resumes the download, which then runs to completion.
        b.downloadProgress.performClick()
        waitUntil { b.btnDownload.visibility == View.VISIBLE && b.btnDownload.text == "Install" }
    }

    @Test
    fun moreDetailsShowDescriptionChangesAndTheBadgesOnceAfterARebind() {
        val (activity, more) = openMore(catalogWith("com.waze") {
            add("infoBadges", JsonParser.parseString("""[{"textMajor":"Editors' Choice"}]"""))
            // There are three badges in total, but the second display badge has empty text; the
            // expected count of 2 means the empty badge is skipped and nothing is added twice
            // after the rebind.
            add("displayBadges", JsonParser.parseString("""[{"textMajor":"Contains ads"},{"textMajor":""}]"""))
        })
        // A locale change rebinds the fragment; the checks below run on the rebound views.
        more.onConfigurationChanged(Configuration(activity.resources.configuration).apply { setLocale(Locale.FRENCH) })
        val b = FragmentAppDetailsMoreBinding.bind(more.requireView())
        assertEquals("Waze sample entry of the stand-in store.", b.layoutDetailsAppDependencies.tvContent.text.toString().trim())
        assertEquals("Version 5.0.1: fixes and improvements.", b.layoutDetailsChangelog.tvContent.text.toString().trim())
        assertEquals(2, b.rvBadges.adapter!!.itemCount)
    }

    @Test
    fun moreDetailsWithoutChangesShowTheUnavailableText() {
        // Removing the changes key makes the changelog section fall back to its unavailable text.
        val (_, more) = openMore(catalogWith("com.waze") { remove("changes") })
        val b = FragmentAppDetailsMoreBinding.bind(more.requireView())
        assertEquals("No changelog available", b.layoutDetailsChangelog.tvContent.text)
    }

    @Test
    fun aKeyOnMoreDetailsPullsFocusBackToTheBackButton() {
        val (activity, more) = openMore()
        val b = FragmentAppDetailsMoreBinding.bind(more.requireView())
        assertTrue(b.layoutDetailsAppMoreBase.tvTitle2.requestFocus())
        // A D-pad down key sent to the activity while the second title has focus must move focus
        // to the back button.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertTrue(b.layoutDetailsAppMoreBase.ivBack.isFocused)
    }

    @Test
    fun thePermissionsScreenGroupsTheAppsPermissionsWithTheirLabels() {
        // Declares two platform permissions with labels: one without a group and one in the
        // location group, whose group info is registered too.
        val pm = shadowOf(app.packageManager)
        pm.addPermissionInfo(PermissionInfo().apply {
            name = "android.permission.INTERNET"; packageName = "android"; nonLocalizedLabel = "full network access"
        })
        pm.addPermissionInfo(PermissionInfo().apply {
            name = "android.permission.ACCESS_FINE_LOCATION"; packageName = "android"
            group = "android.permission-group.LOCATION"; nonLocalizedLabel = "precise location"
        })
        pm.addPermissionGroupInfo(android.content.pm.PermissionGroupInfo().apply { name = "android.permission-group.LOCATION" })
        val (activity, more) = openMore()
        FragmentAppDetailsMoreBinding.bind(more.requireView()).layoutDetailsPermission.tvPermission.performClick()
        looper.idle()
        val b = FragmentAppDetailsPermissionsBinding.bind(top(activity))
        val groups = b.permissionsContainer.children.map { group ->
            group.findViewById<android.widget.LinearLayout>(R.id.permission_labels)!!.children.map { (it as TextView).text.toString() }.toList()
        }.toList()
        // Each permission ends up in its own group, with the ungrouped one listed before the
        // location group.
        assertEquals(listOf(listOf("full network access"), listOf("precise location")), groups)
        assertEquals("Version 5.0.1 can access:", b.tvVersionName.text)
    }

    @Test
    fun focusMovesOnTheDetailsWhileADialogIsOnTop() {
        val activity = open("com.waze")
        val b = loaded(activity)
        // Puts an empty dialog on top; the details button must still be able to take focus.
        DialogFragment().show(activity.supportFragmentManager, null)
        looper.idle()
        assertTrue(b.btnDownload.requestFocus())
    }

    @Test
    fun aStoreErrorShowsTheRetryPanelAndRetryLoadsTheDetails() {
        // Clearing the server URL property and not starting the server makes the first load fail.
        System.clearProperty(StoreServer.URL_PROPERTY)
        val b = FragmentAppDetailsMainNewBinding.bind(top(open("com.waze", null)))
        waitUntil { b.layoutDetailsTip.clRootTip.visibility == View.VISIBLE }
        // With the server running again, the retry click loads the details and hides the tip
        // panel.
        StoreServer.start(File("stubs/catalog"))
        b.layoutDetailsTip.flUpdate.performClick()
        waitUntil { b.scrollView.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.layoutDetailsTip.clRootTip.visibility)
    }

    @Test
    fun aFinishedDownloadWithoutDetailsIsNotInstalledAndSaysSo() {
        System.clearProperty(StoreServer.URL_PROPERTY)
        val activity = open("com.waze", null)
        val b = FragmentAppDetailsMainNewBinding.bind(top(activity))
        waitUntil { b.layoutDetailsTip.clRootTip.visibility == View.VISIBLE }
        (activity.supportFragmentManager.fragments.last() as DownloadService.OnDownloadListener)
            .onDownloadStata("com.waze", DownloadState.Completed)
        // A Completed state was fed straight to the fragment as its download listener while no
        // details were loaded; the click must then show the failure toast instead of installing.
        b.btnDownload.performClick()
        assertEquals("安装打开失败", ShadowToast.getTextOfLatestToast())
    }
}
