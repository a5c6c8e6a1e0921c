/*
 * Holds one scanned game barcode waiting in the queue, with title, platform and release year on
 * top of the shared queued-barcode fields. A new scan uses the one-string constructor. After a
 * lookup, updateWithLookupJson first runs the base class update and then reads the three game
 * fields from the same JSON object. The companion constants give the column names for those three
 * fields.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeGame(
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
     * Used for a fresh scan: id 0, no lookup yet, not dirty, no usn, and dateCreated set to the
     * current time in seconds.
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

    override fun correspondingConnectApp(): ConnectQueue = ConnectQueue.GAME
    override fun thumbImageSubdirectory(): String = "game"

    override fun updateWithLookupJson(root: JSONObject) {
        super.updateWithLookupJson(root)

        this.title = JsonUtil.getString(root, "title")
        // When JsonUtil.getInt gives null, releaseYear falls back to 0, the same default the
        // constructors use.
        this.releaseYear = JsonUtil.getInt(root, "releaseyear") ?: 0
        this.platform = JsonUtil.getString(root, "platform")
    }

    companion object {
        /**
         * These column names are the same strings as the JSON keys read in updateWithLookupJson.
         */
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_RELEASE_YEAR = "releaseyear"
        const val COLUMN_NAME_PLATFORM = "platform"
    }

}
