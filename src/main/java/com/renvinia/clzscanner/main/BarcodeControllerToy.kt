/*
 * Supplies the toy-specific parts of BarcodeController: a bar background, a toy sync service, the
 * toy list fragment and the TOY connect queue. Each queued-barcode operation is routed to the toy
 * DAO. Every database call runs inside withContext(Dispatchers.IO), so callers can invoke these
 * suspend functions from the main thread.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeToy
import com.renvinia.clzscanner.sync.SyncServiceToy
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerToy(
    appContainer: AppContainer,
    context: Context,
    listFragmentToy: ListFragmentToy,
    listener: BarcodeController.Listener
) : BarcodeController(appContainer, context, listener) {
    override val barBackgroundResourceId: Int get() {
        return R.drawable.bar_background_game
    }

    override val syncService: SyncServiceToy = SyncServiceToy(context, appContainer)

    override val listFragment: ListFragmentToy = listFragmentToy

    override val correspondingConnectQueue: ConnectQueue
        get() = ConnectQueue.TOY

    override val hasExtensionBarcodes = false

    override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoToy().doesBarcodeExist(barcode)
        }
    }

    override suspend fun insertBarcode(barcode: String): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            // insertAll returns the new row ids. The first id, if there is one, is used to reload
            // the stored row, so an empty result yields null.
            appContainer.database.queuedBarcodeDaoToy().insertAll(QueuedBarcodeToy(barcode)).firstOrNull()?.let {
                appContainer.database.queuedBarcodeDaoToy().loadSingle(it)
            }
        }
    }

    override suspend fun getBarcodeForId(id: Long): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoToy().loadSingle(id)
        }
    }

    override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
        // Barcodes of any other subclass are ignored without an error.
        if (barcode is QueuedBarcodeToy) {
            withContext(Dispatchers.IO) {
                appContainer.database.queuedBarcodeDaoToy().updateAll(barcode)
            }
        }
    }

    override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
        // Only QueuedBarcodeToy entries are deleted from the toy table, but the inner loop below
        // reads every entry of the list.
        for (barcode in barcodes.filterIsInstance<QueuedBarcodeToy>()) {
            withContext(Dispatchers.IO) {
                // Record the sync ids of already synced barcodes as deleted
                for (codeToDelete in barcodes) {
                    if (codeToDelete.syncId > 0) {
                        appContainer.syncPrefsToy.addDeletedId(codeToDelete.syncId)
                    }
                }

                appContainer.database.queuedBarcodeDaoToy().deleteAll(barcode)
                // The thumbnail path is derived from the barcode. The boolean returned by delete
                // is ignored, so a missing file raises no error.
                val thumbFile = FilePathUtil.getThumbFileForBarcode(context, barcode)
                thumbFile.delete()
            }
        }
    }
}
