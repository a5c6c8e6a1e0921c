package com.renvinia.clzscanner.main

internal suspend fun syncIfNotificationStale(barcodeController: BarcodeController, usn: Int, clearCount: Int) {
    // Both values are read before comparing, so the sync service is always asked for each.
    val currentUsn = barcodeController.syncService.getUsn()
    val currentClearCount = barcodeController.syncService.getClearCount()
    // A change in either value triggers a sync; if both match, the sync is skipped.
    if (currentUsn != usn || currentClearCount != clearCount) {
        barcodeController.doSync()
    }
}
