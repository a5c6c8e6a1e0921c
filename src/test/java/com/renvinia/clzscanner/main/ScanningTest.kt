/*
 * Runs each scanning fragment under Robolectric as the app does. A test resumes the fragment in a
 * bare activity, names a picture in clz.camera.picture and starts scanning, so PictureCamera feeds
 * that picture as frames until stopScanning. Listener callbacks fill found and times, and waitFor
 * idles the main looper until the expected entries appear. The last two tests skip the camera and
 * call didScan or onFrame directly.
 */
package com.renvinia.clzscanner.main

import android.Manifest
import android.media.Image
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.camera.CameraFragment
import com.renvinia.clzscanner.login.QrLoginScannerFragment
import java.awt.image.BufferedImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.PictureImage
import stubs.server.StubServer

/**
 * The scanners as the app runs them: the fragment resumed in its activity, scanning started, the
 * camera stand-in showing a picture from src/test/resources/pictures (made with zxing's EAN13Writer
 * and QRCodeWriter, the add-on bars drawn by hand, the text with java.awt).
 */
@RunWith(RobolectricTestRunner::class)
class ScanningTest {
    /**
     * Every barcode or text handed to a listener, in order of arrival; times holds the wall-clock
     * millisecond of each didFindBarcode, so its indices match found in the ScanFragment tests.
     */
    private val found = mutableListOf<String>()
    private val times = mutableListOf<Long>()

    /**
     * The CAMERA grant is needed because PictureCamera feeds no frames without it; commitNow makes
     * the fragment resumed, with its view, before it is returned.
     */
    private fun <T : CameraFragment> resumed(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun scanner(queue: List<BarcodeDecoder>) = resumed(ScanFragment()).apply {
        listener = object : ScanFragment.Listener {
            override fun didFindBarcode(fragment: ScanFragment, barcode: String) { found += barcode; times += System.currentTimeMillis() }
            override fun didPushManualEntryButton(fragment: ScanFragment) {}
            override fun didPushCancelDirectModeButton(fragment: ScanFragment) {}
        }
        setBarcodeDecoders(queue)
    }

    private fun show(picture: String) {
        // The !! fails the test at once when the picture resource is missing.
        System.setProperty("clz.camera.picture", javaClass.getResource("/pictures/$picture.png")!!.path)
    }

    /**
     * Polls for up to 20 seconds, idling the main looper each round so work posted to it runs; the
     * 20 ms sleep lets the feeding thread, which sends a frame every 100 ms, move on.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun scanning(fragment: CameraFragment, picture: String, job: () -> Unit) {
        show(picture)
        fragment.startScanning()
        // The finally block stops scanning and clears the property even when a wait times out, so
        // the feeding thread has no picture to read after this test.
        try { job() } finally { fragment.stopScanning(); System.clearProperty("clz.camera.picture") }
    }

    @Test
    fun ean13PictureReachesTheListenerAsUpcAOncePerCoolDown() {
        val fragment = scanner(ConnectQueue.GAME.detectors)
        scanning(fragment, "ean13") { waitFor { found.size == 2 } }
        assertEquals(listOf("012345678905", "012345678905"), found)
        // Two reports of one unchanging picture show the barcode is accepted again only after the
        // cool-down, not on every frame.
        assertTrue(times[1] - times[0] >= fragment.scanCoolDownMs)
    }

    @Test
    fun comicQueueAsksThePrecheckAndAppendsTheAddOn() {
        System.setProperty("clz.server", StubServer.start())
        val fragment = scanner(ConnectQueue.COMIC.detectors)
        val status = fragment.requireView().findViewById<TextView>(R.id.search_extension_text_view)
        scanning(fragment, "comic") {
            waitFor { status.text == "Partial found, scanning for extension" }
            show("comic-addon")
            waitFor { found.isNotEmpty() }
        }
        // The 13-digit main barcode followed by the 5-digit add-on, 18 digits in all.
        assertEquals(listOf("977123456700300111"), found)
    }

    @Test
    fun qrLoginScannerHandsTheQrTextToItsListener() {
        val fragment = resumed(QrLoginScannerFragment())
        fragment.setListener { found += it }
        scanning(fragment, "qr") { waitFor { found.isNotEmpty() } }
        assertEquals("qr-alice-comic", found[0])
    }

    @Test
    fun bookQueueRecognisesValidIsbnTextOnly() {
        val fragment = scanner(ConnectQueue.BOOK.detectors)
        // The picture's first line holds an invalid ISBN-13, the second a valid one.
        scanning(fragment, "isbn13") {
            waitFor { found.isNotEmpty() }
            show("isbn10")
            waitFor { found.size == 2 }
        }
        // 0306406152 passes the ISBN-10 check: weights 10 down to 1 give 0+27+0+42+24+0+24+3+10+2
        // = 132 = 12 × 11.
        assertEquals(listOf("9780306406157", "0306406152"), found)
    }

    @Test
    fun scanRules() {
        System.setProperty("clz.server", StubServer.start())
        val fragment = scanner(listOf(BarcodeDecoder.MLKIT))
        fragment.scanCoolDownMs = 0
        fun read(text: String, extension: String? = null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle() // ends the cool-down the timer thread posted
            // Called directly, as the decoders would, with the text and its add-on or null.
            fragment.didScan(listOf(ScanResult(text, extension)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counted after the UPC-A conversion: the EAN-13 and UPC-A forms make the two reads.
        read("0012345678905")
        assertEquals(emptyList<String>(), found)
        read("012345678905")
        assertEquals(listOf("012345678905"), found)

        // With ZXing the main barcode opens the add-on phase; two reads of an add-on end it.
        fragment.setBarcodeDecoders(listOf(BarcodeDecoder.ZXING))
        read("9771234567003")
        read("9771234567003")
        read("9771234567003", "00111")
        // Only the UPC-A from above so far: a single add-on read does not end the phase.
        assertEquals(1, found.size)
        read("9771234567003", "00111")
        assertEquals("977123456700300111", found.last())
        // Without an add-on the main barcode is reported alone once the phase times out.
        read("4006381333931")
        read("4006381333931")
        // The phase time-out runs out in real time, within waitFor's 20 seconds.
        waitFor { found.size == 3 }
        assertEquals("4006381333931", found.last())
    }

    @Test
    fun cameraFragmentAlternatesDecoderOrderAndClosesFramesNoDecoderTook() {
        val calls = mutableListOf<String>()
        fun decoder(name: String, takes: Boolean) = object : CameraFragment.Decoder {
            override fun onImageAvailable(image: Image, rotation: Int) = takes.also { calls += name }
        }
        fun frame() = PictureImage(BufferedImage(2, 2, BufferedImage.TYPE_BYTE_GRAY))
        val fragment = CameraFragment()
        fragment.decoders = listOf(decoder("a", false), decoder("b", true))
        val first = frame()
        fragment.onFrame(first) { 0 }
        fragment.onFrame(frame()) { 0 }
        // b takes the first frame, so a is not asked; the second frame starts with a, which
        // declines, then b.
        assertEquals(listOf("b", "a", "b"), calls)
        first.planes // taken by b, so the fragment left it open

        fragment.decoders = listOf(decoder("a", false))
        val untaken = frame()
        fragment.onFrame(untaken) { 0 }
        // A frame that no decoder took is closed by the fragment, so PictureImage.getPlanes
        // throws.
        assertThrows(IllegalStateException::class.java) { untaken.planes }
    }
}
