/*
 * Serves as two callbacks in one object, handing each result with the stored target to a static
 * handler. An activity result goes to LoginActivity.onCameraPermissionResult and a task success
 * goes to the MlKitQrDetector$onImageAvailable$1 success handler.
 */
package com.renvinia.clzscanner.login;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The target's type depends on which callback fires: LoginActivity for
 * onActivityResult, MlKitImageAvailableListener for onSuccess.
 */
public final class LoginResultCallback implements OnSuccessListener, ActivityResultCallback {
   public final Object target;

   public LoginResultCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onActivityResult(Object result) {
      // Unboxing needs a non-null Boolean; a null result throws NullPointerException.
      boolean success = ((Boolean) result).booleanValue();
      LoginActivity.onCameraPermissionResult((LoginActivity) target, success);
   }

   @Override
   public void onSuccess(Object result) {
      MlKitQrDetector$onImageAvailable$1.handleSuccess((MlKitImageAvailableListener) target, result);
   }
}
