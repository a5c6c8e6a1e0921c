/*
 * Decodes barcodes from camera frames by copying a single one-pixel line of luminance through the
 * frame centre and passing it to a ZXing MultiFormatReader. onImageAvailable claims a busy flag
 * under the object lock, copies the line on an IO coroutine, closes the Image, decodes, posts any
 * result to the listener on the main thread, then clears the flag. setDecodeFormats limits which
 * formats the shared reader tries.
 */
package com.renvinia.android.camera2

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import android.graphics.Rect
import android.media.Image
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZxingBarcodeDetector {
    interface Listener {
        fun didScanBarcodes(barcodes: MutableList<Result>)
    }

    val activity: FragmentActivity

    private val multiFormatReader = MultiFormatReader()
    private val decodeHints: MutableMap<DecodeHintType?, Any?> = mutableMapOf<DecodeHintType?, Any?>()

    var listener: Listener? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    // Set while a frame is being decoded; further frames are skipped until it is cleared
    private var isBusy: Boolean = false;

    /**
     * Returns false without touching or closing the image when a frame is already being decoded;
     * on true the coroutine closes it.
     */
    fun onImageAvailable(image: Image, rotationCompensation: Int): Boolean {
        synchronized(this) {
            if (this.isBusy) return false
            this.isBusy = true
        }

        activity.lifecycleScope.launch(Dispatchers.IO) {
            // At 90 or 270 degrees the barcode runs vertically in buffer coordinates, so a column
            // is sampled instead of a row.
            val rotated = rotationCompensation == 90 || rotationCompensation == 270
            val width: Int
            val height: Int
            val data: ByteArray

            if (!rotated) {
                width = image.width
                height = 1

                val middleY: Int = image.height / 2
                val rowStride = image.planes[0].rowStride

                data = ByteArray(width)
                // Rows are rowStride bytes apart, which can exceed width; e.g. stride 704 and
                // height 480 start the copy at 704*240 = 168960.
                val offset = rowStride * middleY
                for (x in 0..<width) {
                    data[x] = image.planes[0].buffer[offset + x]
                }
            }
            else {
                // rotated: grab the middle column
                val rect = Rect(0, 0, image.width, image.height)
                val middleX: Int = rect.right / 2
                // need to swap x and y if rotated
                width = rect.height()
                height = 1

                val rowStride = image.planes[0].rowStride
                data = ByteArray(width)
                for (y in 0..<width) {
                    // Column pixels sit one stride apart, at y*rowStride + middleX.
                    data[y] = image.planes[0].buffer[y * rowStride + middleX]
                }
            }

            // Closed only after the copy, because the plane buffer must not be read once the image
            // is closed.
            image.close()

            val rect = Rect(0, 0, width, height)
            val source = PlanarYUVLuminanceSource(data, width, height,
                        rect.left, rect.top, rect.width(), rect.height(), false)


            var results: MutableList<Result>? = null
            try {
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                results = mutableListOf(this@ZxingBarcodeDetector.multiFormatReader.decodeWithState(binaryBitmap))
            } catch (ignored: NotFoundException) {
            } finally {
                // Runs after a hit or a miss, so decodeWithState starts each frame from a reset
                // reader.
                this@ZxingBarcodeDetector.multiFormatReader.reset()
            }

            if (!results.isNullOrEmpty()) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // results is a captured var, so the null check above does not carry into this
                    // lambda.
                    listener?.didScanBarcodes(results!!)

                    Log.d("results", results.toString())
                }
            }

            synchronized(this@ZxingBarcodeDetector) {
                // Cleared under the same lock as the check, letting the next onImageAvailable call
                // be accepted.
                this@ZxingBarcodeDetector.isBusy = false
            }
        }

        return true
    }

    fun setDecodeFormats(decodeFormats: Collection<BarcodeFormat>) {
        // Replaces only this entry; setHints then reapplies the whole map.
        this.decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats)
        this.multiFormatReader.setHints(this.decodeHints)
    }

    /**
     * zxing core has no hint for this: its EAN-13 reader always reads a 2- or 5-digit add-on after
     * the barcode and reports it as UPC_EAN_EXTENSION metadata.
     */
    fun setExtensionHintsEnabled(enabled: Boolean) {
    }
}
