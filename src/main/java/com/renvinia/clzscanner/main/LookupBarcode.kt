/*
 * Triggers a lookup on the current controller, or does nothing when none is set.
 */
package com.renvinia.clzscanner.main

internal suspend fun lookupBarcode(activity: MainActivity) {
    activity.currentBarcodeController?.triggerLookup()
}
