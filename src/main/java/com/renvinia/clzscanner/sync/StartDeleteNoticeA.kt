/*
 * Tells the sync service's listener, if one is set, that the barcode with the captured deletedId
 * was deleted; with no listener nothing happens.
 */
package com.renvinia.clzscanner.sync

import kotlinx.coroutines.CoroutineScope

internal class StartDeleteNoticeA(
	private val service: SyncService,
	private val deletedId: Long,
	) {

	suspend operator fun invoke(scope: CoroutineScope) {
		service.listener?.syncServiceDidDeleteBarcodeWithId(service, deletedId)
	}

}
