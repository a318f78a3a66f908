/*
 * Round-trips a text through QRCodeUtil.generateRoundedQR and ZXing's QR reader, so the rounded
 * drawing must stay readable as a QR code.
 */
package com.zallezo.component.qrcode

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRCodeUtilTest {
    @Test
    fun encodesATextThatZxingReadsBack() {
        val text = "https://example.com/app?id=42"
        val bitmap = QRCodeUtil.generateRoundedQR(text)
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the pixels out row by row, with the bitmap width as stride, into the ARGB int
        // array that RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns the luminance into black and white before the QR reader decodes
        // it.
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
