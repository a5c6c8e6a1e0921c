package com.renvinia.clzscanner.login;

import s1.c_2;

/**
 * Stateless; every failure is forwarded to handleFailure.
 */
public final class LoginFailureListener implements c_2 {
   @Override
   public final void w(Exception e) {
      MlKitQrDetector$onImageAvailable$1.handleFailure(e);
   }
}
