/*
 * Drives the download service through Robolectric against a local test store. Each test starts
 * downloads for catalog entries and then waits for listener events or for the status of the
 * download tasks. The tests check completion, hash checking, resuming, retries, progress kept in
 * Room and the package-removed broadcast. One Events listener is attached when the test instance
 * is built and records installs, states and install states. The store starts before each test and
 * is stopped, together with the service controller, after it.
 */
package com.market.service

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.market.Events
import com.market.TestStore
import com.market.constant.DownloadState
import com.market.dao.DatabaseProvider
import com.market.util.PathUtil
import com.market.util.SHA256Util
import com.market.util.createTaskManager
import com.market.waitUntil
import com.quatetix.gplayapi.data.models.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.subscribe

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadServiceTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own service and its
     * own listener.
     */
    private val controller = Robolectric.buildService(DownloadService::class.java)
    private val service = controller.create().get()
    private val events = Events().also { service.addDownloadListener(it) }
    private lateinit var store: String

    @Before
    fun setUp() {
        // Keeps the base URL the store returns; the failing-URL test uses it to build a path the
        // store does not serve.
        store = TestStore.start()
    }

    @After
    fun tearDown() {
        controller.destroy()
        TestStore.stop()
    }

    @Test
    fun twoFilesWithMatchingHashesCompleteAndGoToInstall() {
        val info = TestStore.info("com.google.android.youtube")
        service.startDownloadApk(info)
        // Completion is signalled by an install event that carries the downloaded files.
        waitUntil { events.installs.isNotEmpty() }
        assertEquals(DownloadState.Completed, service.getDownloadState(info.app.packageName))
        // Both files of the catalog entry reach the install event; sorting the names removes any
        // dependence on which file finishes first.
        assertEquals(listOf("base.apk", "split_config.xxhdpi.apk"), events.installs.first().map { it.name }.sorted())
    }

    @Test
    fun oneWrongHashKeepsThePackageFromCompleted() {
        // Replaces only the second file's sha256 with a value that cannot match, so the first file
        // stays valid.
        val info = TestStore.info("com.google.android.youtube").let { it.copy(files = listOf(it.files[0], it.files[1].copy(sha256 = "0"))) }
        service.startDownloadApk(info)
        // Waits on the download tasks themselves, because no install event will arrive; both files
        // transfer fully, yet the package must not be marked Completed.
        waitUntil { info.files.all { createTaskManager(it.url).currentStatus() is Completed } }
        assertTrue(events.installs.isEmpty())
        assertTrue(service.getDownloadState(info.app.packageName) != DownloadState.Completed)
    }

    @Test
    fun stopThenStartResumesFromTheBytesOnDisk() {
        val info = TestStore.info("com.google.android.youtube")
        service.startDownloadApk(info)
        service.stopDownloadApk(info.app.packageName)
        // The stop may arrive after the transfer has already finished, so either a Paused state or
        // an install event ends the wait.
        waitUntil { events.states.lastOrNull() == DownloadState.Paused || events.installs.isNotEmpty() }
        val onDisk = java.io.File(PathUtil.getAppDownloadDir(service, info.app.packageName, info.app.versionCode), "base.apk")
        val whole = java.io.File("stubs/catalog/com.google.android.youtube/base.apk").readBytes()
        onDisk.delete()
        // Replaces the partial file with 100 placeholder bytes; the resumed download continues
        // from byte 100 instead of starting over.
        onDisk.writeBytes(ByteArray(100) { 'x'.code.toByte() })
        service.startDownloadApk(info)
        waitUntil { createTaskManager(info.files[0].url).currentStatus() is Completed }
        // For a catalog file of N bytes, the expected content is the 100 placeholder bytes
        // followed by bytes 100 to N-1 of the real file.
        assertArrayEquals(ByteArray(100) { 'x'.code.toByte() } + whole.copyOfRange(100, whole.size), onDisk.readBytes())
    }

    @Test
    fun aFailingUrlIsRetriedTwiceThenFailed() {
        val app = TestStore.info("com.waze").app
        val url = "$store/f/com.waze/missing.apk"
        // A single file whose URL the store does not serve, with size 1 and an empty hash.
        service.startDownloadApk(com.market.entity.DownLoadUrlInfo(app, listOf(File(url, "missing.apk", 1, ""))))
        var failures = 0
        // Counts every Failed status seen on the task; 3 means the first attempt plus two retries
        // before the package is marked Failed.
        createTaskManager(url).subscribe { if (it is Failed) failures++ }
        waitUntil { service.getDownloadState(app.packageName) == DownloadState.Failed }
        assertEquals(3, failures)
    }

    @Test
    fun progressIsKeptInRoomAndARowOfAnotherVersionIsDropped() {
        val info = TestStore.info("com.netflix.mediaclient")
        val dao = DatabaseProvider.getDatabase().downloadData()
        service.startDownloadApk(info)
        // Waits until the row stored in Room reports progress 100.
        waitUntil { runBlocking { dao.getDownloadData(info.app.packageName) }?.process == 100 }
        assertEquals(100, runBlocking { service.getDownloadProgress(info.app.packageName, info.app.versionCode) })
        // Asking about another versionCode returns 0, and as the next check shows, it also deletes
        // the stored row for the package.
        assertEquals(0, runBlocking { service.getDownloadProgress(info.app.packageName, info.app.versionCode + 1) })
        assertNull(runBlocking { dao.getDownloadData(info.app.packageName) })
    }

    @Test
    fun anUninstallBroadcastReachesTheListeners() {
        // Sends a package-removed broadcast for a catalog package, as the system would.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.waze")))
        waitUntil { events.installStates.isNotEmpty() }
        // Exactly one install-state entry is recorded, with the removal reported as SUCCESS.
        assertEquals(listOf("com.waze SUCCESS true"), events.installStates)
    }
}
