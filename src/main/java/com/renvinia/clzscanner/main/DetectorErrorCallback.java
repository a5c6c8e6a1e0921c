package com.renvinia.clzscanner.main;

import s1.b_2;

/**
 * Failure listener for the {@link IsbnOcrDetector} and {@link MlKitBarcodeDetector} callbacks, also used as completion listener for {@link MainActivity}.
 */
public final class DetectorErrorCallback implements s1.c_2, b_2 {

    public final int kind;

    public DetectorErrorCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The completion path is the same for every kind. Kind only selects which detector logs a
     * failure: 0 for ISBN OCR, otherwise ML Kit.
     */
    @Override
    public void a(s1.f_2 task) {
        MainActivity$barcodeControllerListener$1$barcodeControllerDidEmptyAfterSync$1.ignoreReviewResult(task);
    }

    @Override
    public void w(Exception e) {
        switch (kind) {
            case 0: IsbnOcrDetector$onImageAvailable$1.logError(e); break;
            default: MlKitBarcodeDetector$onImageAvailable$1.logError(e); break;
        }
    }

}
