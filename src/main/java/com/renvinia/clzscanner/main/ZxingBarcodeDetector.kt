/*
 * Scans camera frames for barcodes by copying a one-pixel line through the centre of the image's
 * first plane and decoding it off the main thread. onImageAvailable drops new frames while a
 * decode is running, using isBusy under the instance lock, and clears the flag when the background
 * job ends. Non-empty results reach the listener on the main thread. setDecodeFormats stores the
 * allowed formats in decodeHints and passes that map to multiFormatReader.
 */
package com.renvinia.clzscanner.main

import android.media.Image
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZxingBarcodeDetector(val activity: FragmentActivity) {

    interface Listener {
        fun didScanBarcodes(results: List<Result>)
    }

    var listener: Listener? = null

    private val multiFormatReader = C2.e_2()
    private var isBusy = false
    private val decodeHints = mutableMapOf<DecodeHintType, Any>()

    /**
     * Returns false without touching the image when a frame is already in progress, so the caller
     * still owns it. Returns true once the job is launched, and the job then closes the image.
     */
    fun onImageAvailable(image: Image, rotationCompensation: Int): Boolean {

        synchronized(this) {
            if (isBusy) {
                return false
            }
            isBusy = true
        }

        activity.lifecycleScope.launch(Dispatchers.IO) {

            // This slices the planar to only that found in the center row or center column.

            // Swap height and width if orientation is portrait.

            val rotationDegrees = rotationCompensation
            
            // At 90 or 270 degrees the displayed horizontal line is a sensor column, so the middle
            // column is sampled instead of the middle row.
            val isWidthHeightSwapped = (rotationDegrees == 90 || rotationDegrees == 270)
            val width = image.width
            val height = image.height
            val rowStride = image.planes[0].rowStride
            val slice = if (isWidthHeightSwapped) {
                val middleColumn = width / 2
                val imageBytes = ByteArray(height)
                for (i in 0 until height) {
                    // Pixel i of the column sits at i * rowStride + middleColumn. For example,
                    // rowStride 1280, column 320 and row 2 give byte 2880.
                    imageBytes[i] = image.planes[0].buffer.get(i * rowStride + middleColumn)
                }
                val planarImage = android.graphics.Rect(0, 0, height, 1)
                C2.g(imageBytes, planarImage.width(), 1, planarImage.left, planarImage.top, planarImage.width(), planarImage.height())
            } else {
                val middleRow = height / 2
                val imageBytes = ByteArray(width)
                // The row start uses rowStride rather than width because rows may be padded past
                // the visible width.
                val offset = rowStride * middleRow
                for (i in 0 until width) {
                    imageBytes[i] = image.planes[0].buffer.get(offset + i)
                }
                val planarImage = android.graphics.Rect(0, 0, width, 1)
                C2.g(imageBytes, planarImage.width(), 1, planarImage.left, planarImage.top, planarImage.width(), planarImage.height())
            }
            // The bytes are already copied, so the frame is released before decoding begins.
            image.close()

            val results = try {
                multiFormatReader.a(C.n_2(1, HybridBinarizer(slice)))
            } catch (e: NotFoundException) {
                null
            } finally {
                multiFormatReader.b()
            }

            if ((results != null) && results.isNotEmpty()) {
                activity.lifecycleScope.launch(Dispatchers.Main) {

                    listener?.didScanBarcodes(results)

                    Log.d("results", results.toString())
                }
            }

            // The flag is cleared under the same lock that set it, which lets the next
            // onImageAvailable call proceed.
            synchronized(this@ZxingBarcodeDetector) {
                isBusy = false
            }
        }

        return true
    }

    fun setDecodeFormats(decodeFormats: Collection<BarcodeFormat>) {
        decodeHints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        multiFormatReader.c(decodeHints)
    }
    
    fun setExtensionHintsEnabled(enabled: Boolean) {
        if (enabled) {
            decodeHints[DecodeHintType.TRY_EXTENSION] = Unit
        } else {
            decodeHints.remove(DecodeHintType.TRY_EXTENSION)
        }
    }
}
