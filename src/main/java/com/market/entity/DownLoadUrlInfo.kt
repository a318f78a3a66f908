/*
 * Bundles an app, its files and an order so they can be passed in a Parcel, with writeToParcel and
 * the Creator using the same field sequence.
 */
package com.market.entity

import android.os.Parcel
import android.os.Parcelable
import com.quatetix.gplayapi.data.models.App
import com.quatetix.gplayapi.data.models.File

data class DownLoadUrlInfo(val app: App,
                           val files: List<File>,
                           var order :Int = 0): Parcelable {
    override fun describeContents(): Int =0

    override fun toString(): String {
        return "DownLoadUrlInfo(app=$app, files=$files, order=$order)"
    }

    /**
     * Writes app, then the file count, then each file, then order; createFromParcel must read in
     * exactly this order or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(app, flags);
        dest.writeInt(files.size);
        for (i in files) {
            dest.writeParcelable(i, flags)
        }
        dest.writeInt(order);
    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<DownLoadUrlInfo> = Creator();
    }
    class Creator : Parcelable.Creator<DownLoadUrlInfo> {
        /**
         * The stored count sets how many files are read, so a count of 2 reads two parcelables
         * before order; each read resolves App and File through this class's loader.
         */
        override fun createFromParcel(`in`: Parcel): DownLoadUrlInfo {
            val app: App = `in`.readParcelable<App>(DownLoadUrlInfo::class.java.classLoader) as App;
            val size: Int = `in`.readInt();
            val files: MutableList<File> = ArrayList(size);
            for (i in 0 until size) {
                val f: File =`in`.readParcelable<File>(DownLoadUrlInfo::class.java.classLoader) as File;
                files.add(f)
            }
            val order: Int = `in`.readInt();
            return DownLoadUrlInfo(app, files, order);
        }
        override fun newArray(size: Int): Array<DownLoadUrlInfo?>
        { return arrayOfNulls(size); }
    }
}
