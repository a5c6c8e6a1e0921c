/*
 * Holds a queued music barcode with the shared queue fields plus title, artists and release year.
 * A scan starts from the one-argument constructor; updateWithLookupJson later lets the base class
 * read its fields, then fills in title, year and artists from the lookup response.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeMusic(
    override val id: Long = 0L,
    override var barcodeString: String = "",
    override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,
    override var thumbUrl: String? = null,
    override var syncId: Int = 0,
    override var isDirty: Boolean = false,
    override var usn: Int? = null,
    override var dateCreated: Long = 0L,
    var title: String? = null,
    var artists: String? = null,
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

    override fun correspondingConnectApp() = ConnectQueue.MUSIC

    override fun thumbImageSubdirectory(): String = "music"

    override fun updateWithLookupJson(root: JSONObject) {
        super.updateWithLookupJson(root)

        title = JsonUtil.getString(root, COLUMN_NAME_TITLE)
        releaseYear = JsonUtil.getInt(root, COLUMN_NAME_RELEASE_YEAR) ?: 0
        // The lookup response names this field "artist", unlike the column
        artists = JsonUtil.getString(root, "artist") ?: ""
    }


    companion object {
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_RELEASE_YEAR = "releaseyear"
        const val COLUMN_NAME_ARTISTS = "artists"
    }
}
