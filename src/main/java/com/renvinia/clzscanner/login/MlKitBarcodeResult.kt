/*
 * Holds a scanned barcode's text with its optional bounding box.
 */
package com.renvinia.clzscanner.login

import android.graphics.Rect

data class MlKitBarcodeResult(
    val barcode: String,
    val boundingBox : Rect?,
)
