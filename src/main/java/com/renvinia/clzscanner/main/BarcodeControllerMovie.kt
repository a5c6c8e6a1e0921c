/*
 * Connects the generic barcode controller to movie storage. Each queue operation runs on
 * Dispatchers.IO against the movie DAO from appContainer's database. Deleting an entry also
 * records synced ids in the movie sync prefs and removes its thumbnail file. The movie list
 * fragment, movie sync service, MOVIE connect queue and movie gradient are supplied as overrides,
 * and extension barcodes are turned off.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeMovie
import com.renvinia.clzscanner.sync.SyncServiceMovie
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerMovie(
	appContainer: AppContainer, context: Context,
	listFragmentMovie: ListFragmentMovie, listener: BarcodeController.Listener
) : BarcodeController(appContainer, context, listener) {
	override val syncService = SyncServiceMovie(context, appContainer)
	override val listFragment: ListFragment<*, *> = listFragmentMovie
	override val correspondingConnectQueue = ConnectQueue.MOVIE
	override val hasExtensionBarcodes = false

	override val barBackgroundResourceId get() = R.drawable.gradient_movie

	override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
		return withContext(Dispatchers.IO) {
			appContainer.database.queuedBarcodeDaoMovie().doesBarcodeExist(barcode)
		}
	}

	override suspend fun getBarcodeForId(id: Long): QueuedBarcode? {
		return withContext(Dispatchers.IO) {
			appContainer.database.queuedBarcodeDaoMovie().loadSingle(id)
		}
	}

	/**
	 * Reads the row back by the first id that insertAll returns, so the caller gets the stored
	 * row. The result is null when no id comes back.
	 */
	override suspend fun insertBarcode(barcode: String): QueuedBarcode? {
		return withContext(Dispatchers.IO) {
			val queuedBarcodeDao = appContainer.database.queuedBarcodeDaoMovie()
			queuedBarcodeDao.insertAll(QueuedBarcodeMovie(barcode))
				.firstOrNull()
				?.let { appContainer.database.queuedBarcodeDaoMovie().loadSingle(it) }
		}
	}

	/**
	 * Only QueuedBarcodeMovie items are deleted. Before each row and its thumbnail are removed,
	 * positive syncIds from the list are added to the deleted ids in syncPrefsMovie.
	 */
	override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
		barcodes.filterIsInstance<QueuedBarcodeMovie>().forEach { barcode ->
			withContext(Dispatchers.IO) {
				barcodes.forEach { b ->
					if (b.syncId > 0) {
						appContainer.syncPrefsMovie.addDeletedId(b.syncId)
					}
				}

				appContainer.database.queuedBarcodeDaoMovie().deleteAll(barcode)
				FilePathUtil.getThumbFileForBarcode(context, barcode).delete()
			}
		}
	}

	/**
	 * Anything that is not a QueuedBarcodeMovie is silently ignored.
	 */
	override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
		if (barcode is QueuedBarcodeMovie) {
			withContext(Dispatchers.IO) {
				appContainer.database.queuedBarcodeDaoMovie().updateAll(barcode)
			}
		}
	}
}
