/*
 * Serves as two things. As a segmented-control listener it passes the chosen index to MainActivity
 * whatever the kind. As an activity result callback it picks a handler by kind.
 */
package com.renvinia.clzscanner.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.renvinia.clzscanner.view.SegmentedControl;

/**
 * Segment selection and result callback that dispatches to {@link MainActivity} depending on the kind.
 */
public final class SegmentSelectionListener implements SegmentedControl.OnSegmentSelectedListener, ActivityResultCallback {

    public final int kind;

    public final MainActivity activity;

    public SegmentSelectionListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 1 needs a Boolean permission grant and kind 2 a login ActivityResult. Every other
        // kind, including 0, treats the result as a barcode ActivityResult.
        switch (kind) {
            case 1 -> MainActivity.onCameraPermissionResult(activity, ((Boolean) result).booleanValue());
            case 2 -> MainActivity.onLoginResult(activity, (ActivityResult) result);
            default -> MainActivity.onBarcodeResult(activity, (ActivityResult) result);
        }
    }

    @Override
    public void onSegmentSelected(int index) {
        MainActivity.onSegmentSelected(activity, index);
    }

}
