/*
 * Binds the shared SyncService flow to the book queue by supplying its queue tag, book sync
 * preferences and book endpoints, and by routing each storage hook to the book DAO. Server items
 * become new rows through insertNewBarcodeWithSyncItem, or are copied onto an existing barcode
 * through updateBarcodeWithSyncItem.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceBook(context: Context, private val appContainer: AppContainer)
    : SyncService(context, appContainer.syncPrefsBook, appContainer.prefs)
{
    override val queue: ConnectQueue = ConnectQueue.BOOK
    override val getSyncStateUrl: URL = URL("https://queuesync.example/v1/books/syncstate")
    override val getSyncChunkUrl: URL = URL("https://queuesync.example/v1/books/syncchunk")
    override val sendInsertUrl: URL = URL("https://queuesync.example/v1/books/insert")
    override val sendDeleteUrl: URL = URL("https://queuesync.example/v1/books/delete")

    override suspend fun getBarcodeForSyncId(id: Int): QueuedBarcode? {
        return appContainer.database.queuedBarcodeDaoBook().getBySyncId(id)
    }

    override suspend fun getNewBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoBook().getNewBarcodes()
    }

    override suspend fun getSyncedBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoBook().getSyncedBarcodes()
    }

    override suspend fun deleteBarcode(barcode: QueuedBarcode) {
        // The cast throws ClassCastException if a barcode from another queue reaches this service.
        appContainer.database.queuedBarcodeDaoBook().deleteAll(barcode as QueuedBarcodeBook)
    }

    override suspend fun updateBarcode(barcode: QueuedBarcode) {
        appContainer.database.queuedBarcodeDaoBook().updateAll(barcode as QueuedBarcodeBook)
    }

    override suspend fun getAccessToken(): String? {
        // first() suspends until the shared preferences flow emits, then returns that token, which
        // may be null.
        return appContainer.prefs.accessToken.first()
    }

    override suspend fun insertNewBarcodeWithSyncItem(item: SyncItem): Long? {
        // A null barcode from the server is stored as an empty string, and the server date is
        // converted to seconds.
        val newBarcode = QueuedBarcodeBook(
            barcodeString = item.barcode ?: "",
            syncId = item.id,
            dateCreated = DateUtils.secondsFromDate(item.dateCreated)
        )

        val rowIds = appContainer.database.queuedBarcodeDaoBook().insertAll(newBarcode)

        // Yields the first row id from insertAll, or 0 when it returned none, so null never comes
        // back.
        return if (rowIds.isNotEmpty()) rowIds[0] else 0
    }

    override suspend fun updateBarcodeWithSyncItem(barcode: QueuedBarcode, item: SyncItem) {
        // Only the object is changed here; nothing reaches the database until it is passed to
        // updateBarcode.
        barcode.syncId = item.id
        barcode.usn = item.usn
        barcode.dateCreated = DateUtils.secondsFromDate(item.dateCreated)
        barcode.barcodeString = item.barcode.orEmpty()
    }
}
