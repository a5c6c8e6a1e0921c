/*
 * Binds the shared BarcodeController logic to the book queue: its DAO, sync service, list
 * fragment, connect queue and bar drawable. Each database and file call runs inside
 * withContext(Dispatchers.IO), so these suspend functions do their blocking work off the calling
 * thread. Removal also records synced ids as deleted in syncPrefsBook before rows and thumbnails
 * go.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import com.renvinia.clzscanner.sync.SyncServiceBook
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerBook(
    appContainer: AppContainer,
    context: Context,
    listFragmentBook: ListFragmentBook,
    listener: BarcodeController.Listener,
) : BarcodeController(appContainer, context, listener) {
    override val syncService = SyncServiceBook(context, appContainer)
    override val listFragment: ListFragment<*, *> = listFragmentBook
    override val correspondingConnectQueue: ConnectQueue = ConnectQueue.BOOK
    override val hasExtensionBarcodes = false
    override val barBackgroundResourceId: Int = R.drawable.bar_background_book

    override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoBook().doesBarcodeExist(barcode)
        }
    }

    override suspend fun getBarcodeForId(id: Long): QueuedBarcodeBook? {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoBook().loadSingle(id)
        }
    }

    /**
     * This inserts one row and reloads it by the first returned id, so the caller gets the stored
     * entity with its generated fields. The result is null when insertAll returns no ids.
     */
    override suspend fun insertBarcode(barcode: String): QueuedBarcodeBook? {
        return withContext(Dispatchers.IO) {
            val insertedIds = appContainer.database.queuedBarcodeDaoBook()
                .insertAll(QueuedBarcodeBook(barcode))
            if (insertedIds.isNotEmpty()) {
                appContainer.database.queuedBarcodeDaoBook().loadSingle(insertedIds[0])
            } else {
                null
            }
        }
    }

    /**
     * Only QueuedBarcodeBook entries are deleted, and other types in the list are ignored. For
     * each one, its row is removed and its thumbnail file is deleted.
     */
    override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
        for (barcode in barcodes.filterIsInstance<QueuedBarcodeBook>()) {
            withContext(Dispatchers.IO) {
                // Keep a record of synced barcodes being deleted
                for (removed in barcodes) {
                    // A positive syncId marks an entry known to the sync side, so its id is stored
                    // as deleted. Entries whose syncId is zero or negative are not recorded.
                    if (removed.syncId > 0) {
                        appContainer.syncPrefsBook.addDeletedId(removed.syncId)
                    }
                }

                appContainer.database.queuedBarcodeDaoBook().deleteAll(barcode)

                val thumbFile = FilePathUtil.getThumbFileForBarcode(context, barcode)
                // delete() returns false when no thumbnail exists, and that result is ignored.
                thumbFile.delete()
            }
        }
    }

    override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
        // Barcodes of other QueuedBarcode types are silently left unsaved.
        if (barcode is QueuedBarcodeBook) {
            withContext(Dispatchers.IO) {
                appContainer.database.queuedBarcodeDaoBook().updateAll(barcode)
            }
        }
    }
}
