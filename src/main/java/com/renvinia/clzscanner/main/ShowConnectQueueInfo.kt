/*
 * Shows the given connect queue's display name and icon in the bottom view.
 */
package com.renvinia.clzscanner.main

internal suspend fun MainActivity.showConnectQueueInfo(currentConnectQueue: ConnectQueue) {
    bottomView.binding.connectAppTitleTextView.setText(currentConnectQueue.displayName)
    bottomView.binding.connectAppIconImageView.setImageResource(currentConnectQueue.iconResourceId)
}
