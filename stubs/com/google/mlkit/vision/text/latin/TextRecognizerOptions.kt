// Part of the ML Kit stand-in (see ../../common/InputImage.kt): the Latin-script recognizer's options.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
