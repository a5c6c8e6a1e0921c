/*
 * Holds one decoded barcode value and its optional bounding box.
 */
package com.renvinia.clzscanner.main

import android.graphics.Rect

data class MlKitBarcodeResult(val barcode: String, val boundingBox: Rect?)
