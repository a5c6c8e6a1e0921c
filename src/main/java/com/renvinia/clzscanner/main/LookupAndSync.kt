/*
 * Triggers a lookup on the controller, then syncs if immediate syncing is on.
 */
package com.renvinia.clzscanner.main

internal suspend fun lookupAndSync(controller: BarcodeController, activity: MainActivity) {
    controller.triggerLookup()
    if (activity.immediatelySyncLocalChanges) {
        controller.doSync()
    }
}
