/*
 * Keeps one shared handle to DownloadService: init starts and binds the service and gets the
 * AccountManager, and the connection callback stores the service and sets initService. Listeners
 * given to setServiceInitListener before the bind completes wait in initListeners and are attached
 * when the service connects; later ones go to the service directly. isLogin reports whether any
 * account of type com.google exists.
 */
package com.market.manager

import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.market.service.DownloadService

import java.util.ArrayList

object DownloadManager {
    private var accountManager: AccountManager? = null
    private const val TAG = "DownloadManager"
    private var downloadService: DownloadService? = null
    private var initService = false

    fun init(context: Context) {
        val intent = Intent(context, DownloadService::class.java)
        context.startService(intent)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        accountManager = AccountManager.get(context)
    }

    fun isLogin(): Boolean {
        val accountsByType = accountManager?.getAccountsByType("com.google")

        // False when init has not run, since accountManager is still null.
        return accountsByType?.isNotEmpty() == true
    }

    fun isServiceInit(): Boolean {
        return initService
    }

    fun getDownloadService(): DownloadService {
        // Throws before the service connects and after closeService.
        return downloadService!!
    }

    fun closeService() {
        downloadService = null
        initService = false
    }

    private val initListeners = ArrayList<DownloadService.OnDownloadListener>()
    fun setServiceInitListener(listener: DownloadService.OnDownloadListener) {
        // Locks the same class object as onServiceConnected, so a listener cannot be queued after
        // the queue has been drained.
        synchronized(this.javaClass) {
            if (initService) {
                downloadService!!.addDownloadListener(listener)
            } else {
                initListeners.add(listener)
            }
        }

    }


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val downloadBinder = service as DownloadService.DownloadBinder

            downloadService = downloadBinder.downloadService

            synchronized(DownloadManager.javaClass) {
                initService = true

                Log.e(TAG, "serviceConnection ${downloadBinder.downloadService}")
                initListeners.forEach { downloadService!!.addDownloadListener(it) }
                initListeners.clear()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "onServiceDisconnected $name")
        }

    }

}
