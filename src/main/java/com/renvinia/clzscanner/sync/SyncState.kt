/*
 * Immutable value holding the server time, the full-sync cutoff date and the sync counters.
 */
package com.renvinia.clzscanner.sync

import java.util.Date

data class SyncState(val serverTime: Date, val fullSyncBefore: Date, val serverUpdateCount: Int, val sizeChunkDynamic: Int, val clearCount: Int)
