/*
 * Plays a beep and a vibration after a scan, each only if its stored preference is on.
 */
package com.renvinia.clzscanner.main

import kotlinx.coroutines.flow.first

internal suspend fun playScanFeedback(activity: MainActivity) {
    val scanBeep = activity.appContainer.prefs.scanBeepEnabled.first()
    val scanVibrate = activity.appContainer.prefs.scanVibrateEnabled.first()

    if (scanBeep) {
        // Full volume on both channels, priority 1, no looping, normal rate.
        activity.soundPool.play(activity.beepSoundId, 1f, 1f, 1, 0, 1f)
    }

    if (scanVibrate) {
        @Suppress("DEPRECATION")
        activity.vibrator?.vibrate(500L)
    }
}
