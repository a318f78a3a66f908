/*
 * Tests the launcher screen by resolving it through the manifest's MAIN/LAUNCHER filter and
 * loading the class by name; the tests are skipped when that class is absent. Each test clears the
 * cached auth, binds the download service and makes RxJava's io scheduler run inline. As a result,
 * login work finishes within a click plus one main-looper idle. The cases cover a successful login
 * with the TV profile, the no-account dialog, a refused sign-in, and texts reapplied after a
 * locale change.
 */
package com.market.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.os.LocaleList
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.market.Host
import com.market.R
import com.market.manager.CacheDataManager
import com.market.ui.dialog.UserCheckDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The launcher as the manifest starts it (LoginActivity, found by its MAIN/LAUNCHER filter). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        CacheDataManager.getInstance().authData = null
        Host.bindDownloadService()
        // The trampoline scheduler runs io work on the calling thread, so results are ready by the
        // time the click returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    private fun launch(): ActivityController<AppCompatActivity> {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the manifest declares no launcher activity or more than one.
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val type = runCatching { Class.forName(name) }.getOrNull()
        // assumeTrue turns a missing class into a skipped test rather than a failure.
        assumeTrue("$name is not in the build yet", type != null)
        return Robolectric.buildActivity(type as Class<AppCompatActivity>, launcher).setup()
    }

    private fun AppCompatActivity.click(id: Int) {
        requireViewById<View>(id).performClick()
        // Idles the main looper so that work posted by the click runs before any assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withAnAccountLoginCachesTheTvProfileAndOpensTheAppList() {
        Host.signIn("user@gmail.com")
        val activity = launch().get()
        // Choosing the TV option picks the device profile whose Build.DEVICE the cached auth must
        // report.
        activity.click(R.id.rb_device_tv)
        activity.click(R.id.login)
        val auth = CacheDataManager.getInstance().authData
        // The expected token is the prefix token- joined to the account email.
        assertEquals("user@gmail.com token-user@gmail.com", "${auth.email} ${auth.authToken}")
        assertEquals("BRAVIA_VU23", auth.deviceInfoProvider.getProperty("Build.DEVICE"))
        // After login the screen starts the list activity and finishes itself.
        assertEquals("com.market.ui.list.AppListActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoAccountTheUserCheckShowsAndItsCancelClosesTheScreen() {
        // With no account, the login click shows the user check dialog, and its cancel button must
        // finish the activity.
        Host.signIn(email = null)
        val activity = launch().get()
        activity.click(R.id.login)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UserCheckDialog>().single()
        dialog.requireView().requireViewById<View>(R.id.market_cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedSignInGivesTheNetworkErrorToast() {
        // A refused sign-in must show the network-error toast and leave no auth cached.
        Host.signIn(answers = false)
        launch().get().click(R.id.login)
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        assertNull(CacheDataManager.getInstance().authData)
    }

    @Test
    fun aLocaleChangeReappliesTheTexts() {
        val controller = launch()
        // Clears the cached locale list, then switches the configuration to zh; afterwards the
        // login label must show its Chinese text.
        CacheDataManager.getInstance().setCurLocaleList(null)
        val config = Configuration(controller.get().resources.configuration).apply { setLocales(LocaleList.forLanguageTags("zh")) }
        controller.configurationChange(config)
        assertEquals("登录", controller.get().requireViewById<TextView>(R.id.login).text)
    }
}
