package util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/** Draws a barcode (zxing) as a black-on-white bitmap of the given size. */
class QrCodeEncoder {
    fun encode(
        content: String?,
        barcodeFormat: BarcodeFormat,
        desiredWidth: Int,
        desiredHeight: Int,
        hints: Map<EncodeHintType, Any>?
    ): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val matrix = MultiFormatWriter().encode(content, barcodeFormat, desiredWidth, desiredHeight, hints)
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
