/*
 * Returns the SHA-256 hashes of a package's signing certificates as Base64 strings, one per
 * certificate.
 */
package com.market.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

object CertUtil {
    fun getEncodedCertificateHashes(context: Context, packageName: String): List<String> {
        val pm = context.packageManager
        val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
        // Without signingInfo it falls back to the older signatures field; multiple signers use
        // the current signer set, a single signer uses its rotation history.
        val signatures = when {
            info == null -> pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty()
            info.hasMultipleSigners() -> info.apkContentsSigners
            else -> info.signingCertificateHistory
        }
        return signatures.map {
            // URL-safe with no padding or wrapping: a 32-byte digest becomes 43 characters.
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(it.toByteArray()), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
