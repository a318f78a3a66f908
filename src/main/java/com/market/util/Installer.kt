/*
 * Installs one or more APK files through a PackageInstaller session for a given package. The
 * outcome arrives through InstallStatusBroadcastReceiver, and an exception instead produces a
 * failure notification.
 */
package com.market.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.market.constant.InstallState
import com.market.manager.StatusNotificationsManager
import java.io.File

private const val EXTRA = "com.quatetix.store.data.installer.AppInstaller.EXTRA_"

fun installStrApk(paths: List<String>, context: Context, packageName: String, extra: String) =
    installAPK(paths.map { File(it) }, context, packageName, extra)

fun installAPK(files: List<File>, context: Context, packageName: String, extra: String) {
    try {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(packageName)
        val id = installer.createSession(params)
        // use closes the session after commit or abandon.
        installer.openSession(id).use { session ->
            try {
                // Each file is written under its own name with its exact length, so several files,
                // such as split APKs, go into one session.
                files.forEach { file ->
                    session.openWrite(file.name, 0, file.length()).use { out -> file.inputStream().use { it.copyTo(out) } }
                }
                // The version code comes from the first file only, and is 0 when unreadable; an
                // empty list throws here and ends as a failure notification.
                val versionCode = context.packageManager.getPackageArchiveInfo(files[0].path, 0)?.longVersionCode ?: 0
                val intent = Intent(context, InstallStatusBroadcastReceiver::class.java)
                    .setAction(InstallStatusBroadcastReceiver.PACKAGE_INSTALLED_ACTION)
                    .putExtra(EXTRA + "PACKAGE_NAME", packageName)
                    .putExtra(EXTRA + "VERSION_CODE", versionCode.toInt())
                // The session id doubles as request code so concurrent sessions get separate
                // PendingIntents; mutable so the installer can add its status extras.
                session.commit(PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_MUTABLE).intentSender)
            } catch (e: Exception) {
                // Abandoning discards the written data before the outer catch reports failure.
                session.abandon()
                throw e
            }
        }
    } catch (e: Exception) {
        StatusNotificationsManager.getInstance().NotificationsInstallStatus(packageName, InstallState.FAILURE)
    }
}
