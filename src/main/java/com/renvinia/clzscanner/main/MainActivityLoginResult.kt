/*
 * Login follow-ups on the current controller: reload its barcodes into the list, run a sync, or
 * reload and refresh the edit button. Without a controller, only the edit button refresh still
 * runs.
 */
package com.renvinia.clzscanner.main

suspend fun MainActivity.handleLoginActivityResultSync(
) {
  val currentBarcodeController = currentBarcodeController ?: return

  currentBarcodeController.reloadBarcodes()
  currentBarcodeController.listFragment.notifyBarcodesReloaded()
}

suspend fun MainActivity.handleLoginActivityResultDoSync(
) {
  val currentBarcodeController = currentBarcodeController ?: return

  currentBarcodeController.doSync()
}

suspend fun MainActivity.handleLoginActivityResultReload(
) {
  currentBarcodeController?.reloadBarcodes()
  currentBarcodeController?.listFragment?.notifyBarcodesReloaded()
  updateEditButtonVisibility()
}
