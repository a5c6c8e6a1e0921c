/*
 * Reports a barcode addition to the sync service's listener, if one is set, using the id held in
 * the shared LongRef.
 */
package com.renvinia.clzscanner.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class StartAddNotice(
	private val service: SyncService,
	private val newBarcodeId: Ref.LongRef,
	) {

	suspend operator fun invoke(scope: CoroutineScope) {
		// The id is read from element only when this runs, so any value written earlier into the
		// same holder, for example by StartInsertSteps, is the one reported.
		service.listener?.syncServiceDidAddBarcodeWithId(service, newBarcodeId.element)
	}

}
