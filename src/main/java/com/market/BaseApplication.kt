/*
 * At startup, reads a bundled asset as text into HttpParam.certificateContent, installs a global
 * RxJava error handler, turns on custom-fragment support in AutoSizeConfig and initializes
 * DownloadManager with the application. The asset is read before DownloadManager.init runs, so the
 * content is already set by then.
 */
package com.market

import android.app.Application
import com.quatetix.gplayapi.network.HttpParam
import com.market.manager.DownloadManager
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import me.jessyan.autosize.AutoSizeConfig
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import zlc.season.rxdownload4.utils.log

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        val fromStream = this.assets.open("_.google.com")
        HttpParam.certificateContent = convertStreamToString(fromStream)

        // UndeliverableException, which RxJava raises when an error arrives after a stream has
        // been disposed, is dropped silently. Every other error is only logged, so RxJava does not
        // rethrow it and crash the process.
        RxJavaPlugins.setErrorHandler {
            if (it !is UndeliverableException) {
                it.log()
            }
        }

        initAutoSize()
        DownloadManager.init(this)
    }

    private fun initAutoSize() {
        AutoSizeConfig.getInstance().isCustomFragment = true
    }

    /**
     * Reads line by line and appends a newline after each line, so non-empty input always ends
     * with a newline and an empty stream gives an empty string. Closing the reader also closes the
     * stream.
     */
    fun convertStreamToString(stream: InputStream): String {
        val bufferedReader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            sb.append(line).append("\n")
        }
        bufferedReader.close()
        return sb.toString()
    }

}
