/*
 * Holds the app's HTTP helpers, which run on the IO dispatcher. postJsonRequest posts a JSON body,
 * reads the whole reply and turns the server's response envelope into a CLZResponse. It maps every
 * failure to an error CLZResponse instead of throwing. downloadFileToDestination streams a URL's
 * body into a file and only logs failures. Both honour the clz.server system property, which swaps
 * the host part of the target URL.
 */
package com.renvinia.clzscanner.util

import android.content.Context
import android.util.Log
import com.renvinia.clzscanner.account.ServerResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class NetworkUtils {

        companion object {
            private const val IO_BUFFER_SIZE = 8192

            /**
             * Returns a CLZResponse on every path: any Exception from opening, writing or reading
             * ends in the catch block, so callers check isError rather than catching.
             */
            suspend fun postJsonRequest(jsonObject: JSONObject, url: URL, accessToken: String) =
                    withContext(Dispatchers.IO) {
                        try {
                            var response: CLZResponse? = null
                            val start = System.currentTimeMillis()

                            // When the clz.server property is set, its value is prefixed to
                            // url.file (path plus query), replacing the scheme, host and port. If
                            // the connection is not HTTPS, the as? cast yields null, the let block
                            // is skipped and response stays null.
                            val conn = (System.getProperty("clz.server")?.let { URL(it + url.file) } ?: url).openConnection() as? HttpsURLConnection
                            conn?.let { conn ->
                                conn.requestMethod = "POST"
                                conn.setRequestProperty(
                                    "Content-Type",
                                    "application/json; utf-8"
                                )
                                conn.setRequestProperty("Accept", "application/json")
                                // An empty token sends no Authorization header; a non-empty one is
                                // sent as the whole header value, with no scheme prefix added.
                                if (accessToken.isNotEmpty()) {
                                    conn.setRequestProperty("Authorization", accessToken)
                                }
                                conn.doOutput = true
                                val requestBodyString = jsonObject.toString()

                                Log.d("ConnectClient", "URL: $url Request: $requestBodyString")
                                // The body must be written before reading, because getInputStream
                                // sends the request and waits for the reply. For an HTTP error
                                // status that call throws an IOException, which the outer catch
                                // turns into an error response.
                                conn.outputStream.write(
                                    requestBodyString.toByteArray(StandardCharsets.UTF_8)
                                )

                                // Reads the body in 8192-byte chunks until read returns -1, so a
                                // 20000-byte reply takes three reads plus the final -1.
                                val baos = ByteArrayOutputStream()
                                val buffer = ByteArray(IO_BUFFER_SIZE)
                                while (true) {
                                    val read = conn.inputStream.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    baos.write(buffer, 0, read)
                                }
                                // Decoding once, after all chunks are collected, keeps intact any
                                // multibyte UTF-8 characters that straddle a chunk boundary.
                                var jsonString = baos.toString(StandardCharsets.UTF_8.name())
                                if (jsonString != null && jsonString.isNotEmpty()) {
                                    try {
                                        val responseObject = JSONObject(jsonString)
                                        // The reply must hold a "response" object with iserror,
                                        // code and message. If any of these is missing or not
                                        // convertible, a JSONException is thrown and the result
                                        // becomes "Unable to parse response". The full parsed
                                        // object is passed on so callers can read their own
                                        // fields.
                                        val responseStatus = responseObject.getJSONObject("response")
                                        val isError = responseStatus.getBoolean("iserror")
                                        val code = responseStatus.getInt("code")
                                        val message = responseStatus.getString("message")
                                        Log.d(
                                            "ConnectClient",
                                            "Response: $jsonString\n" + "Time: " + (System.currentTimeMillis() - start) + "ms"
                                        )
                                        response = CLZResponse(
                                            isError,
                                            ServerResponse.serverResponseForCode(code),
                                            message,
                                            responseObject
                                        )
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                        Log.d(
                                            "ConnectClient",
                                            "Response: $jsonString\n" + "Time: " + (System.currentTimeMillis() - start) + "ms"
                                        )
                                        response = CLZResponse(
                                            true,
                                            ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                                            "Unable to parse response",
                                            null
                                        )
                                    }
                                } else {
                                    // An empty body counts as a failure, not as a success with no
                                    // data.
                                    Log.d(
                                        "ConnectClient",
                                        "Response: null/empty\n" + "Time: " + (System.currentTimeMillis() - start) + "ms"
                                    )
                                    response = CLZResponse(
                                        true,
                                        ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                                        "No data received",
                                        null
                                    )
                                }

                            }
                            // response is still null only when the let block was skipped because
                            // the connection was not HTTPS.
                            val ret = response
                           return@withContext if (ret != null) {
                                return@withContext ret
                            } else {
                                return@withContext CLZResponse(
                                    true,
                                    ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                                    "Cannot open HttpURLConnection",
                                    null
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // An unknown host gets a readable message; every other Exception
                            // passes its toString as the message.
                            if (e is UnknownHostException) {
                                return@withContext CLZResponse(
                                    true,
                                    ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                                    "No internet connection found.",
                                    null
                                )
                            }
                            return@withContext CLZResponse(
                                true,
                                ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                                e.toString(),
                                null
                            )
                        }

                    }

            /**
             * Builds the meta object naming the app, the OS and the app version taken from
             * ContextUtils.
             */
            @Throws(JSONException::class)
            fun getMetaJsonObject(context: Context): JSONObject {
                val meta = JSONObject()
                meta.put("app", "Barcode Scanner")
                meta.put("os", "android")
                meta.put(
                    "version", ContextUtils.getAppVersion(context)
                )
                return meta
            }

            /**
             * Streams url's body into destination in 8192-byte chunks. FileOutputStream creates or
             * truncates the file before the first read, so a failure mid-transfer leaves a partial
             * file. Such an error is only logged, and nothing reaches the caller.
             */
            suspend fun downloadFileToDestination(
                url: URL,
                destination: File
            ) {
                withContext(Dispatchers.IO) {
                    try {
                        val start = System.currentTimeMillis()
                        Log.d("ImgDl", "Downloading: $url")
                        // Applies the same clz.server substitution as postJsonRequest; a non-HTTPS
                        // connection skips the download without logging anything.
                        val connection = (System.getProperty("clz.server")?.let { URL(it + url.file) } ?: url).openConnection() as? HttpsURLConnection
                        connection?.let { connection ->

                            // use closes the file also when a read or write throws.
                            FileOutputStream(destination).use { f ->
                                val buffer = ByteArray(IO_BUFFER_SIZE)
                                while (true) {
                                    val read = connection.inputStream.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    f.write(buffer, 0, read)
                                }
                            }
                            Log.d(
                                "ImgDl",
                                "Downloaded in: " + (System.currentTimeMillis() - start) + "ms"
                            )
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("ImgDl", "Error downloading")
                    }
                    return@withContext  CLZResponse(
                        true,
                        ServerResponse.RESPONSE_CUSTOM_INTERNAL,
                        "Cannot open HttpURLConnection",
                        null
                    )
                }
            }
        }

}
