package com.renvinia.clzscanner.main;

/**
 * Success listener that hands the detection result to the {@link IsbnOcrDetector} or {@link MlKitBarcodeDetector} callbacks.
 */
public final class DetectorResultConsumer implements s1.d_2 {

    /**
     * 0 resumes the ISBN OCR flow; any other value takes the ML Kit success path. The handler must
     * be a DetectorResultHandler.
     */
    public final int kind;

    public final W3.l_2 handler;

    public DetectorResultConsumer(W3.l_2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void x(Object result) {
        switch (kind) {
            case 0: IsbnOcrDetector$onImageAvailable$1.resumeWith((DetectorResultHandler) handler, result); break;
            default: MlKitBarcodeDetector$onImageAvailable$1.onSuccess((DetectorResultHandler) handler, result); break;
        }
    }

}
