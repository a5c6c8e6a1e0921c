/*
 * Kotlin function object that passes a list of barcodes, together with the MlKitQrDetector it
 * holds, to processBarcodes and returns whatever that call returns.
 */
package com.renvinia.clzscanner.login;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MlKitImageAvailableListener implements Function1 {
   public final MlKitQrDetector detector;

   public MlKitImageAvailableListener(MlKitQrDetector detector) {
      this.detector = detector;
   }

   @Override
   public final Object invoke(Object barcodes) {
      return MlKitQrDetector$onImageAvailable$1.processBarcodes(detector, (List) barcodes);
   }
}
