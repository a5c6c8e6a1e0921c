/*
 * Holds a queued movie barcode with the shared queue fields plus title, format and release year. A
 * scan starts from the one-argument constructor; updateWithLookupJson later lets the base class
 * read its fields, then fills in the movie fields by the companion's key names.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeMovie(
    override val id: Long = 0L,
    override var barcodeString: String = "",
    override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,
    override var thumbUrl: String? = null,
    override var syncId: Int = 0,
    override var isDirty: Boolean = false,
    override var usn: Int? = null,
    override var dateCreated: Long = 0L,
    var title: String? = null,
    var format: String? = null,
    var releaseYear: Int = 0
) : QueuedBarcode() {

    /**
     * Sets only the barcode and the creation time from the current Date; lookupStatus starts as
     * NO_LOOKUP.
     */
    constructor(barcodeString: String) : this(
        barcodeString = barcodeString,
        dateCreated = DateUtils.secondsFromDate(Date())
    )

    override fun correspondingConnectApp() = ConnectQueue.MOVIE

    override fun thumbImageSubdirectory(): String = "movie"

    override fun updateWithLookupJson(root: JSONObject) {
        super.updateWithLookupJson(root)

        title = JsonUtil.getString(root, COLUMN_NAME_TITLE)
        // A null from JsonUtil becomes 0, matching the default year.
        releaseYear = JsonUtil.getInt(root, COLUMN_NAME_RELEASE_YEAR) ?: 0
        format = JsonUtil.getString(root, COLUMN_NAME_FORMAT)
    }


    companion object {
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_RELEASE_YEAR = "releaseyear"
        const val COLUMN_NAME_FORMAT = "format"
    }
}
