package com.renvinia.clzscanner.login;

import c.b_2;

import s1.d_2;

/**
 * The target's type depends on which callback fires: LoginActivity for a,
 * MlKitImageAvailableListener for x.
 */
public final class LoginResultCallback implements d_2, b_2 {
   public final Object target;

   public LoginResultCallback(Object target) {
      this.target = target;
   }

   @Override
   public void a(Object result) {
      // A null result throws on unboxing.
      boolean success = ((Boolean) result).booleanValue();
      LoginActivity.onCameraPermissionResult((LoginActivity) target, success);
   }

   @Override
   public void x(Object result) {
      MlKitQrDetector$onImageAvailable$1.handleSuccess((MlKitImageAvailableListener) target, result);
   }
}
