/*
 * Holds one scanned hardware barcode waiting in the queue. Its fields, constructors and lookup
 * update are the same as those of QueuedBarcodeGame. It differs only in routing to
 * ConnectQueue.HARDWARE and storing thumbnails under the "hardware" subdirectory. After a lookup,
 * the base class update runs first, and then title, release year and platform are copied from the
 * same JSON.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeHardware(
        override val id: Long = 0,
        override var barcodeString: String = "",
        override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,
        override var thumbUrl: String? = null,
        override var syncId: Int = 0,
        override var isDirty: Boolean = false,
        override var usn: Int? = null,
        override var dateCreated: Long = 0,
        var title: String? = null,
        var platform: String? = null,
        var releaseYear: Int = 0
) : QueuedBarcode() {

    /**
     * Used for a new scan: everything starts at its default except barcodeString, and dateCreated
     * is taken from the current time in seconds.
     */
    constructor(barcodeString: String) : this(0,
            barcodeString,
            LookupStatus.NO_LOOKUP,
            null,
            0,
            false,
            null,
            DateUtils.secondsFromDate(Date()),
            null,
            null,
            0
    )

    override fun correspondingConnectApp(): ConnectQueue = ConnectQueue.HARDWARE
    override fun thumbImageSubdirectory(): String = "hardware"

    override fun updateWithLookupJson(root: JSONObject) {
        super.updateWithLookupJson(root)

        this.title = JsonUtil.getString(root, "title")
        // A null result from JsonUtil.getInt becomes 0, so releaseYear never holds null.
        this.releaseYear = JsonUtil.getInt(root, "releaseyear") ?: 0
        this.platform = JsonUtil.getString(root, "platform")

    }

    companion object {
        /**
         * These column names are the same strings as the JSON keys used in updateWithLookupJson.
         */
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_RELEASE_YEAR = "releaseyear"
        const val COLUMN_NAME_PLATFORM = "platform"
    }

}
