/*
 * Groups a list of SyncItem records with server time, chunkHighUsn and serverUpdateCount.
 */
package com.renvinia.clzscanner.sync

import java.util.Date

internal data class SyncChunk(
        val serverTime: Date,
        val chunkHighUsn: Int,
        val serverUpdateCount: Int,
        val syncItems: List<SyncItem>
)
