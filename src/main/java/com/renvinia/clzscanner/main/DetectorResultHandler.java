package com.renvinia.clzscanner.main;

import com.renvinia.clzscanner.camera.CameraFragment;

import java.util.List;

public final class DetectorResultHandler implements W3.l_2 {

    /**
     * 0 routes to the ISBN OCR result handler; any other value routes to the ML Kit barcode
     * handler. The decoder must be of the matching type.
     */
    public final int kind;

    public final CameraFragment.Decoder decoder;

    public DetectorResultHandler(CameraFragment.Decoder decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final Object j(Object value) {
        switch (kind) {
            case 0: return IsbnOcrDetector$onImageAvailable$1.findIsbnInResult((IsbnOcrDetector) decoder, (w2.e_2) value);
            default: return MlKitBarcodeDetector$onImageAvailable$1.onBarcodesScanned((MlKitBarcodeDetector) decoder, (List) value);
        }
    }

}
