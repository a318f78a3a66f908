// Stand-in for gplayapi's PurchaseHelper: an app's download files from the stand-in store.
package com.quatetix.gplayapi.helpers

import com.google.gson.reflect.TypeToken
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.data.models.File

class PurchaseHelper(private val authData: AuthData) {
    fun purchase(isUpdate: Boolean, packageName: String, versionCode: Int, offerType: Int, certificateHash: String): List<File> =
        StoreClient.get(authData, "purchase", object : TypeToken<List<File>>() {}.type,
            "doc" to packageName, "vc" to versionCode, "ot" to offerType)
}
