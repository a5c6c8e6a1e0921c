/*
 * Keeps one Ktor WebSocket connection open, sends JSON commands over it, and reports incoming text
 * and buddy counts to a listener on the main thread. connect suspends for the whole life of the
 * connection: it opens the socket, stores the session, runs outputMessages as a child job and
 * returns only after that job ends and the state is reset. isConnected is derived from
 * readMessageJob, so status callbacks follow whether the reader job exists. A close-login request
 * made before a session exists is remembered and sent once connect gets a session.
 */
package com.renvinia.clzscanner.util

import android.util.Log

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class WebSocketNotificationWorker {

    /**
     * Set only inside the webSocket block and cleared when it ends; while null, the send methods
     * drop their messages.
     */
    private var currentSession: DefaultClientWebSocketSession? = null
    private var readMessageJob: Job? = null
    /**
     * Blocks a second connect call while a handshake is still in progress.
     */
    private var isConnecting = false
    /**
     * Remembers a close-login request made while there was no session.
     */
    private var tryCloseLoginDialog = false
    /**
     * Last buddy count from the server, reset to 0 when connect returns.
     */
    internal var numBuddies: Int = 0

    internal val isConnected: Boolean
        get() = readMessageJob != null

    var listener: Listener? = null

    /**
     * Reads until the incoming channel closes or the job is cancelled; non-text frames are
     * skipped, and any exception is logged and ends the loop.
     */
    internal suspend fun outputMessages(session: DefaultClientWebSocketSession) {
        try {
            for (msg in session.incoming) {
                if (msg is Frame.Text) {
                    val text = msg.readText()
                    Log.d("WebSocket", "Received: $text")

                    // A message carrying a buddy count only updates the connection status;
                    // anything else is passed on to the listener.
                    var handledMessage = false
                    try {
                        val jsonObject = JSONObject(text)
                        if (jsonObject.has("buddies")) {
                            try {
                                numBuddies = jsonObject.getInt("buddies")
                                session.launch(Dispatchers.Main) {
                                    listener?.didChangeConnectionStatus(isConnected, numBuddies)
                                }
                                handledMessage = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                handledMessage = true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (!handledMessage) {
                        session.launch(Dispatchers.Main) {
                            listener?.didReceiveMessage(text)
                        }
                    }
                }
            }
            Log.d("WebSocket", "Klaar met receiven")
        } catch (e: Exception) {
            Log.d("WebSocket", "Exception while receiving: " + e.localizedMessage)
        }
    }

    suspend fun connect(accessToken: String, appVersion: String) {
        // Returns at once if a session, reader or handshake already exists, or if the token is
        // empty.
        if (currentSession != null || readMessageJob != null || isConnecting || accessToken.length == 0) {
            return
        }

        Log.d("WebSocket", "Connecting")
        isConnecting = true

        val httpClient = HttpClient(CIO) {
            install(WebSockets)
        }

        try {
            httpClient.webSocket(
                method = HttpMethod.Get,
                request = {
                    // With -Dclz.server=https://host:port the socket goes to wss://host:port/ws.
                    System.getProperty("clz.server")?.let { url(it.replaceFirst("https", "wss") + "/ws") }
                    parameter("accesstoken", accessToken)
                    parameter("client", "CLZ Scanner Android v$appVersion")
                },
            ) {
                currentSession = this
                isConnecting = false

                Log.d("WebSocket", "Connected")

                // isConnected is read when this runs on the main thread and is true only once
                // readMessageJob is set below.
                launch(Dispatchers.Main) {
                    listener?.didChangeConnectionStatus(isConnected, numBuddies)
                }

                // Sends a close-login request that was queued before the session existed.
                if (tryCloseLoginDialog) {
                    sendCloseLoginDialog()
                }

                readMessageJob = launch { outputMessages(this@webSocket) }
                // Joining keeps the webSocket block, and so the session, open until the reader
                // ends or disconnect cancels it.
                readMessageJob?.join()
                httpClient.close()

                readMessageJob = null
                currentSession = null

                Log.d("WebSocket", "Connection closed!")
            }
        } catch (e: Exception) {
            Log.d("WebSocket", "HttpClient exception: " + e.localizedMessage)
            // On success this flag was already cleared when the session opened.
            isConnecting = false
        } finally {
            // Runs after both success and failure, so the client is closed and the state cleared
            // even if the block threw.
            httpClient.close()
            readMessageJob = null
            currentSession = null

            Log.d("WebSocket", "Cleaned up connection")
        }

        // readMessageJob is null now, so the listener is told it is disconnected with zero
        // buddies.
        numBuddies = 0
        CoroutineScope(Dispatchers.Main).launch {
            listener?.didChangeConnectionStatus(isConnected, numBuddies)
        }
    }

    fun disconnect() {
        // Cancelling the reader lets the join in connect return, which closes the socket; does
        // nothing when not connected.
        readMessageJob?.cancel()
    }

    suspend fun sendCloseLoginDialog() {
        // Without a session the request is only flagged, to be sent by the next connect.
        val session = currentSession ?: run {
            tryCloseLoginDialog = true
            return
        }

        tryCloseLoginDialog = false
        val jsonObject = JSONObject()
        jsonObject.put("command", "closelogin")
        session.send(jsonObject.toString())
    }

    suspend fun sendNotificationForQueue(queue: String) {
        // Without a session the queue notification is dropped.
        currentSession?.let {
            val jsonObject = JSONObject()
            jsonObject.put("queue", queue)

            val msgString = jsonObject.toString()
            Log.d("WebSocket", "Sending: $msgString")
            it.send(msgString)
        }
    }

    suspend fun sendString(string: String) {
        currentSession?.let {
            it.send(string)
        }
    }

    /**
     * Every callback is invoked on Dispatchers.Main.
     */
    interface Listener {
        fun didChangeConnectionStatus(isConnected: Boolean, numBuddies: Int)
        fun didReceiveMessage(message: String)
    }
}
