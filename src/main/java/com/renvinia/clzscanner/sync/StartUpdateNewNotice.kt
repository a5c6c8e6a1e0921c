/*
 * Reports an update of a new QueuedBarcode to the sync service's listener, if one is set, passing
 * that barcode's id.
 */
package com.renvinia.clzscanner.sync

import com.renvinia.clzscanner.database.QueuedBarcode
import kotlinx.coroutines.CoroutineScope

internal class StartUpdateNewNotice(
	private val service: SyncService,
	private val newBarcode: QueuedBarcode,
	) {

	suspend operator fun invoke(scope: CoroutineScope) {
		// The id is read from the barcode when this runs, not when the object is built.
		service.listener?.syncServiceDidUpdateBarcodeWithId(service, newBarcode.id)
	}

}
