package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeBook(
		override val id: Long = 0,                                     // auto generated primary key
		override var barcodeString: String = "",                       // barcode string of which the lookup was done
		override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,        // lookup status
		override var thumbUrl: String? = null,                                   // url for thumb image
		override var syncId: Int = 0,                                       // item id when synced with the library. 0 for new items.
		override var isDirty: Boolean = false,                                // item has to be pushed to the library / deleted
		override var usn: Int? = null,                                      // current usn (was pulled from the library)
		override var dateCreated: Long = 0,                                    // time in when lookup was done
		// book specific values, set from lookupJson
		var title: String? = null,                     // title of the book
		var author: String? = null,                    // author of the book
		var releaseYear: Int = 0) : QueuedBarcode() {                 // release year

	/**
	 * Stamps dateCreated with the current time in seconds; all other fields keep their defaults.
	 */
	constructor(barcodeString: String) : this(barcodeString = barcodeString, dateCreated = DateUtils.secondsFromDate(Date()))

	override fun correspondingConnectApp(): ConnectQueue {
		return ConnectQueue.BOOK
	}

	override fun thumbImageSubdirectory(): String {
		return "book"
	}

	override fun updateWithLookupJson(root: JSONObject) {
		super.updateWithLookupJson(root)

		title = JsonUtil.getString(root, COLUMN_NAME_TITLE)
		// A missing release year is stored as 0, the same as the default.
		releaseYear = JsonUtil.getInt(root, COLUMN_NAME_RELEASE_YEAR) ?: 0

		val authorNameArray = ArrayList<String>()
		val authorJsonArray = JsonUtil.getJsonArray(root, COLUMN_NAME_AUTHOR)

		if (authorJsonArray != null) {
			(0..authorJsonArray.length() - 1).forEach {
				val authorJson = authorJsonArray.getJSONObject(it)
				val displayName = JsonUtil.getString(authorJson, "displayname")
				// Author entries without a displayname are skipped.
				if (displayName != null) {
					authorNameArray.add(displayName)
				}
			}
		}

		// Uses the default ", " separator, e.g. "A" and "B" give "A, B".
		author = authorNameArray.joinToString()
	}

	/**
	 * These column names double as the lookup JSON keys above.
	 */
	companion object {
		const val COLUMN_NAME_TITLE = "title"
		const val COLUMN_NAME_RELEASE_YEAR = "releaseyear"
		const val COLUMN_NAME_AUTHOR = "author"
	}
}
