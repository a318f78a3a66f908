/*
 * Gets an app's installer package name: getInstallSourceInfo when isRAndAbove holds, otherwise the
 * deprecated getInstallerPackageName.
 */
package com.market.manager

import android.content.pm.PackageManager

import com.market.constant.isRAndAbove

fun PackageManager.getInstallerPackageNameCompat(packageName: String) =
    if (isRAndAbove()) getInstallSourceInfo(packageName).installingPackageName
    else @Suppress("DEPRECATION") getInstallerPackageName(packageName)
