// Part of the ML Kit stand-in (see ../common/InputImage.kt): text recognition is handed to Debian's
// tesseract (package tesseract-ocr, English data) through tess4j. Text holds blocks, lines, words
// and symbols with their boxes in the image, as tesseract finds them. process() returns a completed
// play-services Task, failed when tesseract fails or cannot be loaded.
package com.google.mlkit.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.nio.ByteBuffer
import java.nio.IntBuffer
import net.sourceforge.tess4j.ITessAPI.TRUE
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel.RIL_BLOCK
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel.RIL_SYMBOL
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel.RIL_WORD
import net.sourceforge.tess4j.util.LoadLibs

class Text(val textBlocks: List<TextBlock>) {
    class TextBlock(val lines: MutableList<Line> = mutableListOf())
    class Line(val elements: MutableList<Element> = mutableListOf()) {
        val text get() = elements.joinToString(" ") { word -> word.symbols.joinToString("") { it.text } }
    }
    class Element(val symbols: MutableList<Symbol> = mutableListOf())
    class Symbol(val text: String, val boundingBox: Rect?)
}

class TextRecognizer internal constructor() {
    private val api by lazy { LoadLibs.getTessAPIInstance() }
    // Tesseract's default data folder (Debian: /usr/share/tesseract-ocr/5/tessdata).
    private val handle by lazy { api.TessBaseAPICreate().also { api.TessBaseAPIInit3(it, null, "eng") } }

    /**
     * Recognition runs on the calling thread and blocks it; ML Kit's process returns at once and
     * completes its Task later.
     */
    fun process(image: InputImage): Task<Text> {
        val source = TaskCompletionSource<Text>()
        try {
            source.setResult(recognize(image))
        } catch (e: Throwable) {
            source.setException(e as? Exception ?: RuntimeException(e))
        }
        return source.task
    }

    @Synchronized
    private fun recognize(image: InputImage): Text {
        val pixels = ByteBuffer.allocateDirect(image.luminance.size).put(image.luminance).flip() as ByteBuffer
        api.TessBaseAPISetImage(handle, pixels, image.width, image.height, 1, image.width)
        api.TessBaseAPIRecognize(handle, null)
        val blocks = mutableListOf<Text.TextBlock>()
        val iterator = api.TessBaseAPIGetIterator(handle) ?: return Text(blocks)
        val page = api.TessResultIteratorGetPageIterator(iterator)
        do {
            val symbol = api.TessResultIteratorGetUTF8Text(iterator, RIL_SYMBOL) ?: break
            if (api.TessPageIteratorIsAtBeginningOf(page, RIL_BLOCK) == TRUE) blocks += Text.TextBlock()
            if (api.TessPageIteratorIsAtBeginningOf(page, RIL_TEXTLINE) == TRUE) blocks.last().lines += Text.Line()
            if (api.TessPageIteratorIsAtBeginningOf(page, RIL_WORD) == TRUE) blocks.last().lines.last().elements += Text.Element()
            val box = List(4) { IntBuffer.allocate(1) }
            api.TessPageIteratorBoundingBox(page, RIL_SYMBOL, box[0], box[1], box[2], box[3])
            blocks.last().lines.last().elements.last().symbols += Text.Symbol(symbol.getString(0), Rect(box[0][0], box[1][0], box[2][0], box[3][0]))
            api.TessDeleteText(symbol)
        } while (api.TessPageIteratorNext(page, RIL_SYMBOL) == TRUE)
        api.TessResultIteratorDelete(iterator)
        return Text(blocks)
    }
}

object TextRecognition {
    /**
     * options is ignored here, and tesseract always reads English, whereas ML Kit picks its
     * recognizer by the options.
     */
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}
