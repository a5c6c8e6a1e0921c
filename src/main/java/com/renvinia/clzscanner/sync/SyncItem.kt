/*
 * Describes one record by id, usn, deleted flag, nullable barcode and creation date.
 */
package com.renvinia.clzscanner.sync

import java.util.Date

data class SyncItem(
        val id: Int,
        val usn: Int,
        val deleted: Boolean,
        val barcode: String?,
        val dateCreated: Date
)
