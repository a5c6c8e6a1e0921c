/*
 * Binds the shared SyncService to the music queue. It gives the base class ConnectQueue.MUSIC, the
 * four music endpoints and the music sync prefs, and routes every local lookup, insert, update and
 * delete to queuedBarcodeDaoMusic.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeMusic
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceMusic(
  context: Context,
  private val appContainer: AppContainer,
) : SyncService(context, appContainer.syncPrefsMusic, appContainer.prefs) {
  override val queue = ConnectQueue.MUSIC
  override val getSyncStateUrl = URL("https://addqueuesync.scanner.example/v1/music/syncstate")
  override val getSyncChunkUrl = URL("https://addqueuesync.scanner.example/v1/music/syncchunk")
  override val sendInsertUrl = URL("https://addqueuesync.scanner.example/v1/music/insert")
  override val sendDeleteUrl = URL("https://addqueuesync.scanner.example/v1/music/delete")

  /**
   * Reads one value from the access token flow via first(), which suspends until the flow emits.
   */
  override suspend fun getAccessToken(): String {
    return appContainer.prefs.accessToken.first()
  }

  override suspend fun getNewBarcodes() =
    appContainer.database.queuedBarcodeDaoMusic().getNewBarcodes()

  override suspend fun getBarcodeForSyncId(syncId: Int) =
    appContainer.database.queuedBarcodeDaoMusic().getBySyncId(syncId)

  override suspend fun getSyncedBarcodes() =
    appContainer.database.queuedBarcodeDaoMusic().getSyncedBarcodes()

  override suspend fun deleteBarcode(barcode: QueuedBarcode) {
    // Casting to QueuedBarcodeMusic means a barcode from another queue throws ClassCastException
    // instead of reaching the music DAO.
    appContainer.database.queuedBarcodeDaoMusic().deleteAll(barcode as QueuedBarcodeMusic)
  }

  override suspend fun updateBarcode(barcode: QueuedBarcode) {
    appContainer.database.queuedBarcodeDaoMusic().updateAll(barcode as QueuedBarcodeMusic)
  }

  override suspend fun insertNewBarcodeWithSyncItem(item: SyncItem): Long {
    val queuedBarcodeMusic = QueuedBarcodeMusic(
      barcodeString = item.barcode ?: "",
      syncId = item.id,
      dateCreated = DateUtils.secondsFromDate(item.dateCreated),
    )

    // Yields the first value from insertAll, falling back to 0L when the returned list is empty or
    // its first entry is null.
    return appContainer.database.queuedBarcodeDaoMusic().insertAll(queuedBarcodeMusic).firstOrNull() ?: 0L
  }

  override suspend fun updateBarcodeWithSyncItem(barcode: QueuedBarcode, item: SyncItem) {
    // Copies the server id, usn, date and barcode onto the object in memory only; a null barcode
    // becomes an empty string, and the database is untouched until updateBarcode runs.
    barcode.syncId = item.id
    barcode.usn = item.usn
    barcode.dateCreated = DateUtils.secondsFromDate(item.dateCreated)
    barcode.barcodeString = item.barcode ?: ""
  }
}
