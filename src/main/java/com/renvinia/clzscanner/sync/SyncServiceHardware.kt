/*
 * Binds the shared SyncService to the hardware queue. It gives the base class
 * ConnectQueue.HARDWARE, the four hardware endpoints and the hardware sync prefs, and sends every
 * local read and write through queuedBarcodeDaoHardware on QueuedBarcodeHardware rows.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeHardware
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import java.net.URL
import kotlinx.coroutines.flow.first

class SyncServiceHardware(
  context: Context,
  private val appContainer: AppContainer,
) : SyncService(context, appContainer.syncPrefsHardware, appContainer.prefs) {
  override val queue = ConnectQueue.HARDWARE
  override val getSyncStateUrl = URL("https://addqueuesync.scanner.example/v1/hardware/syncstate")
  override val getSyncChunkUrl = URL("https://addqueuesync.scanner.example/v1/hardware/syncchunk")
  override val sendInsertUrl = URL("https://addqueuesync.scanner.example/v1/hardware/insert")
  override val sendDeleteUrl = URL("https://addqueuesync.scanner.example/v1/hardware/delete")

  /**
   * first() suspends until the access token flow emits, then returns that one value, so each call
   * reads the token as it currently stands.
   */
  override suspend fun getAccessToken() = appContainer.prefs.accessToken.first()

  override suspend fun getNewBarcodes() =
    appContainer.database.queuedBarcodeDaoHardware().getNewBarcodes()

  override suspend fun getBarcodeForSyncId(syncId: Int) =
    appContainer.database.queuedBarcodeDaoHardware().getBySyncId(syncId)

  override suspend fun getSyncedBarcodes() =
    appContainer.database.queuedBarcodeDaoHardware().getSyncedBarcodes()

  override suspend fun deleteBarcode(barcode: QueuedBarcode) {
    // Only a QueuedBarcodeHardware may arrive here; a barcode of another type throws
    // ClassCastException before the DAO is reached.
    appContainer.database.queuedBarcodeDaoHardware().deleteAll(barcode as QueuedBarcodeHardware)
  }

  override suspend fun updateBarcode(barcode: QueuedBarcode) {
    appContainer.database.queuedBarcodeDaoHardware().updateAll(barcode as QueuedBarcodeHardware)
  }

  override suspend fun insertNewBarcodeWithSyncItem(item: SyncItem): Long {
    val queuedBarcodeHardware = QueuedBarcodeHardware(
      barcodeString = item.barcode ?: "",
      syncId = item.id,
      dateCreated = DateUtils.secondsFromDate(item.dateCreated),
    )

    // A missing server barcode was already stored as an empty string above. If insertAll yields no
    // first element, or a null one, 0L is returned.
    return appContainer.database.queuedBarcodeDaoHardware().insertAll(queuedBarcodeHardware).firstOrNull() ?: 0L
  }

  override suspend fun updateBarcodeWithSyncItem(barcode: QueuedBarcode, item: SyncItem) {
    // Only the passed object changes here and nothing is written, so updateBarcode must be called
    // afterwards for the change to reach the database.
    barcode.syncId = item.id
    barcode.usn = item.usn
    barcode.dateCreated = DateUtils.secondsFromDate(item.dateCreated)
    barcode.barcodeString = item.barcode ?: ""
  }
}
