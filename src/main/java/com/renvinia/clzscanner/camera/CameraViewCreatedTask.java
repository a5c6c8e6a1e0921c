/*
 * Wraps a fragment and a fixed selector into a Runnable that hands the fragment to one of two
 * scheduling helpers, for surface availability or for surface changes.
 */
package com.renvinia.clzscanner.camera;

// Runs one of two view-created actions of the fragment, picked by the selector.
public final class CameraViewCreatedTask implements Runnable {
    public final int selector;
    public final CameraFragment fragment;

    public CameraViewCreatedTask(CameraFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                CameraFragment$onViewCreated$1.scheduleSurfaceAvailable(fragment);
                return;
            // Every selector except 0 takes the surface-changed path.
            default:
                CameraFragment$onViewCreated$1.scheduleSurfaceChanged(fragment);
                return;
        }
    }
}
