/*
 * Test helpers for download scenarios. TestStore starts and stops StoreServer over the catalog
 * directory and builds a DownLoadUrlInfo for a package from AppDetailsHelper and PurchaseHelper.
 * waitUntil drives the Robolectric main looper until a condition holds. Events records what
 * DownloadService reports to an OnDownloadListener.
 */
package com.market

import android.os.Looper
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.entity.DownLoadProgressBean
import com.market.entity.DownLoadUrlInfo
import com.market.service.DownloadService
import com.market.stubs.store.StoreServer
import com.quatetix.gplayapi.data.models.App
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.helpers.AppDetailsHelper
import com.quatetix.gplayapi.helpers.PurchaseHelper
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The stand-in store with the sample catalog on a loopback port, and an app's details and files from it. */
object TestStore {
    /**
     * Fixed credentials shared by every details and purchase call below.
     */
    private val auth = AuthData("user@example.com", "token")

    /**
     * The catalog path is relative, so it resolves against the JVM working directory.
     */
    fun start(): String = StoreServer.start(File("stubs/catalog"))

    fun stop() = StoreServer.stop()

    /**
     * Looks up the details first, because the purchase needs their versionCode and offerType; the
     * app and the purchase result are paired into one DownLoadUrlInfo.
     */
    fun info(pkg: String): DownLoadUrlInfo = AppDetailsHelper(auth).getAppByPackageName(pkg)
        .let { DownLoadUrlInfo(it, PurchaseHelper(auth).purchase(false, pkg, it.versionCode, it.offerType, "")) }
}

/**
 * Polls every 10 ms for up to 10 s, idling the main looper before each check so that posted
 * callbacks have run.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException only after a failed check made past the deadline, so the
        // condition always gets a last look.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

class Events : DownloadService.OnDownloadListener {
    val installs = ArrayList<List<File>>()
    val states = ArrayList<DownloadState>()
    val installStates = ArrayList<String>()

    override fun onAppInstall(app: App, files: List<File>) {
        // installs holds lists, so += adds the whole list as one element: one entry per
        // onAppInstall call.
        installs += files
    }

    override fun onDownloadStata(packageName: String, state: DownloadState) {
        states += state
    }

    override fun onDownloadProcess(process: DownLoadProgressBean) {}

    override fun onAppInstallState(packageName: String, state: InstallState, unInstall: Boolean) {
        // Each state is joined with spaces into one string, so tests can compare plain text.
        installStates += "$packageName $state $unInstall"
    }
}
