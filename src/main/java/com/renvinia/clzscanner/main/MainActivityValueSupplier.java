/*
 * When invoked, runs one of four MainActivity callbacks chosen by kind and returns that callback's
 * result unchanged.
 */
package com.renvinia.clzscanner.main;

import kotlin.jvm.functions.Function0;

/**
 * Supplies values from {@link MainActivity} callbacks depending on the kind.
 */
public final class MainActivityValueSupplier implements Function0 {

    public final int kind;

    public final MainActivity activity;

    public MainActivityValueSupplier(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 ask for camera permission, show login after an invalid token, or show login
        // from the sync listener. Any other kind lifts the scan block.
        switch (kind) {
            case 0: return MainActivity.requestCameraPermission(activity);
            case 1: return MainActivity.showLoginAfterInvalidToken(activity);
            case 2: return MainActivity$syncServiceListener$1.showLoginCallback(activity);
            default: return MainActivity$syncServiceListener$1.liftScanBlockCallback(activity);
        }
    }

}
