/*
 * Removes one queued barcode from the controller and hands the UI update to the activity in a
 * separate coroutine. It then syncs right away if immediate syncing is on.
 */
package com.renvinia.clzscanner.main

import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.database.QueuedBarcode
import kotlinx.coroutines.launch

internal suspend fun deleteBarcodeAndSync(controller: BarcodeController, queuedBarcode: QueuedBarcode, activity: MainActivity) {
    controller.removeBarcodes(listOf(queuedBarcode))
    activity.lifecycleScope.launch { activity.deleteBarcodeAndUpdate(queuedBarcode, controller) }
    if (activity.immediatelySyncLocalChanges) {
        controller.doSync()
    }
}
