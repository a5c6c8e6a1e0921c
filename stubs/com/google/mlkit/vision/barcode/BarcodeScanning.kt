// Part of the ML Kit stand-in (see common/InputImage.kt): barcode scanning is handed to zxing core,
// which decodes the image's luminance. process() returns a completed play-services Task.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0
        fun setBarcodeFormats(formats: Int) = apply { this.formats = formats }
        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) {
    private val reader = MultiFormatReader().apply {
        val formats = mapOf(Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13, Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A, Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E)
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.filterKeys { options.formats and it != 0 }.values))
    }

    /**
     * Decodes on the calling thread and yields at most one barcode, as MultiFormatReader finds
     * one; ML Kit's scanner works in the background and can return every barcode in the image.
     */
    @Synchronized
    fun process(image: InputImage): Task<List<Barcode>> {
        val source = PlanarYUVLuminanceSource(image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)
        val barcodes = try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val points = result.resultPoints.orEmpty()
            listOf(Barcode(result.text, if (points.isEmpty()) null else
                Rect(points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(), points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt())))
        } catch (e: ReaderException) {
            emptyList()
        } finally {
            reader.reset()
        }
        return Tasks.forResult(barcodes)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
