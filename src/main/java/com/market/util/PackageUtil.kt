/*
 * Package queries, launching and uninstalling through PackageManager and intents.
 */
package com.market.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object PackageUtil {
    fun isInstalled(context: Context, packageName: String) = getInstalledVersionCode(context, packageName) >= 0

    /**
     * Returns -1 for a package that is not installed, which isInstalled relies on; the long
     * version code is truncated to Int.
     */
    fun getInstalledVersionCode(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }

    fun launchAPP(context: Context, packageName: String) {
        val pm = context.packageManager
        // Prefers a TV launcher entry, then a regular one; with neither, nothing starts.
        val intent = pm.getLeanbackLaunchIntentForPackage(packageName) ?: pm.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK lets a non-Activity context start it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun uninstallApp(context: Context, packageName: String) {
        context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }
}
