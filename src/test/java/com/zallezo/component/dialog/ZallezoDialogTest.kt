/*
 * Robolectric tests for the kit's dialog builders on an activity themed with the app theme. They
 * cover a login prompt with two buttons, a right-side dialog whose button has no action, an input
 * body that hands back typed text, and a small dialog whose long content makes it grow to medium
 * width. Each test builds a dialog through ZallezoDialogCreate or ZallezoDialogCreateRight,
 * settles the looper, clicks an action button found through dialogLayout, and checks the outcome.
 */
package com.zallezo.component.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.market.R
import com.zallezo.component.databinding.ZallezoDialogCustomInputLayoutBinding
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.component.dialog.common.DialogParam
import com.zallezo.component.dialog.custom.inflateDialogInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZallezoDialogTest {
    private val activity: Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.Theme_Market) }

    /**
     * One second of looper time lets show and dismiss work, including animations, finish before
     * isShowing is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun loginPromptShowsAndEachButtonRunsItsActionAndDismisses() {
        // The dialog is built again for each button, because a click dismisses it.
        for (which in listOf(WhichButton.POSITIVE, WhichButton.NEGATIVE)) {
            val ran = mutableListOf<String>()
            // The builder is captured so that dialogLayout and contentView can be read after
            // applyData returns the dialog.
            lateinit var create: ZallezoDialogCreate
            val action = ZallezoDialogCreate(activity).apply {
                create = this
                smallSize()
                dialogParam(DialogParam(false, false, false, false))
                title(activity.getString(R.string.tips))
                content(activity.getString(R.string.user_check_tips_content))
                realButton(R.string.tips_login) { ran += "login"; it.dismiss() }
                ghostButton(R.string.tips_cancel) { ran += "cancel"; it.dismiss() }
            }.applyData()
            settle()
            assertTrue(action.isShowing)
            assertTrue(create.dialogLayout.isShown)
            // R.string.tips is expected to resolve to "Notice" under the test's default resources.
            assertEquals("Notice", create.dialogLayout.requireViewById<TextView>(com.zallezo.component.R.id.zallezo_dialog_title).text)
            assertEquals(activity.getString(R.string.user_check_tips_content), create.contentView.text.toString())

            create.dialogLayout.getActionButton(which).performClick()
            settle()
            assertEquals(listOf(if (which == WhichButton.POSITIVE) "login" else "cancel"), ran)
            assertFalse(action.isShowing)
        }
    }

    @Test
    fun rightDialogButtonWithoutActionDismissesWithAnimation() {
        var completed: Boolean? = null
        val create = ZallezoDialogCreateRight(activity)
        val action = create.show {
            title("Seat heating")
            content("Turn on?")
            // No action is given, so the click alone must dismiss the dialog, and
            // dismissOnListener must then report true.
            realButton(text = "OK")
            dismissOnListener { completed = it }
        }
        settle()
        assertTrue(action.isShowing)
        // With only a real button set, the negative button is GONE.
        assertEquals(View.GONE, create.dialogLayout.getActionButton(WhichButton.NEGATIVE).visibility)

        create.dialogLayout.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        assertFalse(action.isShowing)
        assertEquals(true, completed)
    }

    @Test
    fun inputBodyHandsBackTheTypedText() {
        lateinit var input: ZallezoDialogCustomInputLayoutBinding
        var typed: String? = null
        val create = ZallezoDialogCreate(activity)
        create.show {
            title("Rename")
            // The input binding is kept so the positive action can read the edit text when it is
            // clicked.
            mergeLayout { input = it.inflateDialogInputLayout() }
            realButton(text = "OK") { typed = input.zallezoInputDialogEdit.text.toString(); it.dismiss() }
        }
        settle()
        input.zallezoInputDialogEdit.setText("My car")
        create.dialogLayout.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        assertEquals("My car", typed)
        assertFalse(create.dialogAction.isShowing)
    }

    @Test
    fun smallDialogWhoseLongContentScrollsGrowsToMediumWithItsButtonsInside() {
        val create = ZallezoDialogCreate(activity)
        create.show {
            smallSize()
            title("Terms")
            content("Line\n".repeat(40))
            realButton(text = "Accept")
            ghostButton(text = "Back")
        }
        settle()
        val layout = create.dialogLayout
        // Forty lines overflow the small body, so the dialog width must equal the medium
        // dimension, and both buttons must stay within that width.
        assertEquals(activity.resources.getDimensionPixelSize(com.zallezo.component.R.dimen.zallezo_dialog_size_width_medium), layout.width)
        assertTrue(layout.getActionButton(WhichButton.POSITIVE).left >= 0)
        assertTrue(layout.getActionButton(WhichButton.NEGATIVE).right <= layout.width)
    }
}
