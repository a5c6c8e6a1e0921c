/*
 * Runs QR-only ML Kit scanning on camera frames that arrive through the CameraFragment.Decoder
 * callback, one frame at a time. A frame is taken only while no job is pending. Each decoded QR
 * value goes to the listener along with its bounding box. When processing completes, the image is
 * closed and the slot opens for the next frame.
 */
package com.renvinia.clzscanner.login

import android.media.Image
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.camera.CameraFragment
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MlKitQrDetector(
    private val activity: FragmentActivity,
) : CameraFragment.Decoder {
    interface Listener {
        fun didFindBarcode(result: MlKitBarcodeResult)
    }

    /**
     * The client is limited to QR codes, so other symbologies in the frame are never reported.
     */
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )
    /**
     * This is the busy flag: it is set when the coroutine launches and cleared only in the
     * complete listener.
     */
    private var currentJob: Job? = null
    var listener: Listener? = null

    override fun onImageAvailable(
        image: Image,
        rotationCompensation: Int,
    ): Boolean {
        // Only one frame is processed at a time
        if (currentJob != null) {
            // Returning false tells the caller this frame was not taken. The image is not closed
            // here.
            return false
        }

        val scope = activity.lifecycleScope
        currentJob = scope.launch(Dispatchers.IO) {
            val inputImage = InputImage.fromMediaImage(image, rotationCompensation)
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // boundingBox may be null. Barcodes with no raw value are skipped
                        // entirely.
                        val rect = barcode.boundingBox
                        barcode.rawValue?.let { rawValue ->
                            listener?.let { currentListener ->
                                currentListener.didFindBarcode(MlKitBarcodeResult(rawValue, rect))
                            }
                        }
                    }
                }
                .addOnFailureListener { e ->
                    Log.e("MlkitBC", e.toString())
                }
                .addOnCompleteListener {
                    image.close()
                    // The coroutine ends as soon as the listeners are registered, so the slot is
                    // freed here, after the image is closed, rather than when the job ends.
                    currentJob = null
                }
        }
        // True means the frame was accepted, and the complete listener is now responsible for
        // closing it.
        return true
    }
}
