/*
 * Runs the app's launch path in one Robolectric test and prints what each screen shows. It starts
 * StoreServer, prepares the host through Host, and opens the single launcher activity. After
 * clicking login, it waits for the next started activity and opens that too. open builds an
 * activity by class name, runs the looper until the screen text stops changing, and returns null
 * when the class is absent from the build.
 */
package com.market

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.market.stubs.store.StoreServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): the stand-in store with the sample catalog, the host's part (DownloadService bound, a
 * com.google account, the sign-in stand-in, the app's signature), the manifest's application and launcher; Login (phone profile) and the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartMain {
    @Test
    fun start() {
        StoreServer.start(File("stubs/catalog"))
        Host.bindDownloadService()
        Host.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Done before the launcher starts, so any package info the activity reads already carries
        // the signature.
        Host.signApp()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single throws unless exactly one activity answers the launcher intent.
        val login = open(app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name, launcher)
        if (login != null) {
            println("PRESS Login (phone profile)")
            // requireViewById throws if the login view is absent from the layout.
            login.requireViewById<View>(R.id.login).performClick()
            var next: Intent? = null
            // nextStartedActivity removes the intent from the shadow's queue, so the elvis keeps
            // the first one seen instead of losing it on a later poll.
            settle { next = next ?: shadowOf(login).nextStartedActivity; next != null }
            // component!! throws for an intent started without an explicit component.
            next?.let { open(it.component!!.className, it) } ?: println("START: no next screen")
        }
        StoreServer.stop()
    }

    private fun open(name: String, intent: Intent): Activity? {
        val type = try {
            // A class missing from the build throws ClassNotFoundException, which is reported, and
            // open returns null instead of failing the test.
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            val path = name.replace('.', '/') + ".kt"
            // Maps the class to its source path, so com.market.ui.Main becomes
            // com/market/ui/Main.kt. It then takes the first line of tools/excluded.txt that
            // starts with that path and prints the text after " # ", or null if no line matches.
            val line = File("tools/excluded.txt").readLines().firstOrNull { it.startsWith(path) }
            println("START: $name is left out of the build (tools/excluded.txt: ${line?.substringAfter(" # ")})")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
        var last = ""
        var same = 0
        // The screen counts as settled when its loaded text is non-empty and the same for more
        // than 10 polls in a row, about 1.1 s at 100 ms each. Any change resets the count. If it
        // never settles in 30 s, the last screen is printed anyway.
        settle(30_000) {
            val now = if (loaded(activity)) screen(activity) else ""
            same = if (now.isNotEmpty() && now == last) same + 1 else 0
            last = now
            same > 10
        }
        println("SCREEN ${activity.javaClass.simpleName}:\n${screen(activity)}")
        return activity
    }

    /** Loaded: the loading view is gone and, on the list screen, its rows, its empty view or its retry panel show. */
    private fun loaded(activity: Activity): Boolean {
        // isShown is true only when the view and all of its ancestors are visible.
        fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
        if (shown(R.id.cl_loading)) return false
        // On a screen without the list, loaded means only that the loading view is hidden.
        val list = activity.findViewById<ViewGroup>(R.id.rv_app_info) ?: return true
        // && binds tighter than ||, so rows in a shown list are enough on their own.
        return list.isShown && list.childCount > 0 || shown(R.id.ll_empty) || shown(R.id.cl_root_tip)
    }

    /** Runs the main looper until [done] or [millis] (15 s). */
    private fun settle(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The pause between polls lets time pass for work that runs outside the main looper.
            Thread.sleep(100)
        }
    }

    private fun screen(activity: Activity): String {
        val lines = ArrayList<String>()
        fun walk(view: View) {
            // Skips hidden views and their whole subtrees. Each shown, non-blank TextView, buttons
            // included, adds one line indented by two spaces, in depth-first order.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) lines += "  ${view.text}"
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
