/*
 * Lets a single listener class serve two screens: an integer fixed at construction picks which
 * static handler receives each click. The field is public but final, so the route can be read and
 * never changed.
 */
package com.renvinia.clzscanner;

import android.view.View;

import com.renvinia.clzscanner.camera.CameraFragment;

public final class ViewClickDispatcher implements View.OnClickListener {
    // 0 routes to the splash screen handler, anything else to the camera fragment
    public final int clickTarget;

    public ViewClickDispatcher(int clickTarget) {
        this.clickTarget = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickTarget) {
            case 0:
                SplashActivity.onFabClick(view);
                return;
            default:
                CameraFragment.handleViewClick(view);
                return;
        }
    }
}
