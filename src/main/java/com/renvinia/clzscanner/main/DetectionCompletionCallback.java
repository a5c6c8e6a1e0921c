/*
 * Forwards a finished Play services task to one of three static handlers, chosen by kind. The
 * payload and target are untyped and are cast only here, so whoever builds the callback must pair
 * each kind with the right object types. A mismatch throws ClassCastException.
 */
package com.renvinia.clzscanner.main;

import android.media.Image;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that dispatches to the {@link IsbnOcrDetector}, {@link MainActivity} or {@link MlKitBarcodeDetector} callbacks depending on the kind.
 */
public final class DetectionCompletionCallback implements OnCompleteListener {

    public final int kind;

    public final Object payload;

    public final Object target;

    public DetectionCompletionCallback(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 needs an Image payload and an IsbnOcrDetector target. Kind 1 needs a C.n_2
        // payload and a MainActivity target. Any other kind needs an Image and an
        // MlKitBarcodeDetector.
        switch (kind) {
        case 0:
            IsbnOcrDetector$onImageAvailable$1.releaseImage((Image) payload,
                    (IsbnOcrDetector) target, task);
            break;
        case 1:
            MainActivity$barcodeControllerListener$1$barcodeControllerDidEmptyAfterSync$1.launchReviewFlow(
                    (C.n_2) payload, (MainActivity) target, task);
            break;
        default:
            MlKitBarcodeDetector$onImageAvailable$1.onScanFinished((Image) payload,
                    (MlKitBarcodeDetector) target, task);
            break;
        }
    }

}
