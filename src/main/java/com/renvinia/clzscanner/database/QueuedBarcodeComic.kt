package com.renvinia.clzscanner.database

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import com.renvinia.clzscanner.util.StringUtils
import java.util.Date
import org.json.JSONObject

data class QueuedBarcodeComic(
		override val id: Long = 0,                                     // auto generated primary key
		override var barcodeString: String = "",                       // barcode string of which the lookup was done
		override var lookupStatus: LookupStatus = LookupStatus.NO_LOOKUP,        // lookup status
		override var thumbUrl: String? = null,                                   // url for thumb image
		override var syncId: Int = 0,                                       // item id when synced with the library. 0 for new items.
		override var isDirty: Boolean = false,                                // item has to be pushed to the library / deleted
		override var usn: Int? = null,                                      // current usn (was pulled from the library)
		override var dateCreated: Long = 0,                                    // time in when lookup was done
		// comic specific values, set from lookupJson
		var series: String? = null,                    // name of the series
		var issueNumber: String? = null,               // full issue number (e.g. 154a)
		var variantDescription: String? = null) : QueuedBarcode() {            // variant description

	/**
	 * Stamps dateCreated with the current time in seconds.
	 */
	constructor(barcodeString: String) : this(barcodeString = barcodeString, dateCreated = DateUtils.secondsFromDate(Date()))

	/**
	 * Null and empty both give "", otherwise "#" is prefixed, e.g. "154a" gives "#154a".
	 */
	fun getFullIssueNumberString(): String {
		val safeIssueNumber = issueNumber ?: ""
		if (safeIssueNumber.isEmpty()) {
			return ""
		} else {
			return "#" + safeIssueNumber
		}
	}

	fun getFullSeriesIssueNumberString(): String {
		// Series and the "#"-prefixed issue number are joined with a single space.
		return StringUtils.concatWithSeparator(series, getFullIssueNumberString(), " ")
	}

	override fun correspondingConnectApp(): ConnectQueue {
		return ConnectQueue.COMIC
	}

	override fun thumbImageSubdirectory(): String {
		return "comic"
	}

	override fun updateWithLookupJson(root: JSONObject) {
		super.updateWithLookupJson(root)

		// The JSON keys for series and issue number differ from COLUMN_NAME_SERIES and
		// COLUMN_NAME_ISSUE_NUMBER; only the variant description reuses its column name as key.
		series = JsonUtil.getString(root, "seriesname")
		// Issue number and variant are joined with no separator, e.g. "154" and "a" give "154a".
		issueNumber = StringUtils.concatWithSeparator(JsonUtil.getString(root, "issuenr"), JsonUtil.getString(root, "variant"), "")
		variantDescription = JsonUtil.getString(root, COLUMN_NAME_VARIANT_DESCRIPTION)
	}

	companion object {

		const val COLUMN_NAME_SERIES = "series"
		const val COLUMN_NAME_ISSUE_NUMBER = "issuenumber"
		const val COLUMN_NAME_VARIANT_DESCRIPTION = "variantdescription"
	}
}
