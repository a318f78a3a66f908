/*
 * Checks that UnitTestActivity shows its six sample views, and that the toggle effect button plays
 * its Lottie effect while checked and drops it once unchecked.
 */
package com.zallezo.component

import android.app.Application
import com.airbnb.lottie.LottieTask
import com.zallezo.component.button.ZallezoToggleEffectButton
import com.zallezo.component.unit.UnitTestActivity
import java.util.concurrent.Executor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitTestActivityTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(UnitTestActivity::class.java).setup().get()

    @Test
    fun showsItsSixViews() {
        activity.run {
            listOf(getButton(), getToggleButton(), getEffectButton(), getZallezoCardView(),
                getZallezoFrameCard(), getZallezoPoiCardView())
        }.forEach { assertTrue(it.isShown) }
    }

    @Test
    fun effectButtonTogglesAndPlaysItsEffectWhileChecked() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.effectRawId, "@raw/ripple").build()
        val button = ZallezoToggleEffectButton(activity, attrs)
        val executor = LottieTask.EXECUTOR
        // A direct executor makes Lottie's loading run inside performClick. finally restores the
        // original executor so that later tests use the default one.
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            button.performClick()
        } finally {
            LottieTask.EXECUTOR = executor
        }
        assertTrue(button.isChecked)
        assertTrue(button.effectDrawable!!.isAnimating)

        button.performClick()
        assertFalse(button.isChecked)
        // Unchecking must clear effectDrawable to null rather than leave a stopped animation.
        assertNull(button.effectDrawable)
    }
}
