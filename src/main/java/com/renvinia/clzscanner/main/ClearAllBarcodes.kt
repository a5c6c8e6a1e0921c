/*
 * Removes every barcode the controller has loaded, refreshes the list in a coroutine on the
 * activity's lifecycle scope without waiting for it, then syncs if immediate syncing is on.
 */
package com.renvinia.clzscanner.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal suspend fun clearAllBarcodes(currentController: BarcodeController, activity: MainActivity) {
    val currentlyLoadedBarcodes = currentController.currentlyLoadedBarcodes
    currentController.removeBarcodes(currentlyLoadedBarcodes)
    activity.lifecycleScope.launch { refreshListAfterClear(currentController, activity) }
    if (activity.immediatelySyncLocalChanges) {
        currentController.doSync()
    }
}
