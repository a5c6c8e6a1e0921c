/*
 * Stores one sync item as a new barcode, puts the returned id into a shared LongRef, then records
 * the item's usn and the chunk's server time in the sync preferences.
 */
package com.renvinia.clzscanner.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class StartInsertSteps(
	private val newBarcodeId: Ref.LongRef,
	private val service: SyncService,
	private val syncItem: SyncItem,
	private val syncChunk: SyncChunk,
	) {

	suspend operator fun invoke(scope: CoroutineScope) {
		// Writing into the shared holder lets any object built with the same Ref, such as
		// StartAddNotice, read the new id afterwards.
		newBarcodeId.element = service.insertNewBarcodeWithSyncItem(syncItem)

		// The preferences change only after the insert returns; if it throws, neither the count
		// nor the sync time moves forward.
		service.syncPrefs.setLastUpdateCount(syncItem.usn)
		service.syncPrefs.setLastSyncTime(syncChunk.serverTime)
	}

}
