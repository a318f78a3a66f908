/*
 * Tests the client's response parsers, the dig path walker, a protobuf round trip and the parcel
 * form of DownLoadUrlInfo, run under Robolectric so that a real Parcel is available.
 */
package com.quatetix.gplayapi

import android.os.Parcel
import com.market.entity.DownLoadUrlInfo
import com.quatetix.gplayapi.data.models.App
import com.quatetix.gplayapi.data.models.File
import com.quatetix.gplayapi.utils.Util
import com.quatetix.gplayapi.utils.dig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @Test
    fun parseResponseSplitsAtTheFirstEqualsAndDropsOtherLines() {
        // Each line splits at its first '=' only, so Auth keeps "a=b". A line without '=' is
        // dropped, and the repeated SID keeps its last value, 2.
        val map = Util.parseResponse("Auth=a=b\nnoise\r\nSID=1\nSID=2".toByteArray())
        assertEquals(mapOf("Auth" to "a=b", "SID" to "2"), map)
        // Malformed JSON must give null rather than throw.
        assertNull(Util.parseResponse1("{not json".toByteArray()))
    }

    @Test
    fun digWalksMapsAndListsAndGivesNullOnAMissingKey() {
        val tree = mapOf("a" to listOf(mapOf("b" to "x")))
        // Path steps mix string map keys with integer list indices. A missing key, or a string
        // step applied to a list, yields null.
        assertEquals("x", tree.dig<String>("a", 0, "b"))
        assertNull(tree.dig<String>("a", 0, "c"))
        assertNull(tree.dig<String>("a", "first"))
    }

    @Test
    fun listResponseSurvivesItsBytes() {
        val response = ListResponse.newBuilder().addBucket(Bucket.newBuilder().build())
            .addBucket(Bucket.newBuilder().build()).addItem(Item.newBuilder().build()).build()
        // Serialising and parsing again must keep the repeated fields at two buckets and one item.
        val back = ListResponse.parseFrom(response.toByteArray())
        assertEquals(2, back.bucketCount)
        assertEquals(1, back.itemCount)
    }

    @Test
    fun downLoadUrlInfoSurvivesAParcel() {
        val app = App("com.waze", displayName = "Waze", versionCode = 7)
        val info = DownLoadUrlInfo(app, listOf(File("http://h/f/a", "a.apk", 3, "ab"), File("http://h/f/b", "b.apk", 4, "cd")), 2)
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // The parcel must be rewound to 0 after writing; otherwise createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0)
        val back = DownLoadUrlInfo.CREATOR.createFromParcel(parcel)
        assertEquals(info.files, back.files)
        assertEquals(2, back.order)
        assertEquals("Waze", back.app.displayName)
        assertEquals(7, back.app.versionCode)
    }
}
