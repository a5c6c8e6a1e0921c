/*
 * Switches the display to a new barcode controller. It reloads that controller's barcodes, queues
 * lookups for the ones never looked up, refreshes and scrolls the list, recolors the bottom bar,
 * and updates the controls that depend on the current queue.
 */
package com.renvinia.clzscanner.main

import com.renvinia.clzscanner.database.LookupStatus

internal suspend fun MainActivity.reloadConnectQueue(newCurrentBarcodeController: BarcodeController) {
    val newBarcodeList = newCurrentBarcodeController.reloadBarcodes()
    for (newBarcode in newBarcodeList) {
        if (newBarcode.lookupStatus == LookupStatus.NO_LOOKUP) {
            newCurrentBarcodeController.addBarcodeLookup(newBarcode)
        }
    }

    newCurrentBarcodeController.listFragment.notifyBarcodesReloaded()
    newCurrentBarcodeController.listFragment.scrollToTop()

    bottomView.binding.bottomViewBar.setBackgroundResource(newCurrentBarcodeController.barBackgroundResourceId)

    updateChooseConnectAppButton()
    updateEditButtonVisibility()
    updateGameHardwareToggleVisibility()
}
