/*
 * Suspending pass-through that asks the given controller whether the barcode string is already
 * queued.
 */
package com.renvinia.clzscanner.main

internal suspend fun barcodeExistsInQueue(barcodeController: BarcodeController, barcodeString: String): Boolean {
    return barcodeController.doesBarcodeExistInQueue(barcodeString)
}
