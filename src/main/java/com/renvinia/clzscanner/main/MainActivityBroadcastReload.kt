/*
 * Reloads the current controller's barcodes and list, then refreshes the edit button.
 */
package com.renvinia.clzscanner.main

suspend fun MainActivity.broadcastReloadBarcodes(
) {
  currentBarcodeController?.reloadBarcodes()
  currentBarcodeController?.listFragment?.notifyBarcodesReloaded()
  updateEditButtonVisibility()
}
