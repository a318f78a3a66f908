// Stand-in for gplayapi's App model and the small types its fields need; parcelled as Gson JSON.
package com.quatetix.gplayapi.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.quatetix.gplayapi.data.models.details.Badge

data class App(
    val packageName: String = "",
    val displayName: String = "",
    val versionName: String = "",
    val versionCode: Int = 0,
    val offerType: Int = 0,
    val size: Long = 0,
    val isFree: Boolean = true,
    val containsAds: Boolean = false,
    val developerName: String = "",
    val developerEmail: String = "",
    val developerAddress: String = "",
    val developerWebsite: String = "",
    val iconArtwork: Artwork = Artwork(),
    val screenshots: List<Artwork> = emptyList(),
    val rating: Rating = Rating(),
    val labeledRating: String = "",
    val contentRating: ContentRating = ContentRating(),
    val updatedOn: String = "",
    val shortDescription: String = "",
    val description: String = "",
    val changes: String = "",
    val infoBadges: MutableList<Badge> = mutableListOf(),
    val displayBadges: List<Badge> = emptyList(),
    val appInfo: AppInfo = AppInfo(),
    val permissions: List<String> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<App> = object : Parcelable.Creator<App> {
            override fun createFromParcel(source: Parcel): App = Gson().fromJson(source.readString(), App::class.java)
            override fun newArray(size: Int) = arrayOfNulls<App>(size)
        }
    }
}

data class Artwork(val url: String = "")

data class Rating(val abbreviatedLabel: String = "")

data class ContentRating(val title: String = "", val artwork: Artwork = Artwork())

data class AppInfo(val appInfoMap: Map<String, String> = emptyMap())
