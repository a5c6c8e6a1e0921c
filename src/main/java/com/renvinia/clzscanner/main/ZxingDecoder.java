/*
 * Decodes camera frames by passing each image and its rotation to a ZXing-based detector. The
 * detector is limited to EAN-13 and has extension hints turned on. When the detector reports
 * results, only the first one goes to the optional Listener. An empty list, or no listener, means
 * nothing is delivered.
 */
package com.renvinia.clzscanner.main;

import android.media.Image;

import androidx.fragment.app.FragmentActivity;

import com.renvinia.android.camera2.ZxingBarcodeDetector;
import com.renvinia.clzscanner.camera.CameraFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

public final class ZxingDecoder implements CameraFragment.Decoder {
    private final ZxingBarcodeDetector detector;


    private Listener listener;


    private final ZxingBarcodeDetector.Listener detectorListener;


    public interface Listener {
        void didScanBarcode(Result barcodeResult);
    }

    public ZxingDecoder(FragmentActivity activity) {
        this.detector = new ZxingBarcodeDetector(activity);
        this.detectorListener = new ZxingBarcodeDetector.Listener() {
            @Override
            public void didScanBarcodes(List<Result> list) {
                // The listener is read on every callback, so one set or replaced after
                // construction still gets results.
                if (!list.isEmpty()) {
                    ZxingDecoder.Listener listener = ZxingDecoder.this.getListener();
                    if (listener != null) {
                        listener.didScanBarcode(list.get(0));
                    }
                }
            }
        };
        this.detector.setListener(this.detectorListener);
        // Only EAN-13 is requested, so the detector does not report other symbologies.
        this.detector.setDecodeFormats(Collections.singletonList(BarcodeFormat.EAN_13));
        this.detector.setExtensionHintsEnabled(true);
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public boolean onImageAvailable(Image image, int rotation) {
        // The detector's boolean result is returned unchanged.
        return this.detector.onImageAvailable(image, rotation);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
