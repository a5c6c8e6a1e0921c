package com.renvinia.clzscanner.main;

import c.b_2;

import com.renvinia.clzscanner.view.SegmentedControl;

/**
 * Segment selection and result callback that dispatches to {@link MainActivity} depending on the kind.
 */
public final class SegmentSelectionListener implements SegmentedControl.OnSegmentSelectedListener, b_2 {

    public final int kind;

    public final MainActivity activity;

    public SegmentSelectionListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 1 handles the camera permission result, which must be a non-null Boolean. 2 handles the
     * login result. Any other value, including 0, handles the barcode result.
     */
    @Override
    public void a(Object result) {
        switch (kind) {
            case 1 -> MainActivity.onCameraPermissionResult(activity, ((Boolean) result).booleanValue());
            case 2 -> MainActivity.onLoginResult(activity, (c.a_2) result);
            default -> MainActivity.onBarcodeResult(activity, (c.a_2) result);
        }
    }

    @Override
    public void onSegmentSelected(int index) {
        MainActivity.onSegmentSelected(activity, index);
    }

}
