/*
 * Contract for giving a resizable view and its minimum size in dp.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

public interface ResizableController {
    View getResizableView();
    Size getMinimumSizeDp();
}
