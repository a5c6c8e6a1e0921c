// Part of the ML Kit stand-in (the served ML Kit runs only on Android devices; under Robolectric its
// process() never completes). Only the members this app calls. InputImage keeps the luminance (Y
// plane) of a camera Image, turned upright by the rotation the camera gives.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val luminance: ByteArray, val width: Int, val height: Int) {

    /** This image turned clockwise by 90 degrees. */
    private fun rotated() = InputImage(ByteArray(width * height) { luminance[(height - 1 - it % height) * width + it / height] }, height, width)

    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val width = image.width
            var input = InputImage(ByteArray(width * image.height) { plane.buffer.get(it / width * plane.rowStride + it % width) }, width, image.height)
            repeat(rotationDegrees / 90 % 4) { input = input.rotated() }
            return input
        }
    }
}
