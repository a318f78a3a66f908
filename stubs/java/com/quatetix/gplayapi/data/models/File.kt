// Stand-in for gplayapi's File model: one download file of a purchase; parcelled as Gson JSON.
package com.quatetix.gplayapi.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class File(val url: String = "", val name: String = "", val size: Long = 0, val sha256: String = "") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
            override fun createFromParcel(source: Parcel): File = Gson().fromJson(source.readString(), File::class.java)
            override fun newArray(size: Int) = arrayOfNulls<File>(size)
        }
    }
}
