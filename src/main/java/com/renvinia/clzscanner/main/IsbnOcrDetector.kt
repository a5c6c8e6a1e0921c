/*
 * Runs ML Kit text recognition on camera frames and reports the first ISBN found in the recognized
 * lines. A frame passed to onImageAvailable is processed in a coroutine on the default dispatcher,
 * and later frames are refused while that recognition is pending. On success, lookForIsbn checks
 * each line in order: it cleans the line, then tests 13-character windows and then 10-character
 * windows with the Commons ISBNValidator. The first hit goes to the listener on the main thread,
 * with a box built from the line's symbols when one can be found.
 */
package com.renvinia.clzscanner.main

import android.graphics.Rect
import android.media.Image
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.camera.CameraFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.validator.routines.ISBNValidator
import kotlin.math.max
import kotlin.math.min

class IsbnOcrDetector(
    val activity: FragmentActivity
) : CameraFragment.Decoder {

    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Set from the camera callback and cleared by the task's completion listener, so both threads
     * see the latest value; a non-null job means a frame is still being processed.
     */
    @Volatile
    private var currentJob: Job? = null

    var listener: Listener? = null

    interface Listener {
        fun didFindIsbn(result: OcrResult)

        fun updateTracking(result: OcrResult)
    }

    /**
     * Returns true when it takes the frame, and the image is then closed once recognition
     * finishes; returns false without touching the image while an earlier frame is still pending.
     */
    override fun onImageAvailable(image: Image, rotationCompensation: Int): Boolean {
        if (currentJob == null) {
            val scope = activity.lifecycleScope
            currentJob = scope.launch(Dispatchers.Default) {
                val inputImage = InputImage.fromMediaImage(image, rotationCompensation)
                val task = recognizer.process(inputImage)

                // reports the first line of the recognized text that contains a valid ISBN
                val resultHandler = resultHandler@{ result: Text ->
                    for (block in result.textBlocks) {
                        for (line in block.lines) {
                            val ocrResult = lookForIsbn(line)
                            if (ocrResult != null) {
                                listener?.didFindIsbn(ocrResult)
                                return@resultHandler
                            }
                        }
                    }
                }
                val errorHandler: (Exception) -> Unit = { e: Exception ->
                    Log.e("OCR", e.toString())
                }
                // Runs after both success and failure, so a recognition error still frees the
                // frame and lets the next frame in.
                val completionHandler = { _: Task<Text> ->
                    image.close()
                    currentJob = null
                    Unit
                }

                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultHandler)
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, errorHandler)
                task.addOnCompleteListener(completionHandler)
            }

            return true
        } else {
            return false
        }
    }

    companion object {
        /**
         * Only digits and an x in either case get through the sanitizing step; spaces, hyphens and
         * other letters are dropped.
         */
        val VALID_ISBN_CHARACTERS = setOf('x', 'X', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

        /**
         * Example: the line "ISBN 978-0-306-40615-7" cleans to 9780306406157, which is a single
         * 13-character window. That window passes isValidISBN13 and is returned without trying any
         * 10-character window.
         */
        private fun lookForIsbn(line: Text.Line): OcrResult? {
            // treat the letter o as the digit 0
            val replacedText = line.text.replace('o', '0', true)
            val sanitizedText = buildString {
                replacedText.forEach {
                    if (VALID_ISBN_CHARACTERS.contains(it)) {
                        append(it)
                    }
                }
            }

            val validator = ISBNValidator.getInstance()

            // If the cleaned text is shorter than 13 characters, the range is empty and the loop
            // is skipped; windows move one character at a time, so the leftmost valid window wins.
            for (i in 0..(sanitizedText.length-13)) {
                val substring = sanitizedText.substring(i, i + 13)
                if (validator.isValidISBN13(substring)) {
                    val symbols = line.elements.flatMap { it.symbols }

                    var boundsForRecognizedText: Rect? = null
                    try {
                        // first and last throw NoSuchElementException when no symbol's text equals
                        // the window's first or last character, for example when the image showed
                        // the letter o that was turned into 0 above.
                        val start = symbols.first { symbol -> symbol.text == substring.first().toString() }.boundingBox
                        val end = symbols.last { symbol -> symbol.text == substring.last().toString() }.boundingBox

                        // The box starts at the left edge of the start symbol, ends at the right
                        // edge of the end symbol and covers both heights: start (10,20,18,40) and
                        // end (100,22,108,42) give Rect(10,20,108,42).
                        boundsForRecognizedText = if (start != null && end != null) {
                            Rect(start.left, min(start.top, end.top), end.right, max(start.bottom, end.bottom))
                        } else {
                            null
                        }
                    } catch (e: NoSuchElementException) {
                        // no matching symbols: the bounds stay unset
                    }

                    return OcrResult(
                        scanned = substring,
                        boundingBox = boundsForRecognizedText
                    )
                }
            }

            // Reached only when no 13-character window is valid; the same search and bounds steps
            // then run for 10-character ISBNs.
            for (i in 0..(sanitizedText.length-10)) {
                val substring = sanitizedText.substring(i, i + 10)
                if (validator.isValidISBN10(substring)) {
                    val symbols = line.elements.flatMap { it.symbols }

                    var boundsForRecognizedText: Rect? = null
                    try {
                        val start = symbols.first { symbol -> symbol.text == substring.first().toString() }.boundingBox
                        val end = symbols.last { symbol -> symbol.text == substring.last().toString() }.boundingBox

                        boundsForRecognizedText = if (start != null && end != null) {
                            Rect(start.left, min(start.top, end.top), end.right, max(start.bottom, end.bottom))
                        } else {
                            null
                        }
                    } catch (e: NoSuchElementException) {
                        // no matching symbols: the bounds stay unset
                    }

                    return OcrResult(
                        scanned = substring,
                        boundingBox = boundsForRecognizedText
                    )
                }
            }

            return null
        }
    }
}
