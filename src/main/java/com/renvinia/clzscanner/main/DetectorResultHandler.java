/*
 * Turns a detector result into the return value of a detector-specific handler. Kind 0 treats the
 * value as ML Kit Text; any other kind treats it as a List of barcodes.
 */
package com.renvinia.clzscanner.main;

import com.google.mlkit.vision.text.Text;
import com.renvinia.clzscanner.camera.CameraFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DetectorResultHandler implements Function1 {

    public final int kind;

    public final CameraFragment.Decoder decoder;

    public DetectorResultHandler(CameraFragment.Decoder decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final Object invoke(Object value) {
        // The decoder is cast to the detector class that matches the kind, so it must be built
        // with that exact class.
        switch (kind) {
            case 0: return IsbnOcrDetector$onImageAvailable$1.findIsbnInResult((IsbnOcrDetector) decoder, (Text) value);
            default: return MlKitBarcodeDetector$onImageAvailable$1.onBarcodesScanned((MlKitBarcodeDetector) decoder, (List) value);
        }
    }

}
