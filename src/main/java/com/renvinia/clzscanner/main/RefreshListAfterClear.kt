/*
 * Tells the list that all barcodes are gone, updates the edit button and leaves edit mode.
 */
package com.renvinia.clzscanner.main

internal suspend fun refreshListAfterClear(currentController: BarcodeController, activity: MainActivity) {
    currentController.listFragment.notifyAllBarcodesRemoved()
    activity.updateEditButtonVisibility()
    activity.setEditMode(false)
}
