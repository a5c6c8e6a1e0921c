/*
 * Scans QR codes for login through the camera. onCreate sets two preferred capture sizes and
 * installs an MlKitQrDetector as the only decoder, with an inner listener that forwards the text
 * of each found barcode to this fragment's Listener. onCreateView inflates the binding, and
 * onViewCreated colors the view finder white and watches the layout of the root view. Whenever the
 * bounds of the root change, the view finder is resized to 85% of the root and centered. The
 * Listener is read at each detection, so it can be set or replaced at any time; while it is null,
 * detections are dropped.
 */
package com.renvinia.clzscanner.login;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.renvinia.clzscanner.camera.CameraFragment;
import com.renvinia.clzscanner.databinding.FragmentQrLoginScanBinding;

import kotlin.collections.CollectionsKt;

public final class QrLoginScannerFragment extends CameraFragment {
   private MlKitQrDetector mlKitBarcodeDetector;
   private FragmentQrLoginScanBinding binding;
   private QrLoginScannerFragment.Listener listener;
   /**
    * Looks up the listener on every detection instead of capturing it, so a later setListener
    * applies to the next barcode found.
    */
   private final MlKitQrDetector.Listener mlKitBarcodeDetectorListener = new MlKitQrDetector.Listener() {
      @Override
      public void didFindBarcode(MlKitBarcodeResult result) {
         QrLoginScannerFragment.Listener listener = QrLoginScannerFragment.this.getListener();
         if (listener != null) {
            listener.didScanQrCode(result.getBarcode());
         }

      }
   };

   /**
    * Static entry point for layout changes, called by the lambda in onViewCreated and by
    * LayoutChangeListener with kind 0.
    */
   public static void handleLayoutChange(QrLoginScannerFragment fragment, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      QrLoginScannerFragment.onLayoutChanged(fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
   }

   // Sizes the view finder to 85% of the root view and centers it
   private final void layoutViewFinder() {
      View root = this.binding.getRoot();
      // The int cast truncates. A 1001-wide root gives 850.85, so the finder is 850 wide and the
      // margin is (1001-850)/2 = 75, which leaves one pixel unused. A 1000x2000 root gives an
      // 850x1700 finder inset 75 and 150.
      int desiredWidth = (int)(root.getWidth() * 0.85D);
      int desiredHeight = (int)(root.getHeight() * 0.85D);
      int horizontalMargin = (root.getWidth() - desiredWidth) / 2;
      int verticalMargin = (root.getHeight() - desiredHeight) / 2;
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
      params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
      this.binding.viewFinderFrameLayout.setLayoutParams(params);
      this.binding.viewFinderFrameLayout.setVisibility(View.VISIBLE);
   }

   private static final void onLayoutChanged(QrLoginScannerFragment fragment, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Layout passes that leave the root's bounds unchanged are ignored, so the finder is
      // recomputed only when the root moves or resizes.
      if (top != oldTop || left != oldLeft || right != oldRight || bottom != oldBottom) {
         fragment.layoutViewFinder();
      }

   }

   public final QrLoginScannerFragment.Listener getListener() {
      return this.listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Passes 1920x1080 and then 1280x720 as capture targets; how one is chosen is left to
      // CameraFragment.
      this.setTargetSizes(CollectionsKt.listOf(new Size[]{new Size(1920, 1080), new Size(1280, 720)}));
      // requireActivity throws if the fragment is not attached; by onCreate it is attached, so the
      // detector receives the host activity.
      FragmentActivity activity = this.requireActivity();
      MlKitQrDetector detector = new MlKitQrDetector(activity);
      this.mlKitBarcodeDetector = detector;
      // The listener is attached before the detector is registered as the sole decoder, so the
      // detector already has a place to report when it is handed to CameraFragment.
      detector.setListener(this.mlKitBarcodeDetectorListener);
      this.setDecoders(CollectionsKt.listOf(this.mlKitBarcodeDetector));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      this.binding = FragmentQrLoginScanBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding.viewFinderFrameLayout.setColor(Color.parseColor("#FFFFFF"));
      this.binding.viewFinderFrameLayout.setVisibility(View.VISIBLE);
      // On the first layout the old bounds are all zero, so the check in onLayoutChanged passes
      // and the finder gets its initial size once the root has real dimensions.
      view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
            handleLayoutChange(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
   }

   public final void setListener(QrLoginScannerFragment.Listener listener) {
      this.listener = listener;
   }

   public interface Listener {
      void didScanQrCode(String qrCode);
   }
}
