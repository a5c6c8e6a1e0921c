/*
 * Supplies the music-specific parts of the shared barcode controller: a yellow bar background, the
 * music sync service and list fragment, the MUSIC connect queue, and no extension barcodes. Each
 * queue operation runs its music DAO call on Dispatchers.IO, so suspend callers never block their
 * own dispatcher.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import androidx.annotation.DrawableRes
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeMusic
import com.renvinia.clzscanner.sync.SyncServiceMusic
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerMusic(
    appContainer: AppContainer,
    context: Context,
    listFragmentMusic: ListFragmentMusic,
    listener: BarcodeController.Listener,
) : BarcodeController(appContainer, context, listener) {
    @get:DrawableRes
    override val barBackgroundResourceId = R.drawable.rounded_bar_background_yellow
    override val syncService = SyncServiceMusic(context, appContainer)
    override val listFragment: ListFragment<*, *> = listFragmentMusic
    override val correspondingConnectQueue = ConnectQueue.MUSIC
    override val hasExtensionBarcodes = false

    override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoMusic().doesBarcodeExist(barcode)
        }
    }

    override suspend fun getBarcodeForId(barcodeId: Long): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoMusic().loadSingle(barcodeId)
        }
    }

    override suspend fun insertBarcode(barcode: String): QueuedBarcode? {
        return withContext(Dispatchers.IO) {
            val ids = appContainer.database.queuedBarcodeDaoMusic().insertAll(QueuedBarcodeMusic(barcode))
            // The stored row is reloaded by the first returned id rather than returning the new
            // object, so the caller gets database-assigned fields; an empty id list yields null.
            if (ids.isNotEmpty()) appContainer.database.queuedBarcodeDaoMusic().loadSingle(ids[0]) else null
        }
    }

    override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
        // Only music entries are deleted from the DAO and have thumbnails removed; other
        // subclasses of QueuedBarcode are skipped.
        val barcodesMusic = barcodes.filterIsInstance(QueuedBarcodeMusic::class.java)

        for (barcodeMusic in barcodesMusic) {
            withContext(Dispatchers.IO) {
                for (barcode in barcodes) {
                    // A positive syncId is recorded as deleted so the music sync can act on it;
                    // zero or negative ids are not recorded.
                    if (barcode.syncId > 0) {
                        appContainer.syncPrefsMusic.addDeletedId(barcode.syncId)
                    }
                }
                appContainer.database.queuedBarcodeDaoMusic().deleteAll(barcodeMusic)

                // The cached thumbnail for the entry is deleted after its row.
                FilePathUtil.getThumbFileForBarcode(context, barcodeMusic)
                    .delete()
            }
        }
    }

    override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
        // Non-music barcodes are ignored without error.
        if (barcode !is QueuedBarcodeMusic) return
        withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoMusic().updateAll(barcode)
        }
    }
}
