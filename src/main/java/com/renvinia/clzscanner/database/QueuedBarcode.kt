/*
 * Keeps one queued barcode and how its lookup went. The companion functions read a lookup
 * response's JSON root. Subclasses supply the stored fields, the image subfolder and the connect
 * queue. updateWithLookupJson is open so a subclass can read more fields.
 */
package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.JsonUtil
import org.json.JSONObject

abstract class QueuedBarcode {
    companion object {
        /**
         * A missing response object or code counts as 9, giving NO_RESULTS. Code 11 gives
         * INVALID_BARCODE. Any other code gives MULTIPLE_RESULTS when multipleresults is true,
         * else SINGLE_RESULT.
         */
        fun getLookupStatusForJson(root: JSONObject): LookupStatus {
            val response = JsonUtil.getJsonObject(root, "response")
            val code = if (response != null) JsonUtil.getInt(response, "code") else null
            val responseCode = code ?: 9

            return if (responseCode == 9) {
                LookupStatus.NO_RESULTS
            } else if (responseCode == 11) {
                LookupStatus.INVALID_BARCODE
            } else if (JsonUtil.getBoolean(root, "multipleresults") == true) {
                LookupStatus.MULTIPLE_RESULTS
            } else {
                LookupStatus.SINGLE_RESULT
            }
        }

        fun getThumbUrlFromJson(root: JSONObject): String {
            val thumb = JsonUtil.getString(root, "thumb")
            return thumb ?: ""
        }
    }

    abstract val id: Long

    abstract var barcodeString: String

    abstract var lookupStatus: LookupStatus

    abstract var thumbUrl: String?

    abstract var syncId: Int

    abstract var isDirty: Boolean

    abstract var usn: Int?

    abstract var dateCreated: Long

    abstract fun thumbImageSubdirectory(): String

    abstract fun correspondingConnectApp(): ConnectQueue

    /**
     * Sets SINGLE_RESULT whatever the JSON holds; a missing thumb is stored as an empty string.
     */
    open fun updateWithLookupJson(root: JSONObject) {
        lookupStatus = LookupStatus.SINGLE_RESULT
        thumbUrl = getThumbUrlFromJson(root)
    }
}
