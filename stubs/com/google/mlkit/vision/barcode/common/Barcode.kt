// Part of the ML Kit stand-in (see common/InputImage.kt): a barcode found by BarcodeScanner.
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

class Barcode(val rawValue: String?, val boundingBox: Rect?) {
    companion object {
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
        const val FORMAT_QR_CODE = 256
        const val FORMAT_UPC_A = 512
        const val FORMAT_UPC_E = 1024
    }
}
