/*
 * Scans QR codes for login on top of a ZXing-based CaptureFragment. onCreate limits decoding to QR
 * codes, and didDecodeImage passes the text of the first decoded result to this fragment's
 * Listener. The view setup matches the camera version: onCreateView inflates the binding and
 * onViewCreated colors the view finder white. A LayoutChangeListener with kind 1 then resizes the
 * finder to 85% of the root, centered, whenever the root's bounds change. With no Listener set,
 * decoded results are dropped.
 */
package com.renvinia.clzscanner.login;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import kotlin.collections.CollectionsKt;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvinia.CLZXingAndroid.CaptureFragment;
import com.renvinia.clzscanner.databinding.FragmentQrLoginScanBinding;

import java.util.List;

public final class QrLoginScannerFragmentOld extends CaptureFragment {
   private FragmentQrLoginScanBinding binding;
   private QrLoginScannerFragmentOld.Listener listener;

   /**
    * Entry point for LayoutChangeListener with kind 1, which cannot reach the private
    * onLayoutChanged directly.
    */
   public static void handleLayoutChange(QrLoginScannerFragmentOld fragment, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      onLayoutChanged(fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
   }

   // Sizes the view finder to 85% of the root view and centers it
   private final void layoutViewFinder() {
      View root = this.binding.getRoot();
      // The arithmetic truncates as in the camera version. A 720x1280 root yields a 612x1088
      // finder, inset 54 on the left and right and 96 on the top and bottom.
      int desiredWidth = (int)(root.getWidth() * 0.85D);
      int desiredHeight = (int)(root.getHeight() * 0.85D);
      int horizontalMargin = (root.getWidth() - desiredWidth) / 2;
      int verticalMargin = (root.getHeight() - desiredHeight) / 2;
      android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(desiredWidth, desiredHeight);
      params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
      this.binding.viewFinderFrameLayout.setLayoutParams(params);
      this.binding.viewFinderFrameLayout.setVisibility(View.VISIBLE);
   }

   private static final void onLayoutChanged(QrLoginScannerFragmentOld fragment, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Unchanged bounds are ignored, so the finder is rebuilt only when the root moves or
      // resizes.
      if (top != oldTop || left != oldLeft || right != oldRight || bottom != oldBottom) {
         fragment.layoutViewFinder();
      }

   }

   @Override
   public void didDecodeImage(List<Result> allResults) {
      // Null and empty lists are ignored. When one image yields several codes, only the first is
      // reported and the rest are discarded.
      if (allResults != null && !allResults.isEmpty()) {
         Result result = allResults.get(0);
         // Reads the field into a local once, so the null check and the call act on the same
         // listener.
         QrLoginScannerFragmentOld.Listener listener = this.listener;
         if (listener != null) {
            String text = result.getText();
            listener.didScanQrCode(text);
         }
      }

   }

   public final QrLoginScannerFragmentOld.Listener getListener() {
      return this.listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setDecodeFormats(CollectionsKt.listOf(BarcodeFormat.QR_CODE));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FragmentQrLoginScanBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding.viewFinderFrameLayout.setColor(Color.parseColor("#FFFFFF"));
      this.binding.viewFinderFrameLayout.setVisibility(View.VISIBLE);
      // Kind 1 makes LayoutChangeListener cast to this class and call handleLayoutChange. On the
      // first layout the old bounds are zero, so the finder gets its initial size.
      view.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
   }

   public final void setListener(QrLoginScannerFragmentOld.Listener listener) {
      this.listener = listener;
   }

   public interface Listener {
      void didScanQrCode(String qrCode);
   }
}
