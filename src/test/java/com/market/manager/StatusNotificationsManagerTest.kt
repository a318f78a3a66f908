/*
 * Exercises the status-notification singleton. Install and uninstall callbacks are registered
 * through separate methods, but their keys come from one shared space. Notifications sent from a
 * worker thread are delivered only when the main looper is idled. Removing a callback by its key
 * or by the callback object stops any further delivery.
 */
package com.market.manager

import android.os.Looper
import com.market.Host
import com.market.constant.InstallState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusNotificationsManagerTest {
    @Test
    fun callbacksHaveOneKeySpaceCanBeRemovedAndRunOnTheMainThread() {
        Host.bindDownloadService()
        val manager = StatusNotificationsManager.getInstance()
        val calls = mutableListOf<String>()
        // Records whether the callback ran on the main looper, so the expected install string ends
        // in true.
        val install = StatusNotificationsManager.InstallStateCallBack { p, s -> calls += "install $p $s ${Looper.myLooper() == Looper.getMainLooper()}" }
        val uninstall = StatusNotificationsManager.InstallStateCallBack { p, s -> calls += "uninstall $p $s" }
        val key = manager.addInstallCallBack(install)
        assertNotEquals(key, manager.addUnInstallCallBack(uninstall))
        val notify = {
            manager.NotificationsInstallStatus("a.b", InstallState.SUCCESS)
            manager.NotificationsUnInstallStatus("a.b", InstallState.SUCCESS)
        }
        // Notifies from a background thread and joins it, so any delivery must have been posted to
        // the main looper rather than run inline.
        Thread(notify).apply { start(); join() }
        assertEquals(0, calls.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("install a.b SUCCESS true", "uninstall a.b SUCCESS"), calls)

        // Install callbacks are removed by the key they returned, while uninstall callbacks are
        // removed by the callback object itself.
        manager.removeInstallCallBack(key)
        manager.removeUnInstallCallBack(uninstall)
        notify()
        shadowOf(Looper.getMainLooper()).idle()
        // The count stays at two, so neither removed callback fired on the second round.
        assertEquals(2, calls.size)
    }
}
