/*
 * Drives barcode scanning from the handler's thread, exchanging messages with a decode thread and
 * the camera. The constructor starts the decode thread and requests the first preview frame for
 * it. The decode thread answers with succeeded or failed messages. Either answer goes to the
 * callback, and a failure also requests the next frame at once. Other messages finish the activity
 * with a result or open a URL. quitSynchronously stops the preview, tells the decode thread to
 * quit and drops its pending replies. While pausing is set, every incoming message is ignored.
 */
package com.renvinia.CLZXingAndroid;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvinia.CLZXingAndroid.camera.CameraManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {

  private static final String TAG = CaptureActivityHandler.class.getSimpleName();

  private final CaptureActivityHandlerCallback mHandlerCallback;
  private final DecodeThread decodeThread;
  private State state;
  private final CameraManager cameraManager;
  private final Activity activity;
  private boolean optimizeForOneDimensionalScanning = false;
  /**
   * When true, handleMessage discards every message rather than deferring it. Resuming therefore
   * needs a fresh restart_preview message.
   */
  private boolean pauseDecoding = false;

  public enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  public interface CaptureActivityHandlerCallback {
    Handler getHandler();
    void handleDecode(List<Result> barcodeResultList, Bitmap barcodeImage, float scaleFactor);
    CameraManager getCameraManager();
    void drawViewfinder();
  }

  public CaptureActivityHandler(Activity context, CaptureActivityHandlerCallback handlerCallback, Collection<BarcodeFormat> decodeFormats,
      Map<DecodeHintType,?> baseHints, String characterSet, CameraManager cameraManager, ViewfinderView viewfinderView, boolean optimizeForOneDimensionalScanning) {
    activity = context;
    mHandlerCallback = handlerCallback;
    this.optimizeForOneDimensionalScanning = optimizeForOneDimensionalScanning;
    decodeThread = new DecodeThread(context, handlerCallback, decodeFormats, baseHints,
        characterSet, new ViewfinderResultPointCallback(viewfinderView), optimizeForOneDimensionalScanning);
    decodeThread.start();
    state = State.SUCCESS;
    // The camera manager must be stored before the next call, because restartPreviewAndDecode uses
    // it to request a frame.
    this.cameraManager = cameraManager;
    restartPreviewAndDecode();
  }

  @Override
  public void handleMessage(Message message) {
    if (pauseDecoding)
      return;

    if (message.what == R.id.restart_preview) {
      restartPreviewAndDecode();
    } else if (message.what == R.id.decode_succeeded) {
      state = State.SUCCESS;
      Bitmap barcodeBitmap = null;
      float scaleFactor = 1.0f;
      Bundle bundle = message.getData();
      if (bundle != null) {
        byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
        if (compressedBitmap != null) {
          // The decoded image is copied into a mutable ARGB_8888 bitmap before it reaches the
          // callback.
          barcodeBitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null).copy(Bitmap.Config.ARGB_8888, true);
        }
        // Bundle.getFloat gives 0 when the key is absent. A bundle without this entry therefore
        // yields a scale of 0, not the default of 1 set above.
        scaleFactor = bundle.getFloat("barcode_scaled_factor");
      }
      // The result list travels in message.obj and is cast without a check.
      mHandlerCallback.handleDecode((List<Result>)message.obj, barcodeBitmap, scaleFactor);
    } else if (message.what == R.id.decode_failed) {
      // A failed frame reports its size. The camera's data width and height are updated, the
      // viewfinder is redrawn, and the callback gets an empty list with scale 1. The next frame is
      // then requested directly rather than through restart_preview.
      state = State.PREVIEW;
      if (message.getData() != null) {
        int xres = message.getData().getInt("xres");
        int yres = message.getData().getInt("yres");

        cameraManager.setDataWidth(xres);
        cameraManager.setDataHeight(yres);

        mHandlerCallback.drawViewfinder();
      }
      mHandlerCallback.handleDecode(new ArrayList<Result>(), null, 1.0f);
      cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    } else if (message.what == R.id.return_scan_result) {
      // The Intent carried in message.obj becomes the activity's result before the activity
      // closes.
      activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
      activity.finish();
    } else if (message.what == R.id.launch_product_query) {
      String url = (String) message.obj;

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      intent.setData(Uri.parse(url));

      // The intent is resolved to its default handler only to learn that handler's package name. A
      // null result leaves the name null and the intent unpinned.
      ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      String browserPackageName = null;
      if (resolveInfo != null && resolveInfo.activityInfo != null) {
        browserPackageName = resolveInfo.activityInfo.packageName;
        Log.d(TAG, "Using browser in package " + browserPackageName);
      }

      // The intent is pinned to the package, given NEW_TASK and the application-id extra only when
      // the default handler is one of these two packages.
      if ("com.android.browser".equals(browserPackageName) || "com.android.chrome".equals(browserPackageName)) {
        intent.setPackage(browserPackageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.android.browser.application_id", browserPackageName);
      }

      // When no activity can view the URL, the exception is only logged and the scan screen stays
      // open.
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException ignored) {
        Log.w(TAG, "Can't find anything to handle VIEW of URI " + url);
      }
    }
  }

  /**
   * This blocks the caller for up to 500 ms while the decode thread ends. An interrupt cuts the
   * wait short without being rethrown.
   */
  public void quitSynchronously() {
    state = State.DONE;
    cameraManager.stopPreview();
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
    quit.sendToTarget();
    try {
      // Wait at most half a second
      decodeThread.join(500L);
    } catch (InterruptedException e) {
      // continue
    }

    // Be absolutely sure we don't send any queued up messages
    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }

  /**
   * This requests one frame aimed at the decode thread's handler with the decode id, then redraws
   * the viewfinder.
   */
  private void restartPreviewAndDecode() {
    state = State.PREVIEW;
      cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    mHandlerCallback.drawViewfinder();
  }

  public void setDecodeFormats(Collection<BarcodeFormat> decodeFormats) {
    if (decodeThread != null)
      decodeThread.setDecodeFormats(decodeFormats);
  }

  /**
   * Setting the flag sends nothing. Callers that clear it must also post restart_preview, because
   * messages received while paused were dropped.
   */
  public void setPauseDecoding(boolean pauseDecoding) {
    this.pauseDecoding = pauseDecoding;
  }
}
