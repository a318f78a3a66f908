// Stands in for RxDownload4's log helper (zlc.season.rxdownload4.utils).
package zlc.season.rxdownload4.utils

import android.util.Log

fun Throwable.log() = Log.e("RxDownload", "error", this)
