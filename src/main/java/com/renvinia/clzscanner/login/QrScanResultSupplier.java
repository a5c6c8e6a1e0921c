/*
 * Kotlin no-argument function that calls one of two restoreScanState helpers with the stored
 * fragment and activity and returns the result. Kind 0 uses
 * LoginQrFragment$qrLoginScannerFragmentListener$1$didScanQrCode$1$2 and any other kind uses the
 * $3 helper.
 */
package com.renvinia.clzscanner.login;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class QrScanResultSupplier implements Function0 {
   public final LoginQrFragment fragment;
   public final FragmentActivity activity;
   public final int kind;

   public QrScanResultSupplier(LoginQrFragment fragment, FragmentActivity activity, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Any kind other than 0, not only 1, selects the second helper.
      switch (kind) {
         case 0:
            return LoginQrFragment$qrLoginScannerFragmentListener$1$didScanQrCode$1$2
                  .restoreScanState(fragment, activity);
         default:
            return LoginQrFragment$qrLoginScannerFragmentListener$1$didScanQrCode$1$3
                  .restoreScanState(fragment, activity);
      }
   }
}
