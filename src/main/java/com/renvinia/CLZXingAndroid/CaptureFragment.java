/*
 * Links the fragment's lifecycle to the camera manager and the capture handler. Both are built in
 * startScanning and torn down in stopScanning, which onStop calls. Layout and texture-size changes
 * rescale the texture so the preview keeps the camera's aspect ratio, and the viewfinder gets the
 * matching scale. Decode outcomes come back through the handler callback. Each one queues an
 * immediate preview restart and is then passed to the abstract didDecodeImage. A wake lock keeps
 * the screen bright while the fragment is resumed.
 */
package com.renvinia.CLZXingAndroid;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.renvinia.CLZXingAndroid.camera.CameraManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the camera and decodes barcodes on a background thread, drawing a viewfinder over the
 * camera preview.
 */
public abstract class CaptureFragment extends Fragment implements CaptureActivityHandler.CaptureActivityHandlerCallback, TextureView.SurfaceTextureListener {

  private static final String TAG = CaptureFragment.class.getSimpleName();

  public static final String IN_MANUAL_FOCUS_ENABLED = "IN_MANUAL_FOCUS_ENABLED";
  public static final String IN_ROTATION_MODIFIER = "IN_ROTATION_MODIFIER";

  private CameraManager cameraManager;
  private CaptureActivityHandler handler;
  private PowerManager.WakeLock wakeLock;
  private FrameLayout mRootFrameLayout;
  private TextureView mTextureView;
  private ViewfinderView mViewfinderView;
  private Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
  /**
   * Because the value type is a wildcard, only null can be put into this map, which is exactly
   * what setExtensionHintsEnabled does.
   */
  private Map<DecodeHintType,?> decodeHints = new HashMap<DecodeHintType,Object>();
  private boolean mManualFocusEnabled = false;
  private boolean mOptimizeForOneDimensionalScanning;
  private int mRotationModifier = 0;

