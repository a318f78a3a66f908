/*
 * Exercises CacheDataManager's per-package download URL lists, its locale and UI-mode change
 * checks, and building an HTTP client from PEM text. Each change check compares against the stored
 * value and then stores the new one.
 */
package com.market.manager

import android.content.res.Configuration
import android.os.LocaleList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheDataManagerTest {
    private val cache = CacheDataManager.getInstance()

    @Test
    fun downloadUrlsAreKeptPerPackage() {
        // The first put for a package returns null, and the second appends, giving u1 then u2 in
        // insertion order.
        assertNull(cache.putDownUrls("a.b", "u1"))
        cache.putDownUrls("a.b", "u2")
        // Adding to the list returned for an unknown package does not store it, so c.d still reads
        // as empty afterwards.
        cache.getDownUrlsFromPackageName("c.d").add("x")
        assertEquals(listOf("u1", "u2"), cache.getDownUrlsFromPackageName("a.b"))
        assertEquals(emptyList<String>(), cache.getDownUrlsFromPackageName("c.d"))
        cache.clearDownUrls("a.b")
        // After clearing, a package reads as an empty list rather than null.
        assertEquals(emptyList<String>(), cache.getDownUrlsFromPackageName("a.b"))
    }

    @Test
    fun localeAndUiModeChangesAreToldOnce() {
        val config = Configuration().apply { setLocales(LocaleList.forLanguageTags("en-US")); uiMode = Configuration.UI_MODE_NIGHT_NO }
        cache.setCurLocaleList(config.locales)
        cache.setCurUiMode(config.uiMode)
        // A check against the stored en-US locale reports no change, and switching to zh-CN
        // reports true.
        assertFalse(cache.isChangeLocaleAndUpdate(config))
        config.setLocales(LocaleList.forLanguageTags("zh-CN"))
        assertTrue(cache.isChangeLocaleAndUpdate(config))
        config.uiMode = Configuration.UI_MODE_NIGHT_YES
        assertTrue(cache.isChangeUIModeAndUpdate(config))
        // The repeat returns false because the first call stored night mode.
        assertFalse(cache.isChangeUIModeAndUpdate(config))
    }

    @Test
    fun socketFactoryTrustsTheCertificateAssetOnly() {
        // Reads the certificate asset as PEM text.
        val pem = RuntimeEnvironment.getApplication().assets.open("_.google.com").bufferedReader().readText()
        assertNotNull(cache.setSafeOkHttpClient(pem))
        // Text that cannot be parsed yields null rather than an exception.
        assertNull(cache.setSafeOkHttpClient("not a certificate"))
    }
}
