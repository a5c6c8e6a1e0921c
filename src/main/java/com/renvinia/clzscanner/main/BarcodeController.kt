/*
 * Keeps a barcode queue, looks each queued barcode up online, and hands upload work to a
 * SyncService that subclasses supply along with storage and the list fragment. addBarcodeLookup
 * feeds the LookupManager queue. triggerLookup takes one entry under a mutex, calls ConnectClient,
 * downloads any thumbnail, saves the updated barcode, refreshes the fragment, then calls itself
 * for the next entry. The outer pauseLookups and suspendLookupsDueToError flags stop that
 * draining. List reload and notify calls are passed straight to listFragment.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.account.ConnectClient
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.sync.SyncService
import com.renvinia.clzscanner.util.CLZResponse
import com.renvinia.clzscanner.util.FilePathUtil
import com.renvinia.clzscanner.util.NetworkUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.MalformedURLException
import java.util.LinkedList

abstract class BarcodeController(val appContainer: AppContainer, val context: Context, val listener: Listener) {

    interface Listener {
        fun barcodeControllerDidEmptyAfterSync(barcodeController: BarcodeController)
    }

    /**
     * Inner class, so it reads the controller's flags, listFragment, correspondingConnectQueue and
     * storage methods directly.
     */
    inner class LookupManager {

        private val lookUpQueue = LinkedList<QueuedBarcode>()
        private val mutex = Mutex()
        /**
         * True while a lookup request is in flight, so a second triggerLookup returns early
         * instead of starting another.
         */
        private var isLookingUp = false

        private suspend fun lookupBarcode(queuedBarcode: QueuedBarcode, accessToken: String): CLZResponse {
            val response = ConnectClient.lookupBarcode(
                context,
                accessToken,
                queuedBarcode.barcodeString,
                correspondingConnectQueue
            )
            // Only a non-fatal response with a JSON body updates the stored barcode. Any other
            // response is returned unchanged for triggerLookup to inspect.
            if (!response.fatalError && response.responseJson != null) {
                val thumbUrl = QueuedBarcode.getThumbUrlFromJson(response.responseJson)
                val lookupStatus = QueuedBarcode.getLookupStatusForJson(response.responseJson)
                if (thumbUrl?.isNotEmpty() == true) {
                    try {
                        val url = java.net.URL(thumbUrl)
                        val thumbFile = FilePathUtil.getThumbFileForBarcode(context, queuedBarcode)
                        // The old thumbnail at this barcode's path is removed before the new one
                        // is downloaded to the same file.
                        thumbFile.delete()
                        NetworkUtils.downloadFileToDestination(url, thumbFile)
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                }
                // If no barcode is found for the id, the lookup result is not saved and the list
                // is not reloaded.
                val barcode = getBarcodeForId(queuedBarcode.id) ?: return response
                barcode.updateWithLookupJson(response.responseJson)
                barcode.lookupStatus = lookupStatus
                saveUpdatesToBarcode(barcode)
                listFragment.lifecycleScope.launch {
                    listFragment.reloadBarcodes()
                    listFragment.notifyBarcodesReloaded()
                }
            }
            return response
        }

        fun addBarcodeLookup(queuedBarcode: QueuedBarcode) {
            lookUpQueue.add(queuedBarcode)
        }

        /**
         * Returns without doing anything when lookups are paused, suspended after a fatal error,
         * already running, queued work is empty, or no access token is stored. In the no-token
         * case the barcode stays queued for a later call.
         */
        suspend fun triggerLookup() {
            var queuedBarcode: QueuedBarcode? = null
            var accessToken = ""

            mutex.withLock {
                if (pauseLookups) {
                    return
                }
                if (suspendLookupsDueToError) {
                    return
                }
                if (isLookingUp) {
                    return
                }
                if (lookUpQueue.isEmpty()) {
                    return
                }
                runBlocking {
                    // Takes the first value the access-token preference flow emits.
                    accessToken = appContainer.prefs.accessToken.first()
                }
                if (accessToken.isEmpty()) {
                    return
                }
                queuedBarcode = lookUpQueue.remove()
            }
            val entry = queuedBarcode ?: return
            isLookingUp = true
            listFragment.lifecycleScope.launch {
                listFragment.setLoadingForId(entry.id)
            }
            val response = lookupBarcode(entry, accessToken)
            // A fatal error sets suspendLookupsDueToError, so every later triggerLookup returns at
            // once. The removed entry is not queued again. Both branches clear the loading
            // indicator by passing id 0.
            if (response.fatalError) {
                suspendLookupsDueToError = true
                listFragment.lifecycleScope.launch {
                    listFragment.setLoadingForId(0)
                }
            } else {
                listFragment.lifecycleScope.launch {
                    listFragment.setLoadingForId(0)
                }
            }
            // Cleared before the recursive call so the next entry passes the busy check. The
            // recursion ends when a guard above returns, for example on an empty queue.
            isLookingUp = false
            // Continue with the next queued barcode
            triggerLookup()
        }
    }

    private val lookupManager = LookupManager()
    var pauseLookups = false

    /**
     * Only a fatal lookup response in this class sets this. Nothing shown here resets it.
     */
    var suspendLookupsDueToError = false

    val currentlyLoadedBarcodes: List<QueuedBarcode>
        get() = listFragment.barcodes

    abstract val listFragment: ListFragment<*, *>
    abstract val correspondingConnectQueue: ConnectQueue
    abstract val barBackgroundResourceId: Int
    abstract suspend fun insertBarcode(barcodeString: String): QueuedBarcode?
    abstract suspend fun removeBarcodes(barcodes: List<QueuedBarcode>)
    abstract suspend fun getBarcodeForId(id: Long): QueuedBarcode?
    abstract suspend fun saveUpdatesToBarcode(queuedBarcode: QueuedBarcode)

    abstract val hasExtensionBarcodes: Boolean

    abstract suspend fun doesBarcodeExistInQueue(barcodeString: String): Boolean

    abstract val syncService: SyncService

    /**
     * The listener is told only after a non-fatal sync that leaves the fragment's current barcode
     * list empty.
     */
    suspend fun doSync() {
        val response = syncService.start()
        if (!response.fatalError && currentlyLoadedBarcodes.isEmpty()) {
            listener.barcodeControllerDidEmptyAfterSync(this)
        }
    }

    fun cancelSync() {
        syncService.cancel()
    }

    fun setSyncListener(syncListener: SyncService.Listener) {
        syncService.listener = syncListener
    }

    /**
     * Safe to call repeatedly, because LookupManager returns early when it is busy or blocked.
     */
    suspend fun triggerLookup() {
        lookupManager.triggerLookup()
    }

    fun addBarcodeLookup(queuedBarcode: QueuedBarcode) {
        lookupManager.addBarcodeLookup(queuedBarcode)
    }

    suspend fun reloadBarcodes(): List<QueuedBarcode> {
        return listFragment.reloadBarcodes()
    }

    fun reloadAndNotifyBarcodeAddedWithId(id: Long) {
        listFragment.reloadAndNotifyBarcodeAddedWithId(id)
    }

    fun reloadAndNotifyBarcodeDeletedWithId(id: Long) {
        listFragment.reloadAndNotifyBarcodeDeletedWithId(id)
    }

    fun reloadAndNotifyBarcodeUpdatedWithId(id: Long) {
        listFragment.reloadAndNotifyBarcodeUpdatedWithId(id)
    }

}
