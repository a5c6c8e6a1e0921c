package com.renvinia.clzscanner.main;

import android.media.Image;

import androidx.fragment.app.P_2;

import com.renvinia.android.camera2.ZxingBarcodeDetector;
import com.renvinia.clzscanner.camera.CameraFragment;

import java.util.List;

/**
 * Frame decoder that hands camera images to a ZXing-based detector limited to EAN-13 and reports
 * barcodes to its listener.
 */
public final class ZxingDecoder implements CameraFragment.Decoder {
    private final ZxingBarcodeDetector detector;


    /**
     * Set after construction and may be null; results are dropped while it is null.
     */
    private Listener listener;


    private final ZxingBarcodeDetector.Listener detectorListener;


    public interface Listener {
        void didScanBarcode(C2.j_2 barcodeResult);
    }

    public ZxingDecoder(P_2 activity) {
        this.detector = new ZxingBarcodeDetector(activity);
        this.detectorListener = new ZxingBarcodeDetector.Listener() {
            @Override
            public void didScanBarcodes(List<C2.j_2> list) {
                // Empty result lists are ignored, and only one element of a non-empty list is
                // forwarded.
                if (!list.isEmpty()) {
                    ZxingDecoder.Listener listener = ZxingDecoder.this.getListener();
                    if (listener != null) {
                        listener.didScanBarcode((C2.j_2) J3.k_2.m(list));
                    }
                }
            }
        };
        this.detector.setListener(this.detectorListener);
        // Only EAN-13 is decoded; other formats are ignored.
        this.detector.setDecodeFormats(J3.l_2.d(C2.a_2.EAN_13));
        this.detector.setExtensionHintsEnabled(true);
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public boolean onImageAvailable(Image image, int rotation) {
        return this.detector.onImageAvailable(image, rotation);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
