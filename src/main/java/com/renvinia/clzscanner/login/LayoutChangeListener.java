/*
 * Forwards a layout change on a view to the static handler of a QR scanner fragment, picked by
 * kind. Kind 0 goes to QrLoginScannerFragment and any other value goes to
 * QrLoginScannerFragmentOld.
 */
package com.renvinia.clzscanner.login;

import android.view.View;

import androidx.fragment.app.Fragment;

// Layout listener for the QR scanner fragments; kind selects the fragment type
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final Fragment fragment;
   public final int kind;

   public LayoutChangeListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
         int oldRight, int oldBottom) {
      // The stored fragment must be the class that kind selects, or the cast throws
      // ClassCastException. QrLoginScannerFragmentOld registers this listener with kind 1, which
      // takes the default branch.
      switch (kind) {
         case 0:
            QrLoginScannerFragment.handleLayoutChange((QrLoginScannerFragment) fragment, v, left, top, right, bottom,
                  oldLeft, oldTop, oldRight, oldBottom);
            break;
         default:
            QrLoginScannerFragmentOld.handleLayoutChange((QrLoginScannerFragmentOld) fragment, v, left, top, right,
                  bottom, oldLeft, oldTop, oldRight, oldBottom);
            break;
      }
   }
}
