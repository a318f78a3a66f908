/*
 * Declares suspending Room queries on the download_data table, mostly keyed by packageName, for
 * inserting, reading, removing and updating progress.
 */
package com.market.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
 interface DownloadDao {
    @Insert
    suspend fun install(data: DownloadData)
    @Delete
    suspend  fun delete(data: DownloadData)
    /**
     * Removes every row with this packageName, unlike delete, which matches one entity by its
     * primary key.
     */
    @Query(" DELETE from download_data where packageName=:packageName")
    suspend   fun deleteForPackage(packageName: String)
    @Query(" SELECT * from download_data where packageName=:packageName")
    suspend   fun getDownloadData(packageName: String): DownloadData?
    @Query(" SELECT * from download_data ")
    suspend fun getDownloadDataAll(): List<DownloadData>
    /**
     * Changes only the process column and keeps the sizes and versionCode; a packageName with no
     * row updates nothing.
     */
    @Query("UPDATE download_data SET process=:process where packageName=:packageName ")
    suspend fun updateData(packageName: String, process: Int)
}
