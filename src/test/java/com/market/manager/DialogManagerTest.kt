/*
 * Checks the dialog helper against a real fragment manager taken from a Robolectric activity.
 * Dismissing a dialog that was never shown must not throw. Showing the same fragment twice must
 * add it only once. Dismissing it after it was shown clears its shown state.
 */
package com.market.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.market.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {
    @Test
    fun showsADialogOnceAndDismissesOnlyAShownOne() {
        // Binds the download service through the test host before any activity is built.
        Host.bindDownloadService()
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val dialog = DialogFragment()
        DialogManager.dismissDialog(fm, dialog)
        DialogManager.showDialog(fm, dialog)
        // Fragment transactions are committed asynchronously, so they are flushed here; without
        // that, the second show could not see the fragment added by the first.
        fm.executePendingTransactions()
        DialogManager.showDialog(fm, dialog)
        fm.executePendingTransactions()
        assertTrue(DialogManager.isShowDialog(dialog))
        // Exactly one fragment in the manager shows that the second show added nothing.
        assertEquals(listOf(dialog), fm.fragments)
        DialogManager.dismissDialog(fm, dialog)
        fm.executePendingTransactions()
        assertFalse(DialogManager.isShowDialog(dialog))
    }
}
