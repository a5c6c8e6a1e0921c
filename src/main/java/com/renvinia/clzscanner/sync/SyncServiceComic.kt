/*
 * Binds the shared SyncService flow to the comic queue by supplying its queue tag, comic sync
 * preferences and comic endpoints, and by sending each storage hook to the comic DAO. Server items
 * become new rows through insertNewBarcodeWithSyncItem, or are copied onto an existing barcode
 * through updateBarcodeWithSyncItem.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceComic(context: Context, private val appContainer: AppContainer)
    : SyncService(context, appContainer.syncPrefsComic, appContainer.prefs)
{
    override val queue: ConnectQueue = ConnectQueue.COMIC
    override val getSyncStateUrl: URL = URL("https://queuesync.example/v1/comics/syncstate")
    override val getSyncChunkUrl: URL = URL("https://queuesync.example/v1/comics/syncchunk")
    override val sendInsertUrl: URL = URL("https://queuesync.example/v1/comics/insert")
    override val sendDeleteUrl: URL = URL("https://queuesync.example/v1/comics/delete")

    override suspend fun getBarcodeForSyncId(id: Int): QueuedBarcode? {
        return appContainer.database.queuedBarcodeDaoComic().getBySyncId(id)
    }

    override suspend fun getNewBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoComic().getNewBarcodes()
    }

    override suspend fun getSyncedBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoComic().getSyncedBarcodes()
    }

    override suspend fun deleteBarcode(barcode: QueuedBarcode) {
        // The cast throws ClassCastException if a barcode belonging to another queue is passed in.
        appContainer.database.queuedBarcodeDaoComic().deleteAll(barcode as QueuedBarcodeComic)
    }

    override suspend fun updateBarcode(barcode: QueuedBarcode) {
        appContainer.database.queuedBarcodeDaoComic().updateAll(barcode as QueuedBarcodeComic)
    }

    override suspend fun getAccessToken(): String? {
        // first() suspends until the shared preferences flow emits, then returns that token, which
        // may be null.
        return appContainer.prefs.accessToken.first()
    }

    override suspend fun insertNewBarcodeWithSyncItem(item: SyncItem): Long? {
        // A null barcode from the server is stored as an empty string, and the server date is
        // converted to seconds.
        val newBarcode = QueuedBarcodeComic(
            barcodeString = item.barcode ?: "",
            syncId = item.id,
            dateCreated = DateUtils.secondsFromDate(item.dateCreated)
        )

        val rowIds = appContainer.database.queuedBarcodeDaoComic().insertAll(newBarcode)

        // Yields the first row id from insertAll, or 0 when the list is empty, so null is never
        // returned.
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
