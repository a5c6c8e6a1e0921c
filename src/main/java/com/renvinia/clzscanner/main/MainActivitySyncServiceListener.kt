/*
 * Relays sync service events to the main activity's UI. Start and end show and hide the sync
 * progress bar. A fatal end shows an error dialog that either clears stored data and returns to
 * login, or blocks scanning until it is dismissed. A normal end launches the current lookup on the
 * application IO scope, and also sends a sync command if the sync uploaded changes. Per-barcode
 * events find the controller whose service sent them and reload that controller's list.
 */
package com.renvinia.clzscanner.main

import android.view.View

import com.renvinia.clzscanner.account.ServerResponse
import com.renvinia.clzscanner.sync.CLZResponseSync
import com.renvinia.clzscanner.sync.SyncService
import com.renvinia.clzscanner.util.AlertDialogUtil

import kotlinx.coroutines.launch

internal class MainActivitySyncServiceListener(
    private val activity: MainActivity
) : SyncService.Listener {
    override fun syncServiceDidStart(syncService: SyncService) {
        activity.bottomView.binding.progressBarSync.setVisibility(View.VISIBLE)
    }

    override fun syncServiceDidEnd(syncService: SyncService, responseSync: CLZResponseSync) {
        activity.bottomView.binding.progressBarSync.setVisibility(View.GONE)

        // Fatal errors return early, so neither a lookup nor a sync command is started.
        if (responseSync.fatalError) {
            // Response code 6: clear stored data and send the user back to login.
            if (responseSync.response.code == ServerResponse.INVALID_ACCESS_TOKEN.code) {
                activity.appContainer.clearData()

                AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                    activity,
                    "Error",
                    responseSync.message,
                    {
                        activity.showLoginActivity(true)
                    }
                )
            } else {
                // Scanning stays blocked while the dialog is open, and the dialog's callback lifts
                // the block.
                activity.addScanBlock()
                AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                    activity,
                    "Error",
                    responseSync.message,
                    {
                        activity.liftScanBlock()
                    }
                )
            }
            return
        }

        with(activity.appContainer.applicationIoScope) {
            launch {
                activity.triggerCurrentLookup()
            }
            // Example: 0 inserts, 2 updates and 0 deletes give a sum of 2, so a follow-up sync
            // command is sent; if all three are zero, none is sent.
            val hasChanges = responseSync.numUpInserts + responseSync.numUpUpdates + responseSync.numUpDeletes > 0
            if (hasChanges) {
                launch {
                    activity.sendSyncCommand(syncService)
                }
            }
        }

        activity.updateEditButtonVisibility()
    }

    override fun syncServiceDidAddBarcodeWithId(syncService: SyncService, barcodeId: Long) {
        // Events from a service that no controller owns are ignored.
        val barcodeController = activity.allBarcodeControllers.firstOrNull { it.syncService == syncService }
        if (barcodeController != null) {
            barcodeController.reloadAndNotifyBarcodeAddedWithId(barcodeId)

            val barcode = barcodeController.currentlyLoadedBarcodes.firstOrNull { it.id == barcodeId }
            if (barcode != null) {
                // The lookup is added to the current controller, which may differ from the
                // controller that received the barcode.
                activity.currentBarcodeController?.addBarcodeLookup(barcode)
            }

            barcodeController.listFragment.scrollToTop()
        }
    }

    override fun syncServiceDidUpdateBarcodeWithId(syncService: SyncService, barcodeId: Long) {
        val barcodeController = activity.allBarcodeControllers.firstOrNull { it.syncService == syncService }
        if (barcodeController != null) {
            barcodeController.reloadAndNotifyBarcodeUpdatedWithId(barcodeId)
        }
    }

    override fun syncServiceDidDeleteBarcodeWithId(syncService: SyncService, barcodeId: Long) {
        val barcodeController = activity.allBarcodeControllers.firstOrNull { it.syncService == syncService }
        if (barcodeController != null) {
            barcodeController.reloadAndNotifyBarcodeDeletedWithId(barcodeId)
        }
    }
}
