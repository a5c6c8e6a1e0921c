/*
 * Decides whether a barcode is partial by asking a remote service once per barcode and caching the
 * answer. getStatus answers from the two caches. On a first miss it records the barcode in
 * searchedBarcodes, runs checkForPartialBarcode on an IO coroutine and returns NOT_SEARCHED. A
 * successful answer is stored, then reported to the listener on the main thread, so a later
 * getStatus call returns the cached status.
 */
package com.renvinia.clzscanner.main

import android.os.Handler
import android.os.Looper
import com.renvinia.clzscanner.util.JsonUtil
import java.io.ByteArrayOutputStream
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class PartialBarcodeCache {
    enum class Status {
        PARTIAL,
        NOT_PARTIAL,
        NOT_SEARCHED
    }

    interface Listener {
        fun didCheckBarcode(barcode: String, isPartial: Boolean)
    }

    var listener: Listener? = null

    /**
     * Barcodes already sent for checking, so that repeated frames of the same code do not issue
     * repeated requests.
     */
    private val searchedBarcodes: MutableSet<String> = LinkedHashSet()

    // Filled by the background checks while frames read them, so both are synchronized.
    private val partialCache: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val nonPartialCache: MutableList<String> = Collections.synchronizedList(ArrayList())

    /**
     * SupervisorJob keeps one failed check from cancelling the other checks in this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Example: the first call for a code returns NOT_SEARCHED and starts a request. Calls made
     * before the reply also return NOT_SEARCHED and start no new request. After a reply with
     * isPartial true, the call returns PARTIAL. If the reply is an error, nothing is cached or
     * reported and the code stays in searchedBarcodes, so it keeps returning NOT_SEARCHED.
     */
    fun getStatus(barcode: String): Status {
        if (partialCache.contains(barcode)) {
            return Status.PARTIAL
        }

        if (nonPartialCache.contains(barcode)) {
            return Status.NOT_PARTIAL
        }

        // Unknown barcodes are checked once in the background; the listener is told the result
        if (!searchedBarcodes.contains(barcode)) {
            searchedBarcodes.add(barcode)

            coroutineScope.launch {
                val params = JSONObject()
                params.put("app", "comic")
                params.put("barcode", barcode)

                val url = URL(PRECHECK_URL_STRING)

                val isPartialResponse = checkForPartialBarcode(params, url)
                if (!isPartialResponse.isError) {
                    if (isPartialResponse.isPartial) {
                        partialCache.add(barcode)
                    } else {
                        nonPartialCache.add(barcode)
                    }

                    // Posted to the main looper so the listener never runs on the IO thread.
                    mainThreadHandler.post { listener?.didCheckBarcode(barcode, isPartialResponse.isPartial) }
                }
            }
        }

        return Status.NOT_SEARCHED
    }

    companion object {
        private const val PRECHECK_URL_STRING = "https://barcode-service.example/precheck.php"

        /**
         * POSTs the JSON to the URL and returns the parsed error and isPartial flags. An empty
         * body, invalid JSON, a thrown exception or a connection that is not HTTPS each give an
         * error result with isPartial false.
         */
        suspend fun checkForPartialBarcode(jsonObject: JSONObject, url: URL): IsPartialResponse {
            return withContext(Dispatchers.IO) {
                try {
                    val start = System.currentTimeMillis()

                    // When the clz.server system property is set, its value is prefixed to the
                    // URL's path and query, which replaces the scheme and host.
                    val connection = (System.getProperty("clz.server")?.let { URL(it + url.file) } ?: url).openConnection() as? HttpsURLConnection
                    if (connection != null) {
                        connection.requestMethod = "POST"
                        connection.setRequestProperty("Content-Type", "application/json; utf-8")
                        connection.setRequestProperty("Accept", "application/json")

                        connection.doOutput = true

                        connection.connectTimeout = 5000
                        connection.readTimeout = 5000

                        connection.outputStream.write(jsonObject.toString().toByteArray())

                        val buffer = ByteArrayOutputStream()
                        val data = ByteArray(1024)
                        var nRead = 0
                        while (connection.inputStream.read(data).also { nRead = it } != -1) {
                            buffer.write(data, 0, nRead)
                        }

                        val responseString = buffer.toString(StandardCharsets.UTF_8.name())

                        if (responseString.isNotEmpty()) {
                            try {
                                val responseJSON = JSONObject(responseString)

                                // A null from JsonUtil.getBoolean, for either key, counts as
                                // false.
                                val error: Boolean = JsonUtil.getBoolean(responseJSON, "error") ?: false
                                val isPartial: Boolean = JsonUtil.getBoolean(responseJSON, "isPartial") ?: false

                                return@withContext IsPartialResponse(error, isPartial)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                return@withContext IsPartialResponse(true, false)
                            }
                        } else {
                            return@withContext IsPartialResponse(true, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext IsPartialResponse(true, false)
                }

                return@withContext IsPartialResponse(true, false)
            }
        }
    }
}
