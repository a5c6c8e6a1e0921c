package com.renvinia.clzscanner.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Failure listener for the {@link IsbnOcrDetector} and {@link MlKitBarcodeDetector} callbacks, also used as completion listener for {@link MainActivity}.
 */
public final class DetectorErrorCallback implements OnFailureListener, OnCompleteListener {

    public final int kind;

    public DetectorErrorCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The completion path is the same for every kind. Kind only selects which detector logs a
     * failure: 0 for ISBN OCR, otherwise ML Kit.
     */
    @Override
    public void onComplete(Task task) {
        MainActivity$barcodeControllerListener$1$barcodeControllerDidEmptyAfterSync$1.ignoreReviewResult(task);
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0: IsbnOcrDetector$onImageAvailable$1.logError(e); break;
            default: MlKitBarcodeDetector$onImageAvailable$1.logError(e); break;
        }
    }

}
