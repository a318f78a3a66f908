/*
 * Builds filesDir/download/<package>/<versionCode>, e.g. download/com.a/12, without creating it.
 */
package com.market.util

import android.content.Context
import java.io.File

object PathUtil {
    fun getAppDownloadDir(context: Context, packageName: String, versionCode: Int) =
        File(context.filesDir, "download/$packageName/$versionCode")
}
