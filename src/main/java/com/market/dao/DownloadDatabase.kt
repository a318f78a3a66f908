/*
 * Room database at schema version 1 with only the download_data table.
 */
package com.market.dao

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DownloadData::class],
    version = 1
)
abstract class DownloadDatabase:RoomDatabase(){
    abstract fun downloadData(): DownloadDao
}
