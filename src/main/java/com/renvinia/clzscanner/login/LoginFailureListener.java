/*
 * Passes the exception of a failed Play services task straight to
 * MlKitQrDetector$onImageAvailable$1.handleFailure and holds no state of its own.
 */
package com.renvinia.clzscanner.login;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
   @Override
   public final void onFailure(Exception e) {
      MlKitQrDetector$onImageAvailable$1.handleFailure(e);
   }
}
