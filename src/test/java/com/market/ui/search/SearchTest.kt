/*
 * Robolectric tests drive the app list's search hint into the search screen, type queries against
 * a stub store, and follow a result into the details screen to check its download, hash rejection,
 * update and uninstall states. setUp clears cached auth, binds the download service and signs in;
 * each test then starts the store it needs, and tearDown stops TestStore. The usual path runs
 * through openSearch, search and rows: build the list activity, wait for auth, click the hint,
 * build the started search activity by hand, type and submit, then force a layout so result rows
 * exist. openDetails adds one more click, into the details activity.
 */
package com.market.ui.search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.market.Host
import com.market.R
import com.market.TestStore
import com.market.manager.CacheDataManager
import com.market.stubs.store.StoreServer
import com.market.ui.details.AppDetailsActivity
import com.market.ui.list.AppListActivity
import com.market.util.PathUtil
import com.market.waitUntil
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.recorder.RoomRecorder

/** The list's search hint, the search screen, and the older details screen a result opens. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Auth is cleared first so that openSearch's wait can only end once authData has been set
        // again during this test, not by a value left from an earlier one.
        CacheDataManager.getInstance().authData = null
        Host.bindDownloadService()
        Host.signIn()
        Host.signApp()
    }

    @After
    fun tearDown() = TestStore.stop()

    private fun openSearch(): SearchActivity {
        val list = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        // Polls until authData is non-null again, so the search screen starts with auth in place.
        waitUntil { CacheDataManager.getInstance().authData != null }
        list.requireViewById<View>(R.id.tv_hint).performClick()
        // Robolectric does not launch started activities itself, so the intent that the hint click
        // recorded is read from the shadow and used to build and set up SearchActivity.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun rows(list: RecyclerView): List<View> {
        // RecyclerView only creates child views after measure and layout, and this list is never
        // laid out on its own here. The width is exactly 1080 px and the height is at most 4000
        // px, which leaves room for the few rows these tests expect, so childCount matches them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun search(activity: SearchActivity, query: String): List<View> {
        activity.requireViewById<EditText>(R.id.et_search_bar).setText(query)
        activity.requireViewById<View>(R.id.iv_search).performClick()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_app_list)
        // Either outcome ends the wait: results set an adapter, and a query with no match shows
        // layout_empty, so the no-match test does not hang.
        waitUntil { list.adapter != null || activity.requireViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        return rows(list)
    }

    private fun openDetails(): Activity {
        TestStore.start()
        val search = openSearch()
        // Clicks the first result row. The started intent is read back and must carry the package
        // name before it is used to build the details activity.
        search(search, "waze")[0].performClick()
        val started = shadowOf(search).nextStartedActivity
        assertEquals("com.waze", started.getStringExtra(AppDetailsActivity.appPackageNameKey))
        return Robolectric.buildActivity(AppDetailsActivity::class.java, started).setup().get()
    }

    private fun Activity.shown(id: Int) = requireViewById<View>(id).isShown

    /**
     * Registers an installed package in the shadow PackageManager with the given version code. In
     * these tests 1000 leads the details screen to offer Update, and 1205 leads it to show the
     * installed controls.
     */
    private fun installed(versionCode: Long) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.waze"; longVersionCode = versionCode })

    @Test
    fun typingShowsSuggestionsFromTheStoreAndPickingOneSearches() {
        TestStore.start()
        val activity = openSearch()
        activity.requireViewById<EditText>(R.id.et_search_bar).setText("wa")
        // Wrapped in a lambda because the popup exists only after typing, so latestPopupWindow
        // must be read again on each poll.
        val popup = { shadowOf(app).latestPopupWindow }
        // Waits until the popup is showing and its list has an adapter, since the suggestion rows
        // only exist after that.
        waitUntil { popup()?.isShowing == true && popup()!!.contentView.requireViewById<RecyclerView>(R.id.rv_app_list).adapter != null }
        val suggestions = rows(popup()!!.contentView.requireViewById(R.id.rv_app_list))
        assertEquals(listOf("Waze"), suggestions.map { it.text(R.id.txt_line1) })
        // Picking a suggestion must put its text into the search bar and run a search, which the
        // bar text and the result list below confirm.
        suggestions[0].performClick()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_app_list)
        waitUntil { list.adapter != null }
        assertEquals("Waze", activity.requireViewById<EditText>(R.id.et_search_bar).text.toString())
        assertEquals(listOf("Waze"), rows(list).map { it.text(R.id.txt_line1) })
    }

    @Test
    fun resultsShowSizeRatingAndFreeOrPaid() {
        // The stub catalog is copied to a temp directory so that one entry's isFree flag can be
        // flipped without touching stubs/catalog, which gives one Free row and one Paid row.
        val catalog = Files.createTempDirectory("catalog").toFile()
        File("stubs/catalog").copyRecursively(catalog)
        File(catalog, "com.apple.android.music/app.json").apply { writeText(readText().replace("\"isFree\": true", "\"isFree\": false")) }
        StoreServer.start(catalog)
        // The query "u" matches both entries, and rows are keyed by their title line so the map
        // comparison ignores order. Line three joins size, rating, Free or Paid, an ads note and
        // the version with bullets; in this data only the free entry has the ads note.
        val lines = search(openSearch(), "u").associate { it.text(R.id.txt_line1) to it.text(R.id.txt_line3) }
        assertEquals(
            mapOf(
                "YouTube" to "812 B  •  4.1★  •  Free  •  Contains ads  •  19.12.0",
                "Apple Music" to "372 B  •  4.6★  •  Paid  •  4.1.0"
            ), lines
        )
    }

    @Test
    fun aQueryWithNoMatchShowsTheEmptyView() {
        TestStore.start()
        val activity = openSearch()
        // No rows are expected, and the empty layout must be visible instead.
        assertEquals(0, search(activity, "zzz").size)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun aResultOpensItsDetailsWhichDownloadCheckAndInstall() {
        val details = openDetails()
        // The download button appears once the details have loaded; the website line is then
        // checked against the stub value.
        waitUntil { details.shown(R.id.layout_start_download) }
        assertEquals("https://waze.example.com", details.requireViewById<TextView>(R.id.tv_website_content).text.toString())
        details.requireViewById<View>(R.id.layout_start_download).performClick()
        // cl_app_operate appearing marks the end of download, check and install; the progress bar
        // inside the download layout must then read 100.
        waitUntil { details.shown(R.id.cl_app_operate) }
        assertEquals(100, details.requireViewById<View>(R.id.layout_details_app_download).requireViewById<ProgressBar>(R.id.progressbar).progress)
    }

    @Test
    fun aFileWhoseHashDiffersIsNotInstalled() {
        // Places a 284-byte file of zero bytes as base.apk in the download directory for version
        // 1205 before the details open. The test expects its hash to differ from the store's, so
        // it must not be installed.
        val dir = PathUtil.getAppDownloadDir(app, "com.waze", 1205).apply { mkdirs() }
        File(dir, "base.apk").writeBytes(ByteArray(284))
        val details = openDetails()
        waitUntil { details.shown(R.id.layout_start_download) }
        details.requireViewById<View>(R.id.layout_start_download).performClick()
        // Waits on the recorder's task for this URL, built from the store URL system property, to
        // reach Completed. It does not wait on a view, because no view change is expected.
        waitUntil { RoomRecorder.tasks[System.getProperty("market.store.url") + "/f/com.waze/base.apk"]?.currentStatus() is Completed }
        // Drains queued main-thread work so any reaction to the completed download runs before the
        // negative check. Without this, the check could pass only because nothing had run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, details.shown(R.id.tv_installing) || details.shown(R.id.cl_app_operate))
    }

    @Test
    fun aLowerInstalledVersionShowsUpdate() {
        installed(1000)
        val details = openDetails()
        waitUntil { details.shown(R.id.layout_start_download) }
        assertEquals("Update", details.requireViewById<TextView>(R.id.tv_start_download).text.toString())
    }

    @Test
    fun uninstallReturnsItToDownload() {
        installed(1205)
        val details = openDetails()
        waitUntil { details.shown(R.id.cl_app_operate) }
        // The uninstall button only starts an ACTION_DELETE intent. The test then removes the
        // package from the shadow PackageManager itself and broadcasts PACKAGE_REMOVED, and the
        // screen must react by returning to Download.
        details.requireViewById<View>(R.id.layout_unload).performClick()
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val delete = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE to Uri.parse("package:com.waze"), delete.action to delete.data)
        shadowOf(app.packageManager).deletePackage("com.waze")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, delete.data))
        waitUntil { details.shown(R.id.layout_start_download) }
        assertEquals("Download", details.requireViewById<TextView>(R.id.tv_start_download).text.toString())
    }
}
