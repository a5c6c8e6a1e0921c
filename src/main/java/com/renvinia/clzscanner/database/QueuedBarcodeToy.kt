/*
 * Holds a toy barcode waiting in the scan queue and ties it to the toy queue and the "toy"
 * thumbnail folder. After the superclass updates the shared fields, its title, type, subtype and
 * series are filled from the lookup JSON.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeToy(
    override val id: Long = 0,
    override var barcodeString: String = "",
    override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,
    override var thumbUrl: String? = null,
    override var syncId: Int = 0,
    override var isDirty: Boolean = false,
    override var usn: Int? = null,
    override var dateCreated: Long = 0,
    var title: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var series: String? = null,
) : QueuedBarcode() {

    override fun correspondingConnectApp(): ConnectQueue = ConnectQueue.TOY

    /**
     * Used for a fresh scan: every other field keeps its default, so id is 0 and lookupStatus is
     * NO_LOOKUP, and the creation time is stored in seconds.
     */
    constructor(barcodeString: String) : this(
        barcodeString = barcodeString,
        dateCreated = DateUtils.secondsFromDate(Date()),
    )

    override fun thumbImageSubdirectory(): String = "toy"

    override fun updateWithLookupJson(root: JSONObject) {
        // The base fields are set first, then the four toy fields below are read from the same
        // root object.
        super.updateWithLookupJson(root)
        title = JsonUtil.getString(root, "title")
        type = JsonUtil.getString(root, "type")
        subType = JsonUtil.getString(root, "subtype")
        series = JsonUtil.getString(root, "series")
    }

    companion object {
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_SUBTYPE = "subtype"
        const val COLUMN_NAME_SERIES = "series"
    }
}
