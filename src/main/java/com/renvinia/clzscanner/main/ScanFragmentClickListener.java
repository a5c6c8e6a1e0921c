/*
 * Handles clicks on the scan fragment: selector 0 opens manual entry and any other selector
 * cancels direct mode. The clicked view is passed to the static handler.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Click listener that dispatches to {@link ScanFragment} depending on the selector.
 */
public final class ScanFragmentClickListener implements View.OnClickListener {

    public final int selector;

    public final ScanFragment fragment;

    public ScanFragmentClickListener(ScanFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: ScanFragment.handleManualEntryClick(fragment, view);
                break;
            default: ScanFragment.handleCancelDirectModeClick(fragment, view);
                break;
        }
    }

}
