/*
 * Feeds camera frames to an ML Kit scanner limited to EAN-13, EAN-8, UPC-A and UPC-E, and reports
 * each decoded value with its bounds to the listener. Only one frame is in flight at a time:
 * onImageAvailable refuses new frames while currentJob is set, and the scan task's completion
 * closes the image and clears currentJob, which lets the next frame in.
 */
package com.renvinia.clzscanner.main

import android.media.Image
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.camera.CameraFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MlKitBarcodeDetector(val activity: FragmentActivity) : CameraFragment.Decoder {
    interface Listener {
        fun didFindBarcode(result: MlKitBarcodeResult)
    }

    var listener: Listener? = null

    // Set while an image is being processed; further frames are skipped until it completes
    @Volatile
    private var currentJob: Job? = null

    private val scanner: BarcodeScanner = run {
        val formats = intArrayOf(
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E)

        // The formats are bit flags, so OR-ing them builds one mask that holds all four types.
        var mergedFormats = Barcode.FORMAT_EAN_13
        for (format in formats)
            mergedFormats = mergedFormats or format

        val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(mergedFormats)
                .build()

        BarcodeScanning.getClient(options)
    }

    /**
     * Returns false when a scan is still running and the frame is not taken; true means the frame
     * was accepted and will be closed once its scan completes.
     */
    override fun onImageAvailable(image: Image, rotationCompensation: Int): Boolean {
        if (currentJob != null) {
            return false
        }

        currentJob = activity.lifecycleScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            // ML Kit takes the rotation in degrees, one of 0, 90, 180 or 270.
            val inputImage = InputImage.fromMediaImage(image, rotationCompensation);
            scanner.process(inputImage)
                    .addOnSuccessListener { barcodes ->
                        for (barcode: Barcode in barcodes) {
                            val bounds = barcode.boundingBox

                            val rawValue: String? = barcode.rawValue

                            // Barcodes with no raw value are skipped; each remaining one triggers
                            // its own listener call, and its bounds may be null.
                            if (rawValue != null) {
                                listener?.didFindBarcode(MlKitBarcodeResult(rawValue, bounds))
                            }
                        }
                    }
                    .addOnFailureListener { e -> Log.e("MlkitBC", e.toString()) }
                    .addOnCompleteListener {
                        image.close()
                        // The coroutine ends as soon as the listeners are attached, so this
                        // callback, not the job's end, is what frees the scanner for the next
                        // frame.
                        currentJob = null
                    }
        }
        // Started only once currentJob holds it, so a completion that runs first cannot be
        // overwritten by a finished job that would then block every later frame.
        currentJob?.start()

        return true
    }

}
