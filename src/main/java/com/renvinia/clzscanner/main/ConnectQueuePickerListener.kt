/*
 * Picker callback that closes the connect-app dialog first and then switches the activity to the
 * chosen queue.
 */
package com.renvinia.clzscanner.main

internal class ConnectQueuePickerListener(
    private val picker: ConnectAppPickerDialogFragment,
    private val activity: MainActivity
) : ConnectAppPickerDialogFragment.Listener {
    override fun didPickConnectApp(connectQueue: ConnectQueue) {
        picker.dismiss()
        activity.switchToConnectQueue(connectQueue)
    }
}
