// A stand-in for the camera device, for runs where camera2 gives no frames (Robolectric). It is no
// camera: when CameraFragment.startScanning finds no camera2 camera, it starts this. While the
// fragment scans (from startScanning to stopScanning, while it is started), it reads the picture
// file named by the setting -Dclz.camera.picture (PNG or JPEG; read again for every frame, so a run
// can point it at another picture) and hands it ten times a second to CameraFragment's frame
// handling as a YUV_420_888 Image with rotation 0 (an upright frame), as the ImageReader would.
// Like camera2 it gives frames only with the CAMERA permission granted, and none without the setting.
package stubs.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.media.Image
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.renvinia.clzscanner.camera.CameraFragment
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import kotlin.concurrent.thread

object PictureCamera {
    private val feeding = HashSet<CameraFragment>()

    fun start(fragment: CameraFragment) {
        if (System.getProperty("clz.camera.picture") == null || ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        synchronized(feeding) { if (!feeding.add(fragment)) return }
        thread(isDaemon = true, name = "PictureCamera") {
            while (true) {
                synchronized(feeding) {
                    if (!fragment.shouldInitialize || fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        feeding.remove(fragment)
                        return@thread
                    }
                }
                val picture = System.getProperty("clz.camera.picture")
                if (picture != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.onFrame(PictureImage(ImageIO.read(File(picture)))) { 0 }
                }
                Thread.sleep(100)
            }
        }
    }
}

/** A YUV_420_888 frame of a picture: its luminance as the Y plane, grey U and V planes. */
class PictureImage(picture: BufferedImage) : Image() {
    private val width = picture.width
    private val height = picture.height
    private val timestamp = System.nanoTime()
    private val planes = arrayOf<Image.Plane>(
        YuvPlane(ByteArray(width * height) {
            val rgb = picture.getRGB(it % width, it / width)
            (((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000).toByte()
        }, width, 1),
        YuvPlane(ByteArray(width / 2 * (height / 2)) { -128 }, width / 2, 1),
        YuvPlane(ByteArray(width / 2 * (height / 2)) { -128 }, width / 2, 1))

    init {
        mIsImageValid = true
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0

    /** Like a real Image, a closed one throws IllegalStateException. */
    override fun getPlanes(): Array<Image.Plane> = planes.also { throwISEIfImageIsInvalid() }

    override fun close() {
        mIsImageValid = false
    }

    private class YuvPlane(bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
        private val buffer = ByteBuffer.wrap(bytes)
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = buffer
    }
}
