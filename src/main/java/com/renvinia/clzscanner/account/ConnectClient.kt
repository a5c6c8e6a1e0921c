/*
 * Talks to the scanner's login and barcode-lookup endpoints. Each companion call builds a JSON
 * body holding a meta object from NetworkUtils plus its own fields, posts it with
 * NetworkUtils.postJsonRequest and returns the result. The two login calls copy named fields from
 * the reply into typed response subclasses. They return empty strings when the request fails
 * fatally, and a fatal internal-error response when a field cannot be read. Apart from the fixed
 * endpoint URLs, no state is shared between calls.
 */
package com.renvinia.clzscanner.account

import android.content.Context

import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.CLZResponse
import com.renvinia.clzscanner.util.NetworkUtils

import java.net.URL

import org.json.JSONException
import org.json.JSONObject

class ConnectClient {

    /**
     * Both subclasses hand the underlying response to the CLZResponse constructor and add the
     * fields read from the reply.
     */
    class CLZResponseAccessToken (clzResponse: CLZResponse, val accessToken: String, val userName: String, val email: String): CLZResponse(clzResponse)

    class CLZResponseQrSecret (clzResponse: CLZResponse, val accessToken: String, val userName: String, val email: String, val queue: String): CLZResponse(clzResponse)

    companion object {
        // Endpoints
        private val GET_ACCESS_TOKEN_URL = URL("https://my.app.example/api/v1/scanner/access-token/create")
        private val GET_QR_SECRET_URL = URL("https://my.app.example/api/v1/scanner/access-token/create-with-qr")
        private val LOOKUP_URL = URL("https://scanner.lookup.example/lookup.php")

        suspend fun getAccessToken(context: Context, username: String, password: String): CLZResponseAccessToken {
            var jsonObject = JSONObject()
            jsonObject.put("meta", NetworkUtils.getMetaJsonObject(context))
            jsonObject.put("username", username)
            jsonObject.put("password", password)

            // The third argument carries an access token. lookupBarcode passes its token there,
            // while both login requests send an empty string.
            val clzResponse = NetworkUtils.postJsonRequest(jsonObject, GET_ACCESS_TOKEN_URL, "")

            // On a fatal error every field comes back empty, so callers should check fatalError
            // rather than whether the fields are empty.
            if (clzResponse.fatalError) {
                return CLZResponseAccessToken(clzResponse, "", "", "")
            }

            var accessToken = ""
            var userName = ""
            var email = ""
            try {
                // getString throws JSONException when a key is absent, so any missing field ends
                // in the catch below.
                accessToken = clzResponse.responseJson?.getString("accesstoken")!!
                userName = clzResponse.responseJson?.getString("username")!!
                email = clzResponse.responseJson?.getString("email")!!
            } catch (e: JSONException) {
                e.printStackTrace()
                // Fields read before the failure are kept: a reply without email returns the real
                // token and username with email "". They are wrapped in a new fatal response with
                // RESPONSE_CUSTOM_INTERNAL that still carries the reply JSON.
                return CLZResponseAccessToken(CLZResponse(true, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Unable to parse accesstoken", clzResponse.responseJson), accessToken, userName, email)
            }

            return CLZResponseAccessToken(clzResponse, accessToken, userName, email)
        }

        /**
         * Trades a QR secret for the same three fields plus a queue name.
         */
        suspend fun getAccessTokenWithQrSecret(context: Context, secret: String): CLZResponseQrSecret {
            var jsonObject = JSONObject()
            jsonObject.put("meta", NetworkUtils.getMetaJsonObject(context))
            jsonObject.put("secret", secret)

            val clzResponse = NetworkUtils.postJsonRequest(jsonObject, GET_QR_SECRET_URL, "")

            if (clzResponse.fatalError) {
                return CLZResponseQrSecret(clzResponse, "", "", "", "")
            }

            var accessToken = ""
            var userName = ""
            var email = ""
            var queue = ""
            try {
                accessToken = clzResponse.responseJson?.getString("accesstoken")!!
                userName = clzResponse.responseJson?.getString("username")!!
                email = clzResponse.responseJson?.getString("email")!!
                queue = clzResponse.responseJson?.getString("queue")!!
            } catch (e: JSONException) {
                e.printStackTrace()
                // Queue is read last, so on any parse failure it is still empty, matching the
                // literal "" passed here.
                return CLZResponseQrSecret(CLZResponse(
                        true,
                        ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Unable to parse response",
                    clzResponse.responseJson
                ), accessToken, userName, email, "")
            }

            return CLZResponseQrSecret(clzResponse, accessToken, userName, email, queue)
        }

        /**
         * The reply is not parsed here: the raw response goes back to the caller, and the queue's
         * connect string is sent under "app" next to the barcode.
         */
        suspend fun lookupBarcode(context: Context, accessToken: String, barcode: String, queue: ConnectQueue): CLZResponse {
            val jsonObject = JSONObject()
            jsonObject.put("meta", NetworkUtils.getMetaJsonObject(context))
            jsonObject.put("app", queue.getConnectString())
            jsonObject.put("barcode", barcode)

            return NetworkUtils.postJsonRequest(jsonObject, LOOKUP_URL, accessToken)
        }
    }
}
