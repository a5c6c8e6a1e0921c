/*
 * Stores a scanned barcode through the controller. If it was stored, it shows the barcode at the
 * top of the list on the lifecycle scope, queues its lookup, and may sync on the IO scope.
 */
package com.renvinia.clzscanner.main

import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.database.QueuedBarcode
import kotlinx.coroutines.launch

suspend fun MainActivity.handleBarcodeActivityResult(
  currentBarcodeController: BarcodeController,
  barcodeText: String
) {
  val queuedBarcode: QueuedBarcode? = currentBarcodeController.insertBarcode(barcodeText)
  lifecycleScope.launch {
    if (queuedBarcode != null) {
      currentBarcodeController.listFragment.addBarcode(queuedBarcode)
      currentBarcodeController.listFragment.scrollToTop()
      updateEditButtonVisibility()
    }
  }
  if (queuedBarcode != null) {
    // Cleared before queuing the lookup for this new barcode.
    currentBarcodeController.suspendLookupsDueToError = false
    currentBarcodeController.addBarcodeLookup(queuedBarcode)
    appContainer.applicationIoScope.launch {
      if (immediatelySyncLocalChanges) {
        currentBarcodeController.doSync()
      }
    }
  }
}
