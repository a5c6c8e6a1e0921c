/*
 * Backs the comic scanning queue for the shared barcode controller, running every comic queue
 * table query through the app container's database on the IO dispatcher. Inserts reload the stored
 * row by its new id. Removals pass sync ids to the comic sync prefs as deleted and delete the
 * thumbnail file.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.sync.SyncServiceComic
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerComic(
  appContainer: AppContainer, context: Context, listFragmentComic: ListFragmentComic, listener: BarcodeController.Listener
) : BarcodeController(appContainer, context, listener) {

  override val syncService = SyncServiceComic(context, appContainer)
  override val listFragment: ListFragment<*, *> = listFragmentComic
  override val correspondingConnectQueue = ConnectQueue.COMIC

  override val hasExtensionBarcodes = true
  override val barBackgroundResourceId = R.drawable.menu_sidebar_comics_background

  override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
    return withContext(Dispatchers.IO) {
      appContainer.database.queuedBarcodeDaoComic().doesBarcodeExist(barcode)
    }
  }

  override suspend fun getBarcodeForId(id: Long): QueuedBarcode? {
    return withContext(Dispatchers.IO) {
      appContainer.database.queuedBarcodeDaoComic().loadSingle(id)
    }
  }

  override suspend fun insertBarcode(barcode: String): QueuedBarcode? {
    return withContext(Dispatchers.IO) {
      val ids = appContainer.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic(barcode))
      // An empty id array means no row was inserted, so null is returned. Otherwise the row is
      // reloaded by its first id, so the caller gets the stored row with its generated id.
      if (ids.isNotEmpty()) appContainer.database.queuedBarcodeDaoComic().loadSingle(ids[0]) else null
    }
  }

  override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
    // Only comic entries are deleted from the table and lose their thumbnail; other queued barcode
    // types in the list are ignored.
    barcodes.filterIsInstance<QueuedBarcodeComic>().forEach { barcode ->
      withContext(Dispatchers.IO) {
        for (bc in barcodes) {
          // Only positive sync ids are recorded as deleted; zero or negative ones are skipped.
          if (bc.syncId > 0) {
            appContainer.syncPrefsComic.addDeletedId(bc.syncId)
          }
        }

        appContainer.database.queuedBarcodeDaoComic().deleteAll(barcode)

        FilePathUtil.getThumbFileForBarcode(context, barcode).delete()
      }
    }
  }

  override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
    // Barcodes of other types are not saved.
    if (barcode is QueuedBarcodeComic) {
      withContext(Dispatchers.IO) {
        appContainer.database.queuedBarcodeDaoComic().updateAll(barcode)
      }
    }
  }
}
