/*
 * Implements the game-specific side of BarcodeController. Queued game barcodes are read and
 * written through the game DAO of appContainer.database, and each database call runs on
 * Dispatchers.IO. Inserting reloads the stored row by its generated id, so callers get the fields
 * the database assigned. Removal also records sync ids in syncPrefsGame and deletes each barcode's
 * thumbnail file.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeGame
import com.renvinia.clzscanner.sync.SyncServiceGame
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerGame(appContainer: AppContainer, context: Context, listFragmentGame: ListFragmentGame, listener: BarcodeController.Listener) : BarcodeController(appContainer, context, listener) {

    override val hasExtensionBarcodes = false

    override val barBackgroundResourceId: Int
        get() = R.drawable.game_title_background
    override val correspondingConnectQueue: ConnectQueue = ConnectQueue.GAME

    override val syncService: SyncServiceGame = SyncServiceGame(context, appContainer)
    override val listFragment: ListFragment<*, *> = listFragmentGame

    override suspend fun insertBarcode(barcode: String): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            val queuedBarcode = QueuedBarcodeGame(barcode)
            val ids = appContainer.database.queuedBarcodeDaoGame().insertAll(queuedBarcode)
            // An empty id array means nothing was inserted, so null is returned instead of loading
            // a row; otherwise ids[0] is the id of the single barcode passed in.
            if (ids.isNotEmpty()) {
                appContainer.database.queuedBarcodeDaoGame().loadSingle(ids[0])
            } else {
                null
            }
        }
    }

    override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoGame().doesBarcodeExist(barcode)
        }
    }

    override suspend fun getBarcodeForId(id: Long): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoGame().loadSingle(id)
        }
    }

    override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
        // Only QueuedBarcodeGame items are deleted from the table and have their thumbnails
        // removed; other QueuedBarcode types in the list get neither step.
        for (queuedBarcode in barcodes.filterIsInstance<QueuedBarcodeGame>()) {
            withContext(Dispatchers.IO) {
                for (barcode in barcodes) {
                    // A syncId of 0 or less is not recorded in syncPrefsGame as deleted.
                    if (barcode.syncId > 0) {
                        appContainer.syncPrefsGame.addDeletedId(barcode.syncId)
                    }
                }

                appContainer.database.queuedBarcodeDaoGame().deleteAll(queuedBarcode)

                val thumbFile = FilePathUtil.getThumbFileForBarcode(context, queuedBarcode)
                thumbFile.delete()
            }
        }
    }

    override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
        // Barcodes that are not QueuedBarcodeGame return here without any database write.
        val barcode = barcode as? QueuedBarcodeGame ?: return
        withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoGame().updateAll(barcode)
        }
    }
}
