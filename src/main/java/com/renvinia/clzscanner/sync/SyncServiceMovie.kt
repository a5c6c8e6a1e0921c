/*
 * Binds the shared SyncService to the movie queue. ConnectQueue.MOVIE, the four movie endpoints
 * and the movie sync prefs go to the base class, and every local read and write goes through
 * queuedBarcodeDaoMovie on QueuedBarcodeMovie rows.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeMovie
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceMovie(
  context: Context,
  private val appContainer: AppContainer,
) : SyncService(context, appContainer.syncPrefsMovie, appContainer.prefs) {
  override val queue = ConnectQueue.MOVIE
  override val getSyncStateUrl = URL("https://addqueuesync.scanner.example/v1/movies/syncstate")
  override val getSyncChunkUrl = URL("https://addqueuesync.scanner.example/v1/movies/syncchunk")
  override val sendInsertUrl = URL("https://addqueuesync.scanner.example/v1/movies/insert")
  override val sendDeleteUrl = URL("https://addqueuesync.scanner.example/v1/movies/delete")

  /**
   * first() takes the current value of the access token flow, suspending until one is emitted, and
   * does not keep collecting.
   */
  override suspend fun getAccessToken() = appContainer.prefs.accessToken.first()

  override suspend fun getNewBarcodes() =
    appContainer.database.queuedBarcodeDaoMovie().getNewBarcodes()

  override suspend fun getBarcodeForSyncId(syncId: Int) =
    appContainer.database.queuedBarcodeDaoMovie().getBySyncId(syncId)

  override suspend fun getSyncedBarcodes() =
    appContainer.database.queuedBarcodeDaoMovie().getSyncedBarcodes()

  override suspend fun deleteBarcode(barcode: QueuedBarcode) {
    // The cast requires a QueuedBarcodeMovie; passing another QueuedBarcode subtype throws
    // ClassCastException.
    appContainer.database.queuedBarcodeDaoMovie().deleteAll(barcode as QueuedBarcodeMovie)
  }

  override suspend fun updateBarcode(barcode: QueuedBarcode) {
    appContainer.database.queuedBarcodeDaoMovie().updateAll(barcode as QueuedBarcodeMovie)
  }

  override suspend fun insertNewBarcodeWithSyncItem(item: SyncItem): Long {
    val queuedBarcodeMovie = QueuedBarcodeMovie(
      barcodeString = item.barcode ?: "",
      syncId = item.id,
      dateCreated = DateUtils.secondsFromDate(item.dateCreated),
    )

    // The result is the first value insertAll returns, or 0L when it returns nothing. A null
    // item.barcode has already become an empty string.
    return appContainer.database.queuedBarcodeDaoMovie().insertAll(queuedBarcodeMovie).firstOrNull() ?: 0L
  }

  override suspend fun updateBarcodeWithSyncItem(barcode: QueuedBarcode, item: SyncItem) {
    // These assignments change the given barcode in memory only, so persisting them needs a later
    // updateBarcode call.
    barcode.syncId = item.id
    barcode.usn = item.usn
    // The server date is converted to seconds through DateUtils before it replaces the local
    // value.
    barcode.dateCreated = DateUtils.secondsFromDate(item.dateCreated)
    barcode.barcodeString = item.barcode ?: ""
  }
}
