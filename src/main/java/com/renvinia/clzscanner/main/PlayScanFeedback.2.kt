package com.renvinia.clzscanner.main

import kotlinx.coroutines.flow.first

internal suspend fun MainActivity.playScanFeedback() {
    val hasBeepEnabled = appContainer.prefs.scanBeepEnabled.first()
    val hasVibrationEnabled = appContainer.prefs.scanVibrateEnabled.first()

    if (hasBeepEnabled) {
        soundPool.play(beepSoundId, 1f, 1f, 1, 0, 1f)
    }

    if (hasVibrationEnabled) {
        // Uses the deprecated 500 ms overload; a null vibrator silently skips vibration.
        @Suppress("DEPRECATION")
        vibrator?.vibrate(500)
    }

}
