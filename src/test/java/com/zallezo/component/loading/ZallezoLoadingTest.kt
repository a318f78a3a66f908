/*
 * Checks two loading indicators under Robolectric. The ZallezoLoadingView inside LoadingDialog
 * must keep turning while main-looper time passes and hold still after stopAnimator. A
 * ZallezoToggleButton in its loading state must draw one loading circle, be disabled, and draw no
 * circle once loading is off. The loading view's angle is read by drawing it onto a Canvas that
 * records the last rotate call.
 */
package com.zallezo.component.loading

import android.app.Application
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.market.R
import com.market.ui.dialog.LoadingDialog
import com.zallezo.component.button.ZallezoToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZallezoLoadingTest {
    /**
     * Advances the main looper in 20 ms steps rather than one jump, so frame callbacks run again
     * and again. idle(300) makes 15 steps, and any value under 20 makes none.
     */
    private fun idle(ms: Long) = repeat((ms / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun angle(view: View): Float {
        var angle = 0f
        // Only rotate is overridden. If the view rotates more than once per draw the last angle
        // wins, and if it never rotates the result is 0.
        view.draw(object : Canvas() {
            override fun rotate(degrees: Float) {
                angle = degrees
            }
        })
        return angle
    }

    @Test
    fun loadingViewRunsWhileShownAndStopsOnStopAnimator() {
        // With the choreographer paused, frames come only as looper time is advanced, which idle
        // does in steps.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LoadingDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "loading")
        // Lets the dialog fragment show and its animation start before the view is looked up.
        idle(300)
        val loading = dialog.requireDialog().requireViewById<ZallezoLoadingView>(R.id.loading)
        val first = angle(loading)
        idle(100)
        // Two angles taken 100 ms apart must differ while the animation runs.
        assertNotEquals(first, angle(loading))

        loading.stopAnimator()
        val stopped = angle(loading)
        idle(100)
        // After stopAnimator, the angle must stay the same across another 100 ms.
        assertEquals(stopped, angle(loading))
    }

    @Test
    fun toggleButtonLoadingStateDrawsTheCircleInsteadOfItsText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Market)
        // Laid out at 200 by 80 so that draw has a size to work with.
        val button = ZallezoToggleButton(context).apply { text = "Save"; layout(0, 0, 200, 80) }
        var circles = 0
        // The listener counts loading circles, and one draw in the loading state must give exactly
        // one.
        button.isLoadingListener { circles++ }
        button.setLoading(true)
        button.draw(Canvas())
        assertEquals(1, circles)
        assertFalse(button.isEnabled)

        button.setLoading(false)
        button.draw(Canvas())
        // The count stays at 1: with loading off, a draw adds no circle.
        assertEquals(1, circles)
    }
}
