/*
 * Verifies that the compat extension for the installer name reads the installer package from the
 * install source info.
 */
package com.market.manager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageManagerTest {
    @Test
    fun installerComesFromTheInstallSource() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // The initiating package and the installer package differ here, so the assertion shows
        // which of the two fields the extension returns.
        shadowOf(pm).setInstallSourceInfo("com.example", "com.android.shell", "com.android.vending")
        assertEquals("com.android.vending", pm.getInstallerPackageNameCompat("com.example"))
    }
}
