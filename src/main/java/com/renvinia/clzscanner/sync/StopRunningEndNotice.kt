/*
 * Tells the sync service's listener, if one is set, that syncing ended, and passes along the
 * CLZResponseSync given at construction.
 */
package com.renvinia.clzscanner.sync

import kotlinx.coroutines.CoroutineScope

internal class StopRunningEndNotice(
	private val service: SyncService,
	private val responseSync: CLZResponseSync,
	) {

	suspend operator fun invoke(scope: CoroutineScope) {
		service.listener?.syncServiceDidEnd(service, responseSync)
	}

}
