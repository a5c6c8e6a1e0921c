/*
 * Binds the shared sync flow to the toy barcode queue. It supplies the queue constant and the four
 * toy sync endpoints, and routes each local storage operation to queuedBarcodeDaoToy in
 * appContainer.database. Sync preferences come from syncPrefsToy and the access token from the
 * shared prefs. The update and delete methods cast their argument to QueuedBarcodeToy, so any
 * other QueuedBarcode subtype passed to them throws ClassCastException.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeToy
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceToy(context: Context, private val appContainer: AppContainer) : SyncService(
    context,
    appContainer.syncPrefsToy, appContainer.prefs
) {
    override val queue = ConnectQueue.TOY
    override val getSyncStateUrl = URL("https://sync.scanner.example/v1/toys/syncstate")
    override val getSyncChunkUrl = URL("https://sync.scanner.example/v1/toys/syncchunk")
    override val sendInsertUrl = URL("https://sync.scanner.example/v1/toys/insert")
    override val sendDeleteUrl = URL("https://sync.scanner.example/v1/toys/delete")

    override suspend fun getSyncedBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoToy()
            .getSyncedBarcodes()
    }

    override suspend fun getNewBarcodes(): List<QueuedBarcode> {
        return appContainer.database.queuedBarcodeDaoToy()
            .getNewBarcodes()
    }

    /**
     * Builds a new toy row from a server item, turning a null barcode into an empty string and
     * storing the item's date as seconds. Returns the first id that insertAll reports, or 0 when
     * it reports none.
     */
    override suspend fun insertNewBarcodeWithSyncItem(syncItem: SyncItem): Long {
        val queuedBarcode = QueuedBarcodeToy(
            barcodeString = syncItem.barcode ?: "",
            syncId = syncItem.id,
            dateCreated = DateUtils.secondsFromDate(syncItem.dateCreated)
        )
        val result = appContainer.database.queuedBarcodeDaoToy()
            .insertAll(queuedBarcode)
        return result.firstOrNull() ?: 0L
    }

    override suspend fun getBarcodeForSyncId(syncId: Int): QueuedBarcode? {
        return appContainer.database.queuedBarcodeDaoToy()
            .getBySyncId(syncId)
    }

    /**
     * Changes only the passed object in memory and writes nothing to the database; updateBarcode
     * does the write.
     */
    override suspend fun updateBarcodeWithSyncItem(
        queuedBarcode: QueuedBarcode,
        syncItem: SyncItem
    ) {
        queuedBarcode.syncId = syncItem.id
        queuedBarcode.usn = syncItem.usn
        queuedBarcode.dateCreated = DateUtils.secondsFromDate(syncItem.dateCreated)
        queuedBarcode.barcodeString = syncItem.barcode ?: ""
    }

    override suspend fun updateBarcode(queuedBarcode: QueuedBarcode) {
        appContainer.database.queuedBarcodeDaoToy()
            .updateAll(queuedBarcode as QueuedBarcodeToy)
    }

    override suspend fun deleteBarcode(queuedBarcode: QueuedBarcode) {
        appContainer.database.queuedBarcodeDaoToy()
            .deleteAll(queuedBarcode as QueuedBarcodeToy)
    }

    /**
     * first() suspends until the token flow emits and returns that single value, so a null
     * emission yields null.
     */
    override suspend fun getAccessToken(): String? {
        return appContainer.prefs.accessToken.first()
    }
}
