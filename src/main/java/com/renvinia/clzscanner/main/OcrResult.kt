/*
 * Holds recognised text with the optional rectangle where it was found.
 */
package com.renvinia.clzscanner.main

import android.graphics.Rect

data class OcrResult(val scanned: String, val boundingBox: Rect?)
