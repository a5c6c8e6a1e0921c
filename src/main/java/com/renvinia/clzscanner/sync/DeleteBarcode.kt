/*
 * Holds a server time and a usn that may be null.
 */
package com.renvinia.clzscanner.sync

import java.util.Date

internal data class DeleteBarcode(
        val serverTime: Date,
        val usn: Int?
)
