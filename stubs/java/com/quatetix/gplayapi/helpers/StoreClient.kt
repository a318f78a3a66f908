// Stand-in for gplayapi's HTTP client: asks the stand-in store at the system property market.store.url.
package com.quatetix.gplayapi.helpers

import com.google.gson.Gson
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.exceptions.AppNotAvailableCountryException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.lang.reflect.Type

/**
 * Blocking calls on one OkHttp client; 451 throws AppNotAvailableCountryException, other non-2xx
 * codes IOException, else the body is parsed with Gson.
 */
internal object StoreClient {
    private val client = OkHttpClient()

    fun <T> get(authData: AuthData, path: String, type: Type, vararg query: Pair<String, Any>): T {
        val base = System.getProperty("market.store.url") ?: throw IOException("market.store.url is not set")
        val url = "$base/api/$path".toHttpUrl().newBuilder()
        query.forEach { url.addQueryParameter(it.first, it.second.toString()) }
        val request = Request.Builder().url(url.build())
            .header("Authorization", "Bearer ${authData.authToken}")
            .header("User-Agent", authData.deviceInfoProvider.getProperty("UserAgent", "gplayapi"))
            .header("Accept-Language", authData.locale.toLanguageTag())
            .build()
        client.newCall(request).execute().use {
            if (it.code == 451) throw AppNotAvailableCountryException()
            if (!it.isSuccessful) throw IOException("store refused $path: ${it.code}")
            return Gson().fromJson(it.body!!.string(), type)
        }
    }
}
