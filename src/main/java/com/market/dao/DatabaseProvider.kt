/*
 * Holds one Room database for download records, built from the application context by init;
 * getDatabase throws if init has not run first.
 */
package com.market.dao

import android.content.Context
import androidx.room.Room

object DatabaseProvider {
    @Volatile
    private var instance: DownloadDatabase? = null
    fun init(context: Context ) {
        instance =
            Room.databaseBuilder(context.applicationContext, DownloadDatabase::class.java, "download_database.db")
                .build()
    }
    fun getDatabase():DownloadDatabase{
        return instance!!
    }
}
