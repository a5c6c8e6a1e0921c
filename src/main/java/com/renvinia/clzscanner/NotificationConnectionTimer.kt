package com.renvinia.clzscanner

import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * Fires its listener after a delay and then at a fixed period until stopped. Starting it again
 * cancels the running timer first.
 */
class NotificationConnectionTimer {

    private var timer: Timer? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun startTimer(delaySeconds: Int, periodSeconds: Int) {
        stopTimer()
        timer = Timer(true).apply {
            schedule(timerTask { listener?.timerDidFire() }, delaySeconds * 1000L, periodSeconds * 1000L)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    interface Listener {
        fun timerDidFire()
    }
}
