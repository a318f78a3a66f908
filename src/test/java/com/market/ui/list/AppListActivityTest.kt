/*
 * Runs the app list the way a user reaches it. The launcher activity from the manifest is started
 * and its login button clicked, and the list activity is built from the intent that login started.
 * Rows are read by measuring and laying out the recycler view at a fixed size, and a row's text
 * counts only while its view is visible. The tests cover catalog order, entries the store refuses,
 * retry after an unreachable store, download and install states, and the deep link. They also
 * check that a configuration change or restored state keeps the list without a second load.
 */
package com.market.ui.list

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.market.Host
import com.market.R
import com.market.TestStore
import com.market.dao.DatabaseProvider
import com.market.dao.DownloadData
import com.market.manager.CacheDataManager
import com.market.stubs.store.StoreServer
import com.market.ui.InstallActivity
import com.market.ui.details.new_.AppDetailsNewActivity
import com.market.util.PathUtil
import com.market.waitUntil
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AppListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The catalog names in the order the store returns them; several tests compare against this
     * list.
     */
    private val names = listOf("YouTube", "Waze", "Disney+", "Netflix", "Prime Video", "Apple Music")

    @Before
    fun setUp() {
        // Clears the cached auth so that every test goes through the login screen.
        CacheDataManager.getInstance().authData = null
        Host.bindDownloadService()
        Host.signIn()
        Host.signApp()
    }

    @After
    fun tearDown() = TestStore.stop()

    /** The manifest's launcher, its login button, then the screen it hands on to. */
    private fun launch(): ActivityController<AppListActivity> {
        // Resolves the launcher through its MAIN/LAUNCHER filter, so the test follows the manifest
        // instead of naming a class directly.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val login = Robolectric.buildActivity(Class.forName(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name) as Class<Activity>, launcher).setup().get()
        login.requireViewById<View>(R.id.login).performClick()
        // The login screen finishes itself once it hands on to the list.
        waitUntil { login.isFinishing }
        return Robolectric.buildActivity(AppListActivity::class.java, shadowOf(login).nextStartedActivity).setup()
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.requireViewById<RecyclerView>(R.id.rv_app_info)
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the list attach its row
        // views; the tests expect all six rows within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns null for a hidden view, so a row whose download is running reports no state text.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * The loading overlay going GONE marks the end of a load, whether it succeeded or failed.
     */
    private fun loaded(activity: Activity) = activity.requireViewById<View>(R.id.cl_loading).visibility == View.GONE

    private fun showList(): ActivityController<AppListActivity> = launch().also { c -> waitUntil { loaded(c.get()) } }

    @Test
    fun afterLoginTheListShowsTheCatalogInOrder() {
        TestStore.start()
        val rows = rows(showList().get())
        assertEquals(names, rows.map { it.text(R.id.tv_name) })
        assertEquals(listOf("Google LLC", "Waze", "Disney", "Netflix, Inc.", "Amazon Mobile LLC", "Apple"), rows.map { it.text(R.id.tv_info) })
        assertEquals(List(6) { "Download" }, rows.map { it.text(R.id.tv_state) })
    }

    @Test
    fun appsTheStoreRefusesDropOut() {
        val catalog = Files.createTempDirectory("catalog").toFile()
        File("stubs/catalog").copyRecursively(catalog)
        // Makes one app not free and marks another as not offered in the US; both must drop out of
        // the list.
        File(catalog, "com.netflix.mediaclient/app.json").apply { writeText(readText().replace("\"isFree\": true", "\"isFree\": false")) }
        File(catalog, "com.disney.disneyplus/app.json").apply { writeText(readText().replace("\"isFree\"", "\"notOfferedIn\": [\"US\"], \"isFree\"")) }
        StoreServer.start(catalog)
        assertEquals(names - "Disney+" - "Netflix", rows(showList().get()).map { it.text(R.id.tv_name) })
    }

    @Test
    fun anUnreachableStoreShowsRetryAndRetryLoadsTheList() {
        // Starting and then stopping the store leaves it unreachable, so the first load shows the
        // tip panel and no rows.
        TestStore.start()
        TestStore.stop()
        val activity = showList().get()
        val tip = activity.requireViewById<View>(R.id.layout_details_tip)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(0, rows(activity).size)
        TestStore.start()
        activity.requireViewById<View>(R.id.fl_update).performClick()
        // The retry must bring back all six rows.
        waitUntil { loaded(activity) && rows(activity).size == 6 }
        assertEquals(View.GONE, tip.visibility)
    }

    @Test
    fun downloadShowsProgressThenInstall() {
        TestStore.start()
        val activity = showList().get()
        // Tapping the state text starts the download; the rows are then read again to get their
        // current views.
        rows(activity)[0].requireViewById<View>(R.id.tv_state).performClick()
        val row = rows(activity)[0]
        // While the download runs, the state text is hidden and the progress view is shown.
        assertEquals(null, row.text(R.id.tv_state))
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.download_progress).visibility)
        waitUntil { rows(activity)[0].text(R.id.tv_state) == "Install" }
    }

    @Test
    fun aCompletedRowOpensTheInstallScreen() {
        TestStore.start()
        val info = TestStore.info("com.waze")
        // Places a downloaded APK in this version's download directory and a Room row with
        // progress 100, so the list treats the app as downloaded without downloading anything.
        val apk = File(PathUtil.getAppDownloadDir(app, "com.waze", info.app.versionCode).apply { mkdirs() }, "base.apk").apply { writeText("apk") }
        runBlocking { DatabaseProvider.getDatabase().downloadData().install(DownloadData("com.waze", 100, 3, 3, info.app.versionCode)) }
        val activity = showList().get()
        // Row index 1 is the second catalog entry, the app set up above.
        val row = rows(activity)[1]
        assertEquals("Install", row.text(R.id.tv_state))
        row.requireViewById<View>(R.id.tv_state).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InstallActivity::class.java.name, started.component!!.className)
        // The install screen receives the APK paths under the apkPathList extra.
        assertEquals(listOf(apk.absolutePath), started.getStringArrayListExtra("apkPathList"))
    }

    @Test
    fun theDeepLinkOpensDetails() {
        TestStore.start()
        val controller = showList()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"))
        // The manifest routes the market details link to the list activity.
        assertEquals(AppListActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Delivering the link to the running list as a new intent opens details for the id taken
        // from the query.
        controller.newIntent(link)
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(AppDetailsNewActivity::class.java.name, started.component!!.className)
        assertEquals("com.waze", started.getStringExtra("AppPackageNameKey"))
    }

    @Test
    fun aConfigurationChangeKeepsTheListWithoutASecondLoad() {
        TestStore.start()
        val controller = showList()
        // The store is stopped before the change, so showing the list again proves it was not
        // loaded a second time.
        TestStore.stop()
        // Switching to night mode changes the configuration and recreates the activity.
        controller.configurationChange(Configuration(app.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL })
        waitUntil { loaded(controller.get()) }
        assertEquals(names, rows(controller.get()).map { it.text(R.id.tv_name) })
        // The error tip stays hidden, so no failed reload took place.
        assertEquals(View.GONE, controller.get().requireViewById<View>(R.id.layout_details_tip).visibility)
    }

    @Test
    fun aListRestoredFromAParcelledBundleShowsWithoutASecondLoad() {
        TestStore.start()
        val controller = showList()
        val parcel = Parcel.obtain()
        // The saved state goes through a real Parcel round trip, so anything that cannot be
        // parcelled fails here instead of passing in memory.
        Bundle().also { controller.saveInstanceState(it) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Setting the class loader lets app classes inside the bundle be unparcelled.
        val saved = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = app.classLoader }
        parcel.recycle()
        // The old activity is torn down and the store stopped, so the restored activity must show
        // the list from the bundle alone.
        controller.pause().stop().destroy()
        TestStore.stop()
        val restored = Robolectric.buildActivity(AppListActivity::class.java, controller.intent).setup(saved).get()
        waitUntil { loaded(restored) }
        assertEquals(names, rows(restored).map { it.text(R.id.tv_name) })
    }
}
