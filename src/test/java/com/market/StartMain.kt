package com.market

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start command (README): runs the program from the manifest's launcher and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartMain {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activityClass = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("START: $name is left out of the build (tools/excluded.txt), so the program cannot start yet")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>, launcher).setup().get()
        printScreen(activity)
    }

    private fun printScreen(activity: Activity) {
        println("SCREEN ${activity.javaClass.simpleName}:")
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
