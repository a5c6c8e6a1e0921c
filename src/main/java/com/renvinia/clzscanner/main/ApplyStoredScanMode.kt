/*
 * Reads the stored scan mode id once and applies it to the activity.
 */
package com.renvinia.clzscanner.main

import kotlinx.coroutines.flow.first

internal suspend fun applyStoredScanMode(activity: MainActivity) {
    val scanMode = activity.appContainer.prefs.scanMode.first()
    activity.setScanMode(ScanMode.modeForId(scanMode), false)
}
