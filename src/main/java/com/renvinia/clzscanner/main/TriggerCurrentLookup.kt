/*
 * Starts a lookup on the current controller, and does nothing when none is set.
 */
package com.renvinia.clzscanner.main

internal suspend fun MainActivity.triggerCurrentLookup() {
    currentBarcodeController?.triggerLookup()
}
