/*
 * Adds a scanned barcode to the list, scrolls to the top and updates the edit button. A null
 * barcode does nothing.
 */
package com.renvinia.clzscanner.main

import com.renvinia.clzscanner.database.QueuedBarcode

internal suspend fun showScannedBarcode(barcode: QueuedBarcode?, currentController: BarcodeController, activity: MainActivity) {
    barcode?.let {
        currentController.listFragment.addBarcode(it)
        currentController.listFragment.scrollToTop()
        activity.updateEditButtonVisibility()
    }
}
