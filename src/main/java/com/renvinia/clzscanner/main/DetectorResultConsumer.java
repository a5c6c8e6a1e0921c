/*
 * Passes a successful task's result, along with the stored handler, to the OCR success path or the
 * barcode success path, chosen by kind.
 */
package com.renvinia.clzscanner.main;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that hands the detection result to the {@link IsbnOcrDetector} or {@link MlKitBarcodeDetector} callbacks.
 */
public final class DetectorResultConsumer implements OnSuccessListener {

    public final int kind;

    public final Function1 handler;

    public DetectorResultConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 0 takes the OCR path and every other kind takes the barcode path. Both cast the
        // handler to DetectorResultHandler, so any other Function1 throws ClassCastException.
        switch (kind) {
            case 0: IsbnOcrDetector$onImageAvailable$1.resumeWith((DetectorResultHandler) handler, result); break;
            default: MlKitBarcodeDetector$onImageAvailable$1.onSuccess((DetectorResultHandler) handler, result); break;
        }
    }

}
