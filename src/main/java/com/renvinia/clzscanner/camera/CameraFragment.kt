/*
 * Shows a live camera preview in a TextureView and feeds YUV frames from an ImageReader to a list
 * of pluggable decoders. When the TextureView's surface becomes available, onViewCreated's
 * listener picks the preview size and wraps the surface. If startScanning has set shouldInitialize
 * and camera permission is granted, initializeCamera opens the camera, chooses a frame size,
 * builds a capture session over both surfaces and starts a repeating preview request. Frames
 * arrive on their own thread and pass through onFrame to the decoders. configureTransform fits the
 * preview into the view, and convertOutputRectToViewRect maps decoder rectangles back into view
 * coordinates. startScanning and the surface callback can run in either order; whichever comes
 * second starts initialization, and isInitializingCamera keeps the two from starting it twice.
 */
package com.renvinia.clzscanner.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Closeable
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class CameraFragment : Fragment() {

    /**
     * Resolved on first use through requireContext, so the first access must come while the
     * fragment is attached.
     */
    private val cameraManager: CameraManager by lazy {
        requireContext().applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * enumerateCameras lists every format of one camera before moving to the next, and always
     * lists JPEG first, so index 0 is the first backward-compatible id in cameraIdList order,
     * whichever way its lens faces. Null when no camera qualifies, which startScanning and
     * initializeCamera both check.
     */
    private val preferredCameraId: String? by lazy {
        enumerateCameras(cameraManager).getOrNull(0)?.cameraId
    }

    /**
     * Null exactly when preferredCameraId is null; the focus and metering helpers then report no
     * support.
     */
    private val characteristics: CameraCharacteristics? by lazy {
        preferredCameraId?.let { cameraManager.getCameraCharacteristics(it) }
    }

    /**
     * Both lateinit views are assigned in onViewCreated, so updateSurfaceViewSize and the layout
     * listener must not run before it.
     */
    lateinit var rootFrameLayout: FrameLayout
    lateinit var autoFitSurfaceView: TextureView
    /**
     * Non-null from onSurfaceTextureAvailable until onSurfaceTextureDestroyed; startScanning and
     * initializeCamera use it as the signal that the preview can be shown.
     */
    var autoFitSurfaceViewSurface: Surface? = null
    /**
     * A non-null device blocks a new initialization; stopScanning and onStop close it and set it
     * back to null.
     */
    var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null

    /**
     * The threads start when the fragment is constructed and are quit in onDestroy. Camera and
     * session callbacks run on cameraThread.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    private val cameraHandler = Handler(cameraThread.looper)
    /**
     * ImageReader callbacks run here, so onFrame and every decoder run on this thread, not on the
     * main thread.
     */
    private val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }
    private val imageReaderHandler = Handler(imageReaderThread.looper)
    /**
     * Replaced on every initialization; the previous reader is closed first.
     */
    private var previewImageReader: ImageReader? = null
    /**
     * Kept after the session starts so setFocusArea can change its settings and build new requests
     * from it.
     */
    private var viewFinderSurfaceCaptureRequest: CaptureRequest.Builder? = null

    /**
     * True while focus captures are in flight; it makes setFocusArea return early and is cleared
     * by the capture callbacks.
     */
    private var mManualFocusEngaged = false
    /**
     * An ordered preference list. The first entry that exactly matches a supported size wins,
     * separately for preview sizes and for YUV frame sizes.
     */
    var targetSizes: List<Size>? = null
    /**
     * Set in onSurfaceTextureAvailable; it fixes the SurfaceTexture buffer size and drives
     * configureTransform.
     */
    var previewStreamSize: Size? = null
    /**
     * Size of the YUV frames the decoders receive, and the coordinate space
     * convertOutputRectToViewRect expects.
     */
    var outputFrameSize: Size? = null
    /**
     * Used only by initializeCamera's fallback, which picks the supported size whose width times
     * height is nearest this value.
     */
    var targetPixels = 200_000
    /**
     * Read on the image reader thread for every frame.
     */
    var decoders: List<Decoder> = emptyList()
    /**
     * Set just before initializeCamera is launched and cleared when its coroutine finishes, so at
     * most one initialization runs at a time.
     */
    var isInitializingCamera = false

    /**
     * Holds the last matrix that configureTransform applied to the TextureView.
     */
    var previewToSurfaceViewMatrix: Matrix = Matrix()
    private var frameCounter = 0
    /**
     * Lets onSurfaceTextureAvailable start the camera when the surface arrives after startScanning
     * was called.
     */
    var shouldInitialize = false
    /**
     * Written by the device callbacks on cameraThread and read by initializeCamera after each
     * suspension, so a device that closed or failed meanwhile is not used for a session.
     */
    private var cameraIsOpen = false

    /**
     * When the surface is not ready yet, only shouldInitialize is set, and the surface callback
     * starts the camera later. Without camera permission nothing is opened and no permission
     * request is made here.
     */
    open fun startScanning() {
        shouldInitialize = true
        // Without a camera2 device (as under Robolectric) the camera stand-in gives the frames.
        if (preferredCameraId == null) stubs.camera.PictureCamera.start(this)
        if (camera == null && autoFitSurfaceViewSurface != null && !isInitializingCamera) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                isInitializingCamera = true
                initializeCamera()
            }
        }
        Log.d(TAG, "startScanning")
    }

    /**
     * Clearing shouldInitialize keeps the surface callback from reopening the camera. Setting
     * camera to null lets a later startScanning initialize again.
     */
    fun stopScanning() {
        shouldInitialize = false
        Log.d(TAG, "stopScanning")
        try {
            camera?.close()
        } catch (t: Throwable) {
            Log.e(TAG, "Error closing camera", t)
        }
        camera = null
    }

    fun pauseDecoding() {

    }

    fun resumeDecoding() {

    }

    fun requestFocus() {

    }

    /**
     * Runs on the main thread in lifecycleScope and suspends twice: in openCamera and in
     * createCaptureSession, whose callbacks arrive on cameraThread. The steps must run in this
     * order: open the device, choose the frame size, create the reader, create a session over both
     * surfaces, then start the repeating request. Each early return still clears
     * isInitializingCamera through invokeOnCompletion.
     */
    private fun initializeCamera() = lifecycleScope.launch(Dispatchers.Main) {
        val cameraId = preferredCameraId ?: return@launch
        try {
            // Suspends until onOpened resumes with the device or onError resumes with an
            // exception.
            camera = openCamera(cameraManager, cameraId, cameraHandler)
        } catch(e: Exception) {
            // CameraAccessException from openCamera, or onError's RuntimeException (camera in use
            // or disabled).
            e.printStackTrace()
        }

        // Still null when opening failed, which ends this initialization.
        val cam = camera ?: return@launch
        val streamConfigMap = characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        val availableSizes = streamConfigMap.getOutputSizes(ImageFormat.YUV_420_888)
        // Each pass overwrites outputFrameSize, so a non-empty targetSizes replaces an earlier
        // choice with a match or with null. An earlier value reaches the fallback check only when
        // targetSizes is null or empty.
        targetSizes?.let { sizes ->
            for (targetSize in sizes) {
                outputFrameSize = availableSizes.find { it.width == targetSize.width && it.height == targetSize.height }
                if (outputFrameSize != null) break
            }
        }
        // Fallback when no target size is an exact match. It keeps only sizes within 0.01 of the
        // preview's aspect ratio and picks the one whose pixel count is closest to targetPixels.
        // For a 1920x1080 preview (about 1.778), 640x360 (230,400 px, off by 30,400) beats
        // 1280x720 (921,600 px). If nothing passes the filter, the size closest to targetPixels of
        // any aspect ratio is taken. A size chosen on an earlier call is kept, because
        // outputFrameSize is not cleared here.
        if (outputFrameSize == null) {
            // Until a preview size is known the ratio is 1, so the filter keeps only square sizes.
            val aspectRatio = previewStreamSize?.let { it.width.toFloat() / it.height } ?: 1f
            outputFrameSize = availableSizes
                .filter { abs(aspectRatio - it.width.toFloat() / it.height.toFloat()) < 0.01 }
                .minByOrNull { abs(targetPixels - it.width * it.height) }
                ?: availableSizes.minByOrNull { abs(targetPixels - it.width * it.height) }
        }
        outputFrameSize?.let { size ->
            previewImageReader?.close()
            // The reader can hold at most IMAGE_BUFFER_SIZE images at once; images kept open by
            // decoders count against that limit.
            previewImageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, IMAGE_BUFFER_SIZE)
            previewImageReader?.setOnImageAvailableListener({ imageReader ->
                onFrame(try {
                    imageReader.acquireLatestImage()
                } catch (e: IllegalStateException) {
                    null
                }) { getRotationCompensation(cameraManager, cameraId, requireActivity(), false) }
            },
            imageReaderHandler
            )
        }


        // The surface may have been destroyed while openCamera was suspended.
        if (autoFitSurfaceViewSurface == null) {
            return@launch
        }

        // The session is created over this list, and the preview request below may only target
        // surfaces that belong to it.
        val targetSurfaces = ArrayList<Surface>().apply {
            autoFitSurfaceViewSurface?.let { add(it) }
            add(previewImageReader!!.surface)
        }

        // Becomes false if the device closed, disconnected or failed while this coroutine was
        // suspended.
        if (!cameraIsOpen) {
            return@launch
        }

        // A configuration failure resumes with a RuntimeException that is not caught here.
        session = createCaptureSession(cam, targetSurfaces, cameraHandler)


        // Creates a capture request from the view finder
        if (autoFitSurfaceViewSurface != null) {
            // Starts displaying the photo from the camera
            if (cameraIsOpen) {
                // TEMPLATE_PREVIEW sends each frame to both the on-screen surface and the
                // decoders' reader.
                viewFinderSurfaceCaptureRequest = cam.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    autoFitSurfaceViewSurface?.let { surface ->
                        addTarget(surface)
                    }
                    addTarget(previewImageReader!!.surface)
                }
                // This will keep sending the capture request as frequently as possible until the session is torn down
                // or session.stopRepeating() is called
                session!!.setRepeatingRequest(
                    viewFinderSurfaceCaptureRequest!!.build(),
                    null, cameraHandler
                )
                // Cleared once the repeating request is running, or by invokeOnCompletion below when
                // initialization ends early. Only then can startScanning or the surface callback
                // begin another initialization.
                isInitializingCamera = false
            }
        }
    }.apply { invokeOnCompletion { isInitializingCamera = false } }

    /**
     * Frame handling: hands a frame from the ImageReader, or from the camera stand-in in stubs/, to
     * the decoders. A null image is a frame that could not be acquired.
     */
    internal fun onFrame(image: Image?, rotation: () -> Int) {
        frameCounter++
        image ?: return
        // A decoder that returns true now owns the image and must close it. A decoder that returns
        // false leaves it to the next decoder or to the close below.
        var imageProcessed = false
        // Alternate the decoder order on every frame so each decoder gets to go first
        val orderedDecoders = when {
            // frameCounter also counts frames that could not be acquired, so frames that were
            // skipped still flip the order.
            frameCounter % 2 == 0 -> decoders
            else -> decoders.reversed()
        }
        // For decoders [A, B], frame 1 has an odd counter and is offered to B first, and frame 2
        // to A first. rotation() is evaluated again for each decoder that is offered the frame.
        orderedDecoders.forEach { decoder ->
            // The first decoder that takes the image is responsible for closing it
            if (!imageProcessed) {
                imageProcessed = decoder.onImageAvailable(image, rotation())
            }
        }
        if (!imageProcessed) {
            // Closing unclaimed images frees the reader's slots. With IMAGE_BUFFER_SIZE of 3,
            // three open images make every later acquire fail.
            image.close()
        }
    }

    /**
     * Turns the callback-based session setup into a suspend call: onConfigured resumes with the
     * session and onConfigureFailed resumes with an exception.
     */
    private suspend fun createCaptureSession(
        device: CameraDevice,
        targets: List<Surface>,
        handler: Handler? = null
    ): CameraCaptureSession = suspendCoroutine { cont ->
        device.createCaptureSession(
            targets,
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    cont.resume(session)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    val exc = RuntimeException("Camera ${device.id} session configuration failed")
                    Log.e(TAG, exc.message, exc)
                    cont.resumeWithException(exc)
                }
            },
            handler
        )
    }

    /**
     * The callback stays registered for the device's whole life. Besides resuming the coroutine
     * once, it keeps cameraIsOpen up to date after opening.
     */
    @SuppressLint("MissingPermission")
    private suspend fun openCamera(
            manager: CameraManager,
            cameraId: String,
            handler: Handler? = null
    ): CameraDevice = suspendCancellableCoroutine { cont ->
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                // Set before resuming so initializeCamera sees the camera as open when it
                // continues.
                cameraIsOpen = true
                cont.resume(device)
            }

            override fun onDisconnected(device: CameraDevice) {
                cameraIsOpen = false
                device.close()
                Log.w(TAG, "Camera $cameraId has been disconnected")
                // Runs on cameraThread; requireActivity throws if the fragment has already been
                // detached.
                requireActivity().finish()
            }

            override fun onClosed(camera: CameraDevice) {
                super.onClosed(camera)
                cameraIsOpen = false
            }

            override fun onError(device: CameraDevice, error: Int) {
                cameraIsOpen = false
                device.close()
                val msg = when(error) {
                    CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                    CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                    CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                    CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                    CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                    else -> "Unknown"
                }
                val exc = RuntimeException("Camera $cameraId error: ($error) $msg")
                Log.e(TAG, exc.message, exc)
                // After onOpened has resumed the continuation, a later error must not resume it
                // again, so it is only logged and the flag is cleared.
                if (cont.isActive) cont.resumeWithException(exc)
            }
        }, handler)
    }

    /**
     * Applies the buffer size and transform now and again on a later main-thread message, by which
     * time a layout that was still pending may have given the view its final size.
     */
    override fun onResume() {
        super.onResume()
        // The local copy is what the posted block sees, so a later change to the property does not
        // reach it.
        val previewStreamSize = previewStreamSize
        previewStreamSize?.let {
            autoFitSurfaceView.surfaceTexture?.setDefaultBufferSize(it.width, it.height)
        }
        updateSurfaceViewSize()
        Handler().post {
            previewStreamSize?.let {
                autoFitSurfaceView.surfaceTexture?.setDefaultBufferSize(it.width, it.height)
            }
            updateSurfaceViewSize()
        }
    }

    /**
     * Wires the TextureView callbacks that create the preview Surface and can trigger camera
     * initialization.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootFrameLayout = view.findViewById(R.id.root_frame_layout)
        autoFitSurfaceView = view.findViewById(R.id.auto_fit_surface_view)
        // Recomputes the transform whenever the root view's bounds change.
        view.addOnLayoutChangeListener(onLayoutChangeListener)

        autoFitSurfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Reset each time the surface becomes available, so the next drawn frame triggers one
            // more transform update.
            private var didInitialUpdate = false
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // With no camera the Surface is never created, so startScanning will not
                // initialize a device either.
                val cameraId = preferredCameraId ?: return
                val cameraChars = cameraManager.getCameraCharacteristics(cameraId)

                val streamConfigMap = cameraChars[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!
                val availableSizes = streamConfigMap.getOutputSizes(SurfaceTexture::class.java)

                // Same exact-match search as for frame sizes, over the sizes a SurfaceTexture
                // supports.
                targetSizes?.let { sizes ->
                    for (targetSize in sizes) {
                        previewStreamSize = availableSizes.find {
                            it.width == targetSize.width && it.height == targetSize.height
                        }
                        if (previewStreamSize != null) break
                    }
                }
                // Falls back to the first size in the order the stream configuration map returns;
                // no size is compared to targetPixels here.
                if (previewStreamSize == null) {
                    previewStreamSize = streamConfigMap.getOutputSizes(SurfaceTexture::class.java)[0]
                }

                // The camera writes frames at the buffer size, so this makes the preview stream
                // match previewStreamSize whatever the view's size.
                surface.setDefaultBufferSize(previewStreamSize!!.width, previewStreamSize!!.height)

                // A new Surface is made only when none exists, as at first start or after
                // onSurfaceTextureDestroyed cleared it.
                if (autoFitSurfaceViewSurface == null) {
                    autoFitSurfaceViewSurface = Surface(surface)
                    // Posted so the view is laid out before the transform is computed. It then
                    // repeats startScanning's checks, starting the camera if scanning was
                    // requested before the surface existed.
                    view.post {
                        updateSurfaceViewSize()
                        if (shouldInitialize && camera == null && !isInitializingCamera) {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED) {
                                isInitializingCamera = true
                                initializeCamera()
                            }
                        }
                    }
                }
                didInitialUpdate = false
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                autoFitSurfaceViewSurface = null
                return true
            }

            // Restores the preview buffer size after the view changes size; fitting the preview to
            // the new view is left to the transform.
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                previewStreamSize?.let { surface.setDefaultBufferSize(it.width, it.height) }
            }

            // Called for every frame drawn; only the first one after availability posts a
            // transform update.
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                if (!didInitialUpdate) {
                    didInitialUpdate = true
                    autoFitSurfaceView.post { updateSurfaceViewSize() }
                }
            }
        }
        // The screen stays on while this view exists; onDestroyView clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        autoFitSurfaceView.setOnClickListener { }
    }

    /**
     * Supported when the camera reports at least one auto-exposure metering region; false when
     * there is no camera.
     */
    private fun isMeteringAreaAESupported(): Boolean {
        characteristics?.let { chars ->
            val maxSupported = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)
            if (maxSupported != null && maxSupported >= 1) return true
        }
        return false
    }

    /**
     * Same check as for exposure, but for autofocus regions.
     */
    private fun isMeteringAreaAFSupported(): Boolean {
        characteristics?.let { chars ->
            val maxSupported = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)
            if (maxSupported != null && maxSupported >= 1) return true
        }
        return false
    }

    /**
     * Focuses on a fixed 300 by 300 area at the centre of the sensor. It pauses the preview, sends
     * one capture with AF_TRIGGER_START, then a tagged capture with the regions and AF_MODE_AUTO.
     * When the tagged capture completes, the callback resets the trigger and restarts the
     * repeating preview.
     */
    private fun setFocusArea() {
        if (viewFinderSurfaceCaptureRequest == null || session == null || preferredCameraId == null
            || mManualFocusEngaged || camera == null) {
            return
        }
        characteristics?.let { chars ->
            val sensorArraySize = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
            val halfTouchWidth = 150
            val halfTouchHeight = 150
            val centerX = sensorArraySize.width() / 2
            val centerY = sensorArraySize.height() / 2
            // Coordinates are in the sensor's active array. For a 4000 by 3000 array the centre is
            // (2000, 1500) and the rectangle starts at (1850, 1350). The weight is one below
            // METERING_WEIGHT_MAX.
            val focusArea = MeteringRectangle(max(centerX - halfTouchWidth, 0), max(centerY - halfTouchHeight, 0), halfTouchWidth * 2, halfTouchHeight * 2, MeteringRectangle.METERING_WEIGHT_MAX - 1)

            val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(captureSession: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    super.onCaptureCompleted(captureSession, request, result)
                    mManualFocusEngaged = false
                    // Only the tagged capture restarts the preview. The trigger value left on the
                    // builder is the final null, so the repeating request is not sent with START.
                    if (request.tag == FOCUS_TAG) {
                        viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
                        viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
                        viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_TRIGGER, null)
                        try {
                            captureSession.setRepeatingRequest(viewFinderSurfaceCaptureRequest!!.build(), null, cameraHandler)
                        } catch (e: CameraAccessException) {
                            // Ignored
                        }
                    }
                }

                override fun onCaptureFailed(captureSession: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
                    super.onCaptureFailed(captureSession, request, failure)
                    mManualFocusEngaged = false
                }
            }

            // The preview stays stopped until the tagged capture completes and its callback
            // restarts the repeating request.
            session!!.stopRepeating()

            // Trigger autofocus
            viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            session!!.capture(viewFinderSurfaceCaptureRequest!!.build(), captureCallback, cameraHandler)

            // Set focus and metering areas
            if (isMeteringAreaAESupported()) {
                viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(focusArea))
            }
            if (isMeteringAreaAFSupported()) {
                viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(focusArea))
                viewFinderSurfaceCaptureRequest!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
            }
            viewFinderSurfaceCaptureRequest!!.setTag(FOCUS_TAG)

            // Request AF trigger
            session!!.capture(viewFinderSurfaceCaptureRequest!!.build(), captureCallback, cameraHandler)
            // Set after both captures are queued; the callbacks clear it on cameraThread.
            mManualFocusEngaged = true
        }
    }

    internal fun updateSurfaceViewSize() {
        // Skips while no frame size has been chosen, that is before the first initializeCamera,
        // even though the transform itself uses previewStreamSize.
        if (outputFrameSize == null) return
        val width = autoFitSurfaceView.width.toFloat()
        val height = autoFitSurfaceView.height.toFloat()
        configureTransform(autoFitSurfaceView, width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        view?.removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * quitSafely still delivers messages already due, so callbacks queued before this point still
     * run.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraThread.quitSafely()
        imageReaderThread.quitSafely()
        previewImageReader?.close()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Unlike stopScanning, shouldInitialize is left set. If the surface is destroyed and later
     * recreated, its callback opens the camera again.
     */
    override fun onStop() {
        super.onStop()
        try {
            camera?.close()
        } catch (t: Throwable) {
            Log.e(TAG, "Error closing camera", t)
        }
        camera = null
    }

    /**
     * Maps the preview buffer onto the view for the display's current rotation. The buffer
     * rectangle swaps width and height, so a landscape 1920 by 1080 stream is treated as 1080 by
     * 1920. It maps the view rectangle onto the buffer rectangle centred in the view, then scales
     * uniformly about the centre.
     */
    private fun configureTransform(
        surfaceView: TextureView,
        surfaceViewWidth: Float,
        surfaceViewHeight: Float
    ) {
        val previewStreamSize = this.previewStreamSize ?: return
        // Returns without a transform while the view is not attached to a display.
        val display = surfaceView.display ?: return
        val rotation = display.rotation


        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, surfaceViewWidth, surfaceViewHeight)
        val bufferRect = RectF(0f, 0f, previewStreamSize.height.toFloat(), previewStreamSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        val aspectRatio = surfaceViewWidth / surfaceViewHeight.toFloat()
        val previewAspectRatio = bufferRect.width() / bufferRect.height()
        when(rotation) {
            Surface.ROTATION_0 -> {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                // For a 1080 by 2340 view (ratio about 0.46) and a 1080 by 1920 buffer (0.5625),
                // the width-constrained branch gives min(2340/1920 ≈ 1.22, 1080/1080 = 1) = 1.
                val scale: Float = if (aspectRatio > previewAspectRatio) {
                    // if the surfaceView has a higher width to height ratio it will be height constrained
                    max(surfaceViewHeight / previewStreamSize.width, surfaceViewWidth / previewStreamSize.height)

                } else {
                    // if the surfaceView has a lower width to height ratio it will be width constrained
                    min(surfaceViewHeight / previewStreamSize.width, surfaceViewWidth / previewStreamSize.height)

                }
                matrix.postScale(scale, scale, centerX, centerY)
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                // In landscape the scale is the view width over the stream width, so a 2340-wide
                // view and a 1920-wide stream give about 1.22.
                val scale = surfaceViewWidth / previewStreamSize.width
                matrix.postScale(scale, scale, centerX, centerY)
                // ROTATION_90 has value 1 and gives −90 degrees; ROTATION_270 has value 3 and
                // gives +90.
                matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
            }
            Surface.ROTATION_180 -> {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                // Uses the larger of the two ratios, so the preview fills the view and any excess
                // is cropped before it is turned upside down.
                val scale = max(surfaceViewHeight / previewStreamSize.width, surfaceViewWidth / previewStreamSize.height)
                matrix.postScale(scale, scale, centerX, centerY)
                matrix.postRotate(180f, centerX, centerY)
            }
            else -> {}
        }
        // Stored for callers that map points between the preview and the view.
        previewToSurfaceViewMatrix = matrix
        surfaceView.setTransform(matrix)
    }

    /**
     * Maps a rectangle in decoder frame coordinates to view coordinates. It assumes the frame
     * fills the view's width and that any extra height is cropped equally at top and bottom.
     * previewToSurfaceViewMatrix is not applied. Returns null when detached or when no frame size
     * is chosen yet.
     */
    fun convertOutputRectToViewRect(barcodeRectF: RectF): RectF? {
        val activity = activity ?: return null
        val outputFrameSize = outputFrameSize ?: return null
        val rotation = activity.windowManager.defaultDisplay.rotation
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            // In portrait the decoder's frame is treated as rotated, so its width is
            // outputFrameSize.height. For a 640 by 360 frame and a 1080-wide view, the scale is 3.
            val scale = autoFitSurfaceView.width.toFloat() / outputFrameSize.height.toFloat()
            val left = barcodeRectF.left * scale
            val width = barcodeRectF.width() * scale
            val height = barcodeRectF.height() * scale
            // Half the scaled height that falls outside the view. For the 640 by 360 frame in a
            // 1080 by 1600 view: (640 × 3 − 1600) / 2 = 160, so a rectangle with top 20 maps to a
            // top of 60 − 160 = −100.
            val yBuffer = (outputFrameSize.width.toFloat() * scale - autoFitSurfaceView.height.toFloat()) / 2.0f
            return RectF(
                    left,
                    barcodeRectF.top * scale - yBuffer,
                    width + left,
                    height + barcodeRectF.top * scale - yBuffer
            )
        } else {
            // In landscape the frame is not rotated. A 640 by 360 frame in a 1920 by 1000 view
            // gives a scale of 3 and a yBuffer of (1080 − 1000) / 2 = 40.
            val scale = autoFitSurfaceView.width.toFloat() / outputFrameSize.width.toFloat()
            val left = barcodeRectF.left * scale
            val width = barcodeRectF.width() * scale
            val height = barcodeRectF.height() * scale
            val yBuffer = (outputFrameSize.height.toFloat() * scale - autoFitSurfaceView.height.toFloat()) / 2.0f
            return RectF(
                    left,
                    barcodeRectF.top * scale - yBuffer,
                    width + left,
                    height + barcodeRectF.top * scale - yBuffer
            )
        }
    }

    /**
     * Only a real change in bounds triggers an update, not every layout pass.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateSurfaceViewSize()
        }
    }

    /**
     * A decoder returns true to take ownership of the image and close it later, or false to pass
     * it on. rotation is in degrees, as computed by getRotationCompensation.
     */
    interface Decoder {
        fun onImageAvailable(image: Image, rotation: Int): Boolean
    }

    companion object {
        const val TAG = "CameraFragment"
        private const val FOCUS_TAG = "FOCUS_TAG"
        private const val IMAGE_CAPTURE_TIMEOUT_MILLIS: Long = 5000
        /**
         * Maximum number of images the ImageReader holds open at once.
         */
        private const val IMAGE_BUFFER_SIZE: Int = 3
        /**
         * Maps Surface rotation constants to degrees for getRotationCompensation.
         */
        private val ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }

        /**
         * The first pass keeps cameras that report BACKWARD_COMPATIBLE. The second adds one entry
         * per usable format: JPEG always, then RAW or DEPTH only when both the capability and the
         * output format are present. Returns an empty list when no camera qualifies.
         */
        private fun enumerateCameras(cameraManager: CameraManager): List<FormatItem> {
            val availableCameras: MutableList<FormatItem> = mutableListOf()
            val cameraIds = cameraManager.cameraIdList
            val filteredCameraIds = ArrayList<String>()
            cameraIds.forEach { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val capabilities = characteristics[CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES]
                if (capabilities?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) == true) {
                    filteredCameraIds.add(id)
                }
            }

            filteredCameraIds.forEach { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val orientation: String = lensOrientationString(characteristics[CameraCharacteristics.LENS_FACING]!!)
                val capabilities = characteristics[CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES]!!

                val streamConfigMap = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!
                val outputFormats = streamConfigMap.outputFormats
                availableCameras.add(FormatItem("$orientation JPEG ($id)", id, ImageFormat.JPEG))

                if (capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW)
                    && outputFormats.contains(ImageFormat.RAW_SENSOR)) {
                    availableCameras.add(FormatItem("$orientation RAW ($id)", id, ImageFormat.RAW_SENSOR))
                }

                if (capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT)
                        && outputFormats.contains(ImageFormat.DEPTH_JPEG)) {
                    availableCameras.add(FormatItem("$orientation DEPTH ($id)", id, ImageFormat.DEPTH_JPEG))
                }
            }

            return availableCameras
        }

        /**
         * Produces only the label used in FormatItem titles.
         */
        private fun lensOrientationString(value: Int) = when(value) {
            CameraCharacteristics.LENS_FACING_BACK -> "Back"
            CameraCharacteristics.LENS_FACING_FRONT -> "Front"
            CameraCharacteristics.LENS_FACING_EXTERNAL -> "External"
            else -> "Unknown"
        }

        data class FormatItem(val title: String, val cameraId: String, val format: Int)

        // Holds a captured image together with its metadata, orientation and format
        data class CombinedCaptureResult(
                val image: Image,
                val metadata: CaptureResult,
                val orientation: Int,
                val format: Int
        ) : Closeable {
            /**
             * Closing the result closes the wrapped image.
             */
            override fun close() = image.close()
        }

        private fun createFile(context: Context, extension: String): File {
            // Locale.US keeps the digits the same on every device. Names are unique only to the
            // millisecond, and the extension is given without its dot.
            val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)
            return File(context.filesDir, "IMG_${sdf.format(Date())}.$extension")
        }

        /**
         * Returns how many degrees the image must be rotated to appear upright. For a back camera
         * with sensor orientation 90, ROTATION_0 gives (90 − 0 + 360) % 360 = 90 and ROTATION_90
         * gives 0. The frame callback always passes isFrontFacing as false.
         */
        private fun getRotationCompensation(
            cameraManager: CameraManager,
            cameraId: String,
            activity: Activity,
            isFrontFacing: Boolean
        ): Int {
            // Get the device's current rotation relative to its "native" orientation.
            // Then, from the ORIENTATIONS table, look up the angle the image must be
            // rotated to compensate for the device's rotation.
            val deviceRotation = activity.windowManager.defaultDisplay.rotation
            // SparseIntArray.get returns 0 for a rotation value not in the table.
            val rotationCompensation = ORIENTATIONS.get(deviceRotation)

            val sensorOrientation = cameraManager
                .getCameraCharacteristics(cameraId)[CameraCharacteristics.SENSOR_ORIENTATION]!!
            // Reverse device orientation for front-facing cameras
            return if (isFrontFacing) {
                (sensorOrientation + rotationCompensation) % 360
            } else {
                (sensorOrientation - rotationCompensation + 360) % 360

            }
        }
    }
}
