/*
 * Tells the list of the controller for the barcode's connect app that the barcode was removed,
 * then refreshes the edit button.
 */
package com.renvinia.clzscanner.main

import com.renvinia.clzscanner.database.QueuedBarcode

suspend fun MainActivity.deleteBarcodeAndUpdate(
  barcode: QueuedBarcode,
  currentBarcodeController: BarcodeController
) {
  val barcodeCorrespondingController =
    getControllerForBarcodeVariant(barcode.correspondingConnectApp())
  barcodeCorrespondingController.listFragment.notifyBarcodeRemoved(barcode.id)
  updateEditButtonVisibility()
  // Checks the current list, not necessarily the barcode's.
  if (currentBarcodeController.listFragment.barcodes.size == 0) {
    setEditMode(false)
  }
}
