/*
 * Stores one download per row of download_data, with mutable progress and byte counts so they can
 * be changed as the download advances.
 */
package com.market.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_data")
data class DownloadData(
    val packageName:String,
    var process :Int,
    var downloadSize:Long,
    var totalSize:Long,
    val versionCode:Int,
    @PrimaryKey(autoGenerate = true) val id: Int = 0) {
    override fun toString(): String {
        return "DownloadData(id='$id',packageName='$packageName', process=$process, downloadSize=$downloadSize, totalSize=$totalSize, versionCode=$versionCode)"
    }
}
