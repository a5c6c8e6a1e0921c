/*
 * Builds a JSON sync command from the service's queue connect string, USN and clear count. It then
 * sends the command as a string through the application object, and both values are read fresh
 * from the service on each call.
 */
package com.renvinia.clzscanner.main

import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.sync.SyncService

import org.json.JSONObject

internal suspend fun MainActivity.sendSyncCommand(syncService: SyncService) {
    val usn = syncService.getUsn()
    val clearCount = syncService.getClearCount()
    val queue = syncService.queue

    // The cast throws if the activity's application is not a CLZScannerApplication.
    val application = application as CLZScannerApplication

    val jsonObject = JSONObject()
    jsonObject.put("command", "sync")
    jsonObject.put("queue", queue.connectString)
    jsonObject.put("usn", usn)
    jsonObject.put("clearcount", clearCount)

    application.sendString(jsonObject.toString())
}
