package com.market

import android.app.Application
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesSmokeTest {
    @Test
    fun launcherLayoutInflatesUnderTheAppThemeWithTheCheckedInIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Market)
        val background = TypedValue()
        assertTrue(context.theme.resolveAttribute(android.R.attr.windowBackground, background, false))
        assertEquals(R.color.background, background.data)

        val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.login, binding.login.id)
        assertEquals(0x7f0b0020, R.layout.activity_login)
        assertEquals(context.getString(R.string.app_name), "Market")
    }
}
