/*
 * Tells the sync service's listener, if one is set, that syncing started; a null listener makes
 * the call do nothing.
 */
package com.renvinia.clzscanner.sync

import kotlinx.coroutines.CoroutineScope

internal class StartDidStartNotice(
	private val service: SyncService,
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		service.listener?.syncServiceDidStart(service)
	}

}
