/*
 * Encodes a string as a 400×400 QR code with high error correction and a one-module margin, then
 * converts the ZXing bit matrix into a black-and-white ARGB bitmap, optionally painting a logo
 * over its center. generateRoundedQR builds the matrix and hands it to bitMatrixToBitmap, which
 * does the pixel conversion and the logo drawing.
 */
package com.zallezo.component.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码工具类
 */
object QRCodeUtil {

    private fun bitMatrixToBitmap(bitMatrix: BitMatrix, logo: Bitmap?): Bitmap {
        val width = bitMatrix.width
        val height = bitMatrix.height
        // Pixels are stored row by row, so the pixel at (x, y) sits at index y * width + x. Set
        // bits become black and unset bits become white.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        logo?.let {
            val canvas = Canvas(bitmap)
            // The offsets center the logo against the 400-pixel size requested in
            // generateRoundedQR, not against the bitmap's own size; a 72-pixel logo lands at (164,
            // 164).
            canvas.drawBitmap(
                logo,
                (400 - logo.width) / 2f,
                (400 - logo.height) / 2f,
                null
            )
        }
        return bitmap
    }

    internal fun generateRoundedQR(data: String, logo: Bitmap? = null): Bitmap {
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,  // 默认H，30%容错
            EncodeHintType.CHARACTER_SET to "utf-8", // 字符集
            EncodeHintType.MARGIN to 1,// 边框距
        )
        // Encoding may throw a ZXing WriterException, for example when the data is too long for
        // level H. Nothing here catches it.
        val matrix = MultiFormatWriter().encode(
            data,
            BarcodeFormat.QR_CODE,
            400,
            400,
            hints
        )
        return bitMatrixToBitmap(matrix, logo)
    }

}
