/*
 * Holds server time, usn, syncId and creation date, none nullable.
 */
package com.renvinia.clzscanner.sync

import java.util.Date

internal data class SendBarcode(
        val serverTime: Date,
        val usn: Int,
        val syncId: Int,
        val dateCreated: Date
)
