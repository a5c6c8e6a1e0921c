/*
 * Wraps a fragment and a fixed selector so that one small class can serve as three different value
 * providers, each forwarding to a static lookup on CameraFragment with that fragment.
 */
package com.renvinia.clzscanner.camera;

import functions.ValueProvider;

// Supplies one of three values from the fragment, picked by the selector.
public final class CameraStateSupplier implements ValueProvider {
    public final int selector;
    public final CameraFragment fragment;

    public CameraStateSupplier(CameraFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object provide() {
        switch (selector) {
            case 0:
                return CameraFragment.lookupPreferredCameraId(fragment);
            case 1:
                return CameraFragment.lookupCreationExtras(fragment);
            // Any selector other than 0 or 1 lands here, so 2, 5 or -1 all yield the view model
            // factory.
            default:
                return CameraFragment.lookupViewModelFactory(fragment);
        }
    }
}
