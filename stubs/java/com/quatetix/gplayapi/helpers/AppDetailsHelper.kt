// Stand-in for gplayapi's AppDetailsHelper: an app's details from the stand-in store.
package com.quatetix.gplayapi.helpers

import com.quatetix.gplayapi.data.models.App
import com.quatetix.gplayapi.data.models.AuthData

class AppDetailsHelper(private val authData: AuthData) {
    fun getAppByPackageName(packageName: String): App =
        StoreClient.get(authData, "details", App::class.java, "doc" to packageName)
}
