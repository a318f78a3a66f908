/*
 * Builds the list of downloadable apps for a fixed set of package names, using an account's auth
 * data. On each call, getAppInfoList resets the package list to six defaults and starts one IO
 * coroutine per package. Each coroutine looks up app details, asks the purchase helper for
 * download files, and then either records a DownLoadUrlInfo or drops the package from appPackages.
 * The helpers are created on the first call and reused afterwards, and results reach observers
 * through postValue on the shared appInfos list.
 */
package com.market.ui.list

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.data.models.File
import com.quatetix.gplayapi.exceptions.AppNotAvailableCountryException
import com.quatetix.gplayapi.helpers.AppDetailsHelper
import com.quatetix.gplayapi.helpers.PurchaseHelper
import com.market.entity.AppBean
import com.market.entity.DownLoadUrlInfo
import com.market.entity.ExInfoBean
import com.market.util.CertUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class AppListViewModel : ViewModel() {
    val TAG = "AppListViewModel"

    private var appDetailsHelper: AppDetailsHelper? = null
    private var purchaseHelper: PurchaseHelper? = null

    /**
     * Working copy of the packages to show; entries are removed under a lock on this list when no
     * files can be obtained.
     */
    val appPackages = arrayListOf(
        AppBean("com.google.android.youtube", 0),
        AppBean("com.waze", 1),
        AppBean("com.disney.disneyplus", 2),
        AppBean("com.netflix.mediaclient", 3),
        AppBean("com.amazon.avod.thirdpartyclient", 4),
        AppBean("com.apple.android.music", 5)
    )

    /**
     * Template that restores appPackages at the start of each load; the order values 0 to 5 follow
     * list position.
     */
    val defaultAppPackage = arrayListOf(
        AppBean("com.google.android.youtube", 0),
        AppBean("com.waze", 1),
        AppBean("com.disney.disneyplus", 2),
        AppBean("com.netflix.mediaclient", 3),
        AppBean("com.amazon.avod.thirdpartyclient", 4),
        AppBean("com.apple.android.music", 5)
    )

    /**
     * Thread-safe list, so coroutines on different IO threads can add entries while observers
     * iterate it.
     */
    val appInfos = MutableLiveData<CopyOnWriteArrayList<DownLoadUrlInfo>>(CopyOnWriteArrayList())
    /**
     * Keyed by package name, so a later result for the same package replaces the earlier one.
     */
    var appDownLoadUrlInfo = HashMap<String, DownLoadUrlInfo>()

    val exInfo = MutableLiveData<ExInfoBean?>()

    fun getAppInfoList(authData: AuthData, context: Context) {
        Log.e(
            TAG,
            "getAppInfoList ${authData.getLocale()} -- ${Locale.getDefault()}"
        )
        // Empties the same list instance observers already hold rather than replacing it.
        appInfos.value?.clear()
        if (appDetailsHelper == null) {
            appDetailsHelper = AppDetailsHelper(authData)
        }

        if (purchaseHelper == null) {
            purchaseHelper = PurchaseHelper(authData)
        }

        // Refilling from the defaults brings back packages that an earlier call removed.
        appPackages.clear()
        appPackages.addAll(defaultAppPackage)
        // Iterates the template, not appPackages, because coroutines remove from appPackages while
        // this loop runs.
        val iterator = defaultAppPackage.iterator()
        while (iterator.hasNext()) {
            val appBean = iterator.next()
            // Coroutines finish in any order, so appInfos is filled in completion order; each
            // entry keeps appBean.order from the template.
            viewModelScope.launch(Dispatchers.IO) {
                Log.e("AppListActivity", "package = $appBean")
                try {
                    appDetailsHelper?.getAppByPackageName(appBean.packageName)?.let {
                        var list = listOf<File>()
                        try {
                            // The last certificate hash of this app's own package is passed along
                            // with the details' version code and offer type.
                            list = purchaseHelper!!.purchase(
                                false,
                                it.packageName,
                                it.versionCode,
                                it.offerType,
                                CertUtil.getEncodedCertificateHashes(context, context.packageName).last()
                            )
                        } catch (e: AppNotAvailableCountryException) {
                            // The exception leaves list empty, so the package is removed below
                            // like any other package with no files.
                            Log.e(TAG, "getAppInfoList: AppNotAvailableCountryException packageName = ${it.packageName}")
                        }
                        if (list.isNotEmpty()) {
                            val downLoadUrlInfo = DownLoadUrlInfo(it, list, appBean.order)
                            appDownLoadUrlInfo[it.packageName] = downLoadUrlInfo
                            appInfos.value?.add(downLoadUrlInfo)
                            // Re-posting the same list instance notifies main-thread observers
                            // after each result arrives.
                            appInfos.postValue(appInfos.value)
                        } else {
                            synchronized(appPackages) { appPackages.remove(appBean) }
                            appInfos.postValue(appInfos.value)
                        }

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any other failure in the lookup or purchase also drops the package and
                    // notifies observers.
                    synchronized(appPackages) { appPackages.remove(appBean) }
                    appInfos.postValue(appInfos.value)
                }
            }

        }
    }
}