  /**
   * This is called for every decode outcome, including an empty list after each failed frame, on
   * the capture handler's thread.
   */
  public abstract void didDecodeImage(List<Result> barcodeResultList);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_capture, container, false);
  }

  @Override
  public void onViewCreated(View inView, Bundle savedInstanceState) {
    super.onViewCreated(inView, savedInstanceState);

    mRootFrameLayout = (FrameLayout) inView.findViewById(R.id.rootFrameLayout);
    mTextureView = (TextureView) inView.findViewById(R.id.capture_textureview);
    mViewfinderView = (ViewfinderView) inView.findViewById(R.id.capture_viewfinderview);

    // This listener stays registered until onDestroyView removes it, paired with the texture
    // listener below.
    mRootFrameLayout.addOnLayoutChangeListener(mOnLayoutChangeListener);

    mTextureView.setSurfaceTextureListener(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mRootFrameLayout.removeOnLayoutChangeListener(mOnLayoutChangeListener);
    mTextureView.setSurfaceTextureListener(null);
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    updateSurfaceViewSize();
  }

  private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // The framing rect is reset when any edge moved. Any layout change still refits the preview.
      if ((left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) && cameraManager != null)
        cameraManager.invalidateFramingRect();
      updateSurfaceViewSize();
    }
  };

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning true lets the TextureView release the surface texture; the camera stops in onStop.
    return true;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // Scanning starts here only when a camera manager exists but is closed. A typical case is
    // startScanning called before the texture existed: it created the manager and returned early.
    // With no manager at all, nothing starts.
    if (cameraManager != null && !cameraManager.isOpen())
      startScanning();

    updateSurfaceViewSize();
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  /**
   * Keeps the view's width, derives the height from the camera's aspect ratio and centres the
   * overflow vertically. Camera 1920x1080 in portrait with a 1080x1800 view: widthResolution 1080,
   * heightResolution 1920, newWidth 1080, newHeight 1920, ratioY ≈1.067, movedY 60. That cuts 60
   * px off the top and the bottom, and the viewfinder scale is 1 by 1.
   */
  private void updateSurfaceViewSize() {
    Context context = getContext();
    // The method returns early until a camera resolution is known, or while the fragment has no
    // context.
    if (cameraManager == null || cameraManager.getCameraResolution().x == 0 || context == null)
      return;

    // In portrait the camera's x and y are swapped, so the width ratio uses the camera's y.
    boolean isVertical = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

    Point screenResolution = cameraManager.getCameraResolution();
    float widthResolution = isVertical ? screenResolution.y : screenResolution.x;
    float heightResolution = isVertical ? screenResolution.x : screenResolution.y;

    float width = getTextureView().getWidth();
    float height = getTextureView().getHeight();

    int newWidth = (int) width;
    int newHeight = (int) (heightResolution / widthResolution * newWidth);

    float ratioX = newWidth / width;
    float ratioY = newHeight / height;
    float movedX = (newWidth - width) / 2f;
    float movedY = (newHeight - height) / 2f;

    Matrix transformMatrix = new Matrix();
    mTextureView.getTransform(transformMatrix);
    // setScale replaces everything getTransform copied into the matrix, so the result never builds
    // on an earlier transform.
    transformMatrix.setScale(ratioX, ratioY);
    transformMatrix.postTranslate(-movedX, -movedY);

    mTextureView.setTransform(transformMatrix);
    // The viewfinder gets the same camera-to-view pixel scale as the preview, so its overlay lines
    // up with the scaled image.
    mViewfinderView.setScale(newWidth / widthResolution, newHeight / heightResolution);
  }

  @Override
  public void onResume() {
    super.onResume();

    // retrieve a wake lock
		if (wakeLock == null) {
      // The lock is created once and reused on later resumes.
      PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
      wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
    }
    wakeLock.acquire(300000L); // five minute timeout, onPause releases it
  }

  @Override
  public void onPause() {
    // release the wake lock
    if (wakeLock != null && wakeLock.isHeld())
      wakeLock.release();

    super.onPause();
  }

  @Override
  public void onDestroy() {
    // This closes the camera only if a manager is still present. After onStop has run,
    // stopScanning will already have nulled it.
    if (cameraManager != null) {
      cameraManager.stopPreview();
      cameraManager.closeDriver();
    }

    super.onDestroy();
  }

  @Override
  public void onStop() {
    super.onStop();

    // After this, only another startScanning call restarts scanning. onSurfaceTextureAvailable
    // starts it only while a closed camera manager exists, and stopScanning removes the manager.
    stopScanning();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Runs in two phases. The first builds the camera manager from the current focus, rotation and
   * one-dimension settings. The second, once a surface texture exists, opens the camera, starts
   * the preview and creates the handler.
   */
  public void startScanning() {
    if (cameraManager == null) {
      cameraManager = new CameraManager(getActivity(), mManualFocusEnabled, mRotationModifier, mOptimizeForOneDimensionalScanning);
      mViewfinderView.setCameraManager(cameraManager);
    }

    // Without a texture it returns right after creating the manager. onSurfaceTextureAvailable
    // then finishes the start.
    if (mTextureView == null || mTextureView.getSurfaceTexture() == null)
      return;

    SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
    try {
      if (!cameraManager.isOpen()) {
        cameraManager.openDriver(surfaceTexture);
      }

      cameraManager.startPreview();

      // Only one handler exists per scanning session. Its constructor already requests a frame,
      // and this restart_preview is handled later on the looper.
      if (handler == null && cameraManager != null && cameraManager.isOpen()) {
        handler = new CaptureActivityHandler(getActivity(), this, decodeFormats, decodeHints, null, cameraManager, mViewfinderView, mOptimizeForOneDimensionalScanning);
        handler.sendEmptyMessage(R.id.restart_preview);
      }

      // The resize is posted so it runs after this call returns, once the preview has been
      // started.
      final View view = getView();
      if (view != null) {
          view.post(new Runnable() {
            @Override
            public void run() {
              updateSurfaceViewSize();
            }
          });
      }
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
    } catch (RuntimeException e) {
      Log.w(TAG, "Unexpected error initializing camera", e);
    }
  }

  /**
   * The handler quits first so the decode thread stops before the camera closes. Nulling the
   * manager makes the next startScanning build a fresh one with the current settings.
   */
  public void stopScanning() {
    if (handler != null) {
      handler.quitSynchronously();
      handler = null;
    }
    if (cameraManager != null) {
      cameraManager.stopPreview();
      cameraManager.closeDriver();
    }
    mViewfinderView.setCameraManager(null);
    cameraManager = null;
  }

  public void resumeDecoding() {
    if (handler != null) {
      handler.setPauseDecoding(false);
      // The restart is needed because pausing made the handler drop every message, including
      // pending frame requests.
      handler.sendEmptyMessage(R.id.restart_preview);
    }
  }

  public void pauseDecoding() {
    if (handler != null) {
      handler.setPauseDecoding(true);
    }
  }

  public void requestFocus() {
    if (cameraManager != null) {
      cameraManager.requestFocus();
    }
  }

  public boolean isManualFocusEnabled() {
    return mManualFocusEnabled;
  }

  /**
   * The flag is read only when startScanning builds a new camera manager, so it has no effect on
   * an open camera.
   */
  public void setManualFocusEnabled(boolean manualFocusEnabled) {
    this.mManualFocusEnabled = manualFocusEnabled;
  }

  /**
   * Like manual focus, this is read only when a new camera manager and handler are built.
   */
  public void setOptimizeForOneDimensionalScanning(boolean optimizeForOneDimensionalScanning) {
    this.mOptimizeForOneDimensionalScanning = optimizeForOneDimensionalScanning;
  }

  public void setExtensionHintsEnabled(boolean enabled) {
    DecodeHintType extensionHint = DecodeHintType.TRY_EXTENSION;
    // The hint map is handed to the handler when startScanning builds it, and the handler passes
    // it on to its decode thread.
    if (enabled)
      decodeHints.put(extensionHint, null);
    else
      decodeHints.remove(extensionHint);
  }

  public void setDecodeFormats(Collection<BarcodeFormat> decodeFormats) {
    this.decodeFormats = decodeFormats;

    // Formats are stored for the next handler and also forwarded to a live one.
    if (handler != null)
      handler.setDecodeFormats(decodeFormats);
  }

  @Override
  public Handler getHandler() {
    // This returns null before startScanning creates a handler and after stopScanning.
    return handler;
  }

  @Override
  public CameraManager getCameraManager() {
    return cameraManager;
  }

  @Override
  public void handleDecode(List<Result> barcodeResultList, Bitmap barcodeImage, float scaleFactor) {
    // The restart is queued, not run inline, so the subclass sees the results before the next
    // frame is requested.
    restartPreviewAfterDelay(0L);

    didDecodeImage(barcodeResultList);
  }

  @Override
  public void drawViewfinder() {
    mViewfinderView.drawViewfinder();
  }

  public TextureView getTextureView() {
    return mTextureView;
  }

  private void restartPreviewAfterDelay(long delayMS) {
    if (handler != null) {
      handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
    }
  }
}
