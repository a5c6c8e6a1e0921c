/*
 * Forwards all eight layout bounds, new ones first and then old ones, to one of three static
 * handlers chosen by kind. The untyped target is cast to the class that handler needs.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Layout change listener that dispatches to {@link MainActivity} or {@link ScanFragment} depending on the kind.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 handles split-layout changes and kind 1 the first layout, both with a
        // MainActivity target. Any other kind needs a ScanFragment target, or the cast throws.
        switch (kind) {
            case 0: MainActivity.onSplitLayoutChanged((MainActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
            case 1: MainActivity.onInitialLayout((MainActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
            default: ScanFragment.handleLayoutChange((ScanFragment) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
        }
    }

}
