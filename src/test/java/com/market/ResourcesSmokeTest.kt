/*
 * Checks under Robolectric that the app theme and resource table match the generated R class. The
 * theme's window background refers to R.color.background, the login layout inflates with its view
 * id, name lookups return the R values, and app_name reads the expected name.
 */
package com.market

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.market.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesSmokeTest {
    @Test
    fun launcherLayoutInflatesUnderTheAppThemeWithTheCheckedInIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Market)
        val background = TypedValue()
        // With resolveRefs false, data keeps the referenced resource id instead of a colour value,
        // which is why it is compared with R.color.background.
        assertTrue(context.theme.resolveAttribute(android.R.attr.windowBackground, background, false))
        assertEquals(R.color.background, background.data)

        val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
        // Binding lookup finds the login view under the same id that R gives.
        assertEquals(R.id.login, binding.login.id)
        // aapt2 pinned the checked-in ids: the built table names them at the values R.java gives
        assertEquals(R.layout.activity_login, context.resources.getIdentifier("activity_login", "layout", "com.market"))
        // Attribute names resolve in the app's own package as well as layouts.
        assertEquals(R.attr.title, context.resources.getIdentifier("title", "attr", "com.market"))
        assertEquals(context.getString(R.string.app_name), "Market")
    }
}
