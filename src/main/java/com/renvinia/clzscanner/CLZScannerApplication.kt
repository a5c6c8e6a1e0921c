/*
 * Creates the AppContainer at startup and owns a single websocket notification worker. A process
 * lifecycle observer connects the worker and starts a repeating reconnect timer when the app comes
 * to the foreground. It disconnects and stops the timer when the app goes to the background.
 * Worker events are passed on to at most one registered listener. Each send method launches on the
 * container's IO scope, so it needs onCreate to have run first.
 */
package com.renvinia.clzscanner

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.ContextUtils
import com.renvinia.clzscanner.util.WebSocketNotificationWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CLZScannerApplication : Application() {

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appContainer: AppContainer

    private val webSocketNotificationWorker = WebSocketNotificationWorker()
    private val notificationConnectionTimer = NotificationConnectionTimer()
    /**
     * Each timer tick calls connectWebsocket again, so the connection is retried for as long as
     * the timer runs.
     */
    private val webSocketNotificationReconnectTimerListener: NotificationConnectionTimer.Listener = object : NotificationConnectionTimer.Listener {
        override fun timerDidFire() {
            connectWebsocket()
        }
    }
    /**
     * Holds a single listener, so registering a new one replaces the previous one.
     */
    private var notificationListener: NotificationListener? = null
    private val webSocketNotificationWorkerListener: WebSocketNotificationWorker.Listener = object : WebSocketNotificationWorker.Listener {
        override fun didReceiveMessage(message: String) {
            // Events that arrive while no listener is registered are dropped.
            if (notificationListener != null) {
                notificationListener!!.didReceiveMessage(message)
            }
        }

        override fun didChangeConnectionStatus(isOnline: Boolean, status: Int) {
            if (notificationListener != null) {
                notificationListener!!.didChangeConnectionStatus(isOnline, status)
            }
        }
    }

    fun sendNotificationForQueue(connectQueue: ConnectQueue) {
        appContainer.applicationIoScope.launch {
            webSocketNotificationWorker.sendNotificationForQueue(connectQueue.connectString)
        }
    }

    fun connectWebsocket() {
        appContainer.applicationIoScope.launch {
            // Takes the token's current value from the preference flow. first() suspends until a
            // value is emitted.
            val accessToken = appContainer.prefs.accessToken.first()
            // Sends "unknown" when the version lookup returns null.
            val appVersion = ContextUtils.getAppVersion(this@CLZScannerApplication) ?: "unknown"
            webSocketNotificationWorker.connect(accessToken, appVersion)
        }
    }

    fun sendString(text: String) {
        appContainer.applicationIoScope.launch {
            webSocketNotificationWorker.sendString(text)
        }
    }

    fun disconnectWebsocket() {
        // Unlike the other worker calls, this runs directly on the caller's thread and not in the
        // IO scope.
        webSocketNotificationWorker.disconnect()
    }

    fun sendCloseLoginDialog() {
        appContainer.applicationIoScope.launch {
            webSocketNotificationWorker.sendCloseLoginDialog()
        }
    }

    fun registerNotificationListener(listener: NotificationListener) {
        this.notificationListener = listener
    }

    fun removeNotificationListener(listener: NotificationListener) {
        // Clears whatever listener is held, whichever listener is passed in.
        this.notificationListener = null
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // This has to be assigned before the observer below is added, because ON_START calls
        // connectWebsocket, which reads appContainer.
        appContainer = AppContainer(this)

        webSocketNotificationWorker.listener = webSocketNotificationWorkerListener
        notificationConnectionTimer.setListener(webSocketNotificationReconnectTimerListener)

        // Keep the websocket connected (and periodically retried) only while the app is in the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when(event) {
                Lifecycle.Event.ON_START -> {
                    connectWebsocket()
                    // Starts the timer with the same 10-second constant for both arguments.
                    notificationConnectionTimer.startTimer(
                            NOTIFICATION_WORKER_CONNECTION_TIMER_SECONDS,
                            NOTIFICATION_WORKER_CONNECTION_TIMER_SECONDS)
                }
                Lifecycle.Event.ON_STOP -> {
                    // The timer is stopped as well, so its ticks cannot reconnect while the app is
                    // in the background.
                    webSocketNotificationWorker.disconnect()
                    notificationConnectionTimer.stopTimer()
                }
                else -> {}
            }
        })
    }

    interface NotificationListener {
        fun didChangeConnectionStatus(isOnline: Boolean, status: Int)
        fun didReceiveMessage(message: String)
    }

    companion object {
        private val NOTIFICATION_WORKER_CONNECTION_TIMER_SECONDS = 10
    }
}
