/*
 * Loads download details for one package and publishes them through LiveData. getAppInfo first
 * asks the download service for a stored DownLoadUrlInfo; if none, getDownloadUrl builds the two
 * API helpers from cached auth data, looks the app up, requests its file list through a purchase
 * call, stores the result in the download service and posts it. Any exception along the way
 * becomes an EXCEPTION bean on exInfo whose retry lambda reruns getAppInfo with the same
 * arguments.
 */
package com.market.ui.details.new_

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quatetix.gplayapi.helpers.AppDetailsHelper
import com.quatetix.gplayapi.helpers.PurchaseHelper
import com.market.entity.DownLoadUrlInfo
import com.market.entity.ExInfoBean
import com.market.manager.CacheDataManager
import com.market.manager.DownloadManager
import com.market.util.CertUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
open class AppDetailsNewViewModel : ViewModel() {
    private val TAG = "AppDetailsViewModel"

    private var appDetailsHelper: AppDetailsHelper? = null
    private var purchaseHelper: PurchaseHelper? = null

    val appInfo = MutableLiveData<DownLoadUrlInfo>()
    val exInfo = MutableLiveData<ExInfoBean>()

    fun getAppInfo(context: Context, packageName: String) {
        // GlobalScope's default dispatcher runs this off the main thread, which is why results go
        // through postValue; the job is not tied to this ViewModel's lifetime.
        GlobalScope.launch {
            try {
                // The let block returns Unit, never null, so the elvis fallback runs only when the
                // service has no stored info for this package.
                DownloadManager.getDownloadService().getAppInfo(packageName)?.let {
                    appInfo.postValue(it)
                } ?: getDownloadUrl(context, packageName)
            } catch (e: Exception) {
                e.printStackTrace()
                exInfo.postValue(
                    ExInfoBean(
                        ExInfoBean.EXCEPTION,
                        { getAppInfo(context, packageName) },
                        "获取app信息异常"
                    )
                )
            }
        }
    }


    private fun getDownloadUrl(context: Context, packageName: String) {

        // Each helper is built once on first use with the auth data cached at that moment, then
        // reused on later calls.
        if (appDetailsHelper == null)
            appDetailsHelper = AppDetailsHelper(CacheDataManager.getInstance().getAuthData())
        if (purchaseHelper == null)
            purchaseHelper = PurchaseHelper(CacheDataManager.getInstance().getAuthData())


        appDetailsHelper?.getAppByPackageName(packageName)?.let {
            // The non-null assertion holds because the helper was assigned just above.
            val fileList = purchaseHelper!!.purchase(
                false,
                it.packageName,
                it.versionCode,
                it.offerType,
                CertUtil.getEncodedCertificateHashes(context, context.packageName).last()
            )
            Log.e(
                TAG,
                "getAppDetail packager ==> ${it.packageName} , get file list $fileList "
            )

            val downLoadUrlInfo = DownLoadUrlInfo(it, fileList)

            // Stored so the next getAppInfo call for this package can be answered from the service
            // without another purchase request.
            DownloadManager.getDownloadService().addAppInfo(downLoadUrlInfo)

            appInfo.postValue(downLoadUrlInfo)

            return
        }
        // Reached when the lookup returns null; the exception surfaces through getAppInfo's catch
        // as a retryable exInfo event.
        throw Exception("get app $packageName is null")
    }
}
