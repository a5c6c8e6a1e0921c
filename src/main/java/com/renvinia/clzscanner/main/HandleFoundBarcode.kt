/*
 * Stores a scanned string through the controller. A null result skips display, feedback and
 * lookup.
 */
package com.renvinia.clzscanner.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal suspend fun handleFoundBarcode(controller: BarcodeController, barcodeString: String, activity: MainActivity) {
    val barcode = controller.insertBarcode(barcodeString)
    activity.lifecycleScope.launch { showScannedBarcode(barcode, controller, activity) }
    barcode?.let {
        playScanFeedback(activity)
        controller.suspendLookupsDueToError = false
        controller.addBarcodeLookup(it)
        // Lookup and sync run in the app container's IO scope, not in the activity's lifecycle
        // scope.
        activity.appContainer.applicationIoScope.launch { lookupAndSync(controller, activity) }
    }
}
